package com.quarelia.app.yizhi.getui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrivik.tools.user.UserManager;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.JobScreens;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push client hands its client id to GeTuiIntentService, which saves it. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void clientIdFromPushIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start initialises push and registers the service; the client id goes to it.
        PushManager.getInstance().initialize(app);
        PushManager.getInstance().registerPushIntentService(app, GeTuiIntentService.class);
        String cid = PushManager.getInstance().getClientid(app);
        assertNotNull(cid);

        Intent delivery = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (GeTuiIntentService.class.getName().equals(started.getComponent().getClassName())
                    && cid.equals(started.getStringExtra("com.igexin.sdk.value"))) {
                delivery = started;
            }
        }
        assertNotNull("the client id was not sent to GeTuiIntentService", delivery);
        Robolectric.buildService(GeTuiIntentService.class, delivery).create().startCommand(0, 1);

        // The service's worker saves it: saving the same id again finds it already there.
        final String id = cid;
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !UserManager.getInstance(RuntimeEnvironment.getApplication()).saveValue("getui_cid", id);
            }
        }));
    }
}
