package com.quarelia.app.yizhi.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrivik.tools.user.UserManager;
import com.evrivik.tools.user.device.PrefsStore;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push client id handed to GeTuiIntentService is saved and bound to the user. */
@RunWith(RobolectricTestRunner.class)
public class PushClientIdTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StartJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newClientIdIsSavedAndBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start (App.onCreate) set the push client going; it handed the new id to the
        // registered service as the SDK does.
        Intent delivery = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (GeTuiIntentService.class.getName().equals(started.getComponent().getClassName())
                    && started.getIntExtra("com.igexin.sdk.action", 0) == 2) {
                delivery = started;
            }
        }
        assertNotNull("the push client handed over no client id", delivery);
        final String cid = PushManager.getInstance().getClientid(app);
        assertEquals(cid, delivery.getStringExtra("com.igexin.sdk.value"));

        // The system runs the service with it.
        Robolectric.buildService(GeTuiIntentService.class, delivery).create().startCommand(0, 1);
        final PrefsStore prefs = PrefsStore.getInstance(app);
        assertTrue(StartJobs.waitFor(() -> cid.equals(prefs.getString("getui_cid"))));
        // The id is new, so the user is bound again with it.
        final String userId = UserManager.getInstance(app).getUserId();
        assertTrue(StartJobs.waitFor(() -> cid.equals(server.boundUsers().get(userId))));
        assertTrue(StartJobs.waitFor(() -> cid.equals(prefs.getBoundCid())));
    }
}
