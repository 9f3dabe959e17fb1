package com.quarelia.app.yizhi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.activity.PermissionGuideActivity;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.core.NotificationListenerService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Asking for notification access (as the guide and label screens do) opens the system's
 * listener settings with PermissionGuideActivity over it; the guide has CoreLogic watch
 * enabled_notification_listeners, and once the user enables the app the main screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAccessSetupTest {

    @Test
    public void accessRequestOpensSettingsWithGuideAndGrantReopensMain() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // Drop what the app's own start asked for.
        }
        NotificationViewUtils.requestNotificationAccess(app);
        Intent helper = shadowOf(app).getNextStartedService();
        assertEquals(NotificationHelperService.class.getName(), helper.getComponent().getClassName());

        Robolectric.buildIntentService(NotificationHelperService.class, helper).create().handleIntent();
        assertEquals(NotificationListenerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());

        Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup();
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals(CoreLogic.class.getName(), register.getComponent().getClassName());
        assertEquals("action_register_notification_listener", register.getAction());

        CoreLogic core = Robolectric.buildService(CoreLogic.class, register).create().startCommand(0, 1).get();
        assertNotNull(core);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Drop what CoreLogic's start opened on the way.
        }

        // The user switches the app on in the system settings.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListenerService.class).flattenToString());
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor("enabled_notification_listeners"), null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("main screen not reopened", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
