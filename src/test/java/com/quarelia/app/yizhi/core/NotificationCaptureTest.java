package com.quarelia.app.yizhi.core;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.notification.NotificationKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Capture and intercept: notifications posted to the listener reach CoreLogic and
 * are stored with their app; the rules: priority 0 cancels from the shade, the BI blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {

    private static final String PKG = "com.example.chat";
    private static final byte[] PNG_MAGIC = {(byte) 0x89, 'P', 'N', 'G'};

    private Application context;
    private AppDataManager data;
    private NotificationListenerService listener;

    @Test
    public void postedNotificationIsStoredAsRecordOfItsApp() throws Exception {
        start();
        // Only apps that already have an Item get their notifications stored (priority 1: pass).
        saveApp(PKG, 1);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        StatusBarNotification sbn = notification(PKG, 42, "chat", "Alice", "Dinner at seven?", contentIntent);
        listener.onNotificationPosted(sbn);

        AppInfo stored = waitStored(42, PKG, "chat");
        assertNotNull(stored);
        assertEquals(PKG, stored.getPackageName());
        assertEquals(sbn.getPostTime(), stored.getTimestamp());
        assertEquals(1, stored.getSortOrder());
        assertEquals("Alice", stored.getTitle());
        assertEquals("Dinner at seven?", stored.getSummary());
        // The text read from the rendered view, the view as a PNG, the content intent kept for opening.
        assertTrue(stored.getDescription(), stored.getDescription().contains("Dinner at seven?"));
        byte[] icon = stored.getIconData();
        assertNotNull(icon);
        byte[] head = new byte[4];
        System.arraycopy(icon, 0, head, 0, 4);
        assertArrayEquals(PNG_MAGIC, head);
        assertSame(contentIntent, data.getPendingIntent(new NotificationKey(PKG, 42, "chat")));
    }

    /** The intercept priority: priority 0 is cancelled from the shade, 1 stays; both are kept. */
    @Test
    public void interceptedAppIsCancelledFromShadeAndKeptInTheApp() throws Exception {
        start();
        saveApp("com.example.ads", 0);
        saveApp(PKG, 1);
        StatusBarNotification ad = notification("com.example.ads", 7, null, "Sale", "50% off today only", null);
        StatusBarNotification chat = notification(PKG, 8, null, "Bob", "See you at noon", null);
        String adKey = shadowOf(listener).addActiveNotification(ad);
        String chatKey = shadowOf(listener).addActiveNotification(chat);

        listener.onNotificationPosted(ad);
        listener.onNotificationPosted(chat);

        AppInfo keptAd = waitStored(7, "com.example.ads", null);
        AppInfo keptChat = waitStored(8, PKG, null);
        assertNotNull(keptAd);
        assertNotNull(keptChat);
        assertEquals(0, keptAd.getSortOrder());
        assertEquals(1, keptChat.getSortOrder());
        List<String> inShade = new ArrayList<>();
        for (StatusBarNotification active : listener.getActiveNotifications()) {
            inShade.add(active.getKey());
        }
        assertFalse(inShade.contains(adKey));
        assertTrue(inShade.contains(chatKey));
    }

    /** The blacklist: a blacklisted package is stored but not reported (no received event, no BI record). */
    @Test
    public void blacklistedPackageIsStoredButNotReported() throws Exception {
        start();
        saveApp("com.android.settings", 1);
        saveApp(PKG, 1);
        ShadowLog.clear();

        listener.onNotificationPosted(notification("com.android.settings", 3, null, "Wi-Fi", "Connected to home", null));
        assertNotNull(waitStored(3, "com.android.settings", null));
        listener.onNotificationPosted(notification(PKG, 4, null, "Carol", "Call me", null));
        assertNotNull(waitStored(4, PKG, null));
        Thread.sleep(300);

        int received = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            received += item.msg.startsWith("event notification_received") ? 1 : 0;
        }
        assertEquals(1, received);
        StringBuilder reported = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CoreLogic")) {
            reported.append(item.msg).append('\n');
        }
        assertTrue(reported.toString().contains(PKG));
        assertFalse(reported.toString().contains("com.android.settings"));
    }

    private void start() {
        context = RuntimeEnvironment.getApplication();
        data = AppDataManager.getInstance(context);
        listener = StartJobs.startListener(context);
    }

    private void saveApp(String pkg, int priority) {
        Item app = new Item(pkg, pkg, false, System.currentTimeMillis(), true, false, false, priority, 0);
        data.saveItem(app).toBlocking().single();
    }

    private StatusBarNotification notification(String pkg, int id, String tag, String title, String text,
                                               PendingIntent contentIntent) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .build();
        return new StatusBarNotification(pkg, pkg, id, tag, 10123, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** Delivery and storing run on background threads; database reads must not run on main. */
    private AppInfo waitStored(final int id, final String pkg, final String tag) throws Exception {
        ExecutorService reader = Executors.newSingleThreadExecutor();
        AppInfo stored = null;
        for (int i = 0; i < 1600 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = reader.submit(new Callable<AppInfo>() {
                @Override
                public AppInfo call() {
                    return data.findNotification(id, pkg, tag);
                }
            }).get();
            if (stored == null) {
                Thread.sleep(100);
            }
        }
        reader.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
        return stored;
    }
}
