package com.quarelia.app.yizhi.core;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a notification posted to the listener reaches CoreLogic and is stored with its app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {

    private static final String PKG = "com.example.chat";

    @Test
    public void postedNotificationIsStoredAsRecordOfItsApp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        final AppDataManager data = AppDataManager.getInstance(context);
        // Only apps that already have an Item get their notifications stored (priority 1: pass).
        Item app = new Item(PKG, "Chat", false, System.currentTimeMillis(), true, false, false, 1, 0);
        data.saveItem(app).toBlocking().single();

        // The listener binds CoreLogic; the binder it gets is CoreLogic's own.
        CoreLogic core = Robolectric.buildService(CoreLogic.class).create().get();
        IBinder coreBinder = core.onBind(new Intent(context, CoreLogic.class));
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, CoreLogic.class), coreBinder);
        NotificationListenerService listener =
                Robolectric.buildService(NotificationListenerService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        listener.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Alice")
                .setContentText("Dinner at seven?")
                .setContentIntent(contentIntent)
                .build();
        long postTime = System.currentTimeMillis();
        StatusBarNotification sbn = new StatusBarNotification(PKG, PKG, 42, "chat", 10123, 0,
                notification, Process.myUserHandle(), null, postTime);
        listener.onNotificationPosted(sbn);

        // Delivery and storing run on background threads; database reads must not run on main.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        AppInfo stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = reader.submit(new Callable<AppInfo>() {
                @Override
                public AppInfo call() {
                    return data.findNotification(42, PKG, "chat");
                }
            }).get();
            if (stored == null) {
                Thread.sleep(100);
            }
        }
        reader.shutdown();
        assertNotNull(stored);
        assertEquals(PKG, stored.getPackageName());
        assertEquals(postTime, stored.getTimestamp());
        assertEquals(1, stored.getSortOrder());
        assertEquals("Alice", stored.getTitle());
        assertEquals("Dinner at seven?", stored.getSummary());
    }
}
