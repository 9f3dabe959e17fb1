package com.quarelia.app.yizhi.tools.notification.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.core.NotificationListenerService;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.IdSetEvent;
import com.quarelia.app.yizhi.proto.NotificationProtos;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.tools.notification.web.job.AlarmJobService;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Link extraction, the sync half: a captured notification whose app has an extractor that finds
 * no link is kept as a job; the 2-minute alarm CoreLogic sets starts AlarmJobService, which sends
 * the jobs to the server's notification call and stores the content it gets back on the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSyncTest {

    private static final String PKG = "com.tencent.news";

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void capturedNotificationIsSyncedByTheAlarmAndItsContentStored() throws Exception {
        server = StartJobs.startServer();
        Application context = RuntimeEnvironment.getApplication();
        final AppDataManager data = AppDataManager.getInstance(context);
        data.saveItem(new Item(PKG, PKG, false, System.currentTimeMillis(), true, false, false, 1, 0))
                .toBlocking().single();
        NotificationListenerService listener = StartJobs.startListener(context);

        // The news app's extractor matches, but these pushes carry no article id: no link. Two tell
        // of articles the server has, one of none.
        post(context, listener, 5, "Morning brief", "Rain expected in the north");
        post(context, listener, 6, "Five habits that keep your phone battery healthy", "Tips");
        post(context, listener, 7, "Weekend reading", "A weekend hiking route along the river");
        assertTrue(StartJobs.waitFor(() -> data.loadAllRecords().toBlocking().single().size() == 3));
        UsageRecord job = null;
        for (UsageRecord r : data.loadAllRecords().toBlocking().single()) {
            if ("Morning brief".equals(r.getAppName())) {
                job = r;
            }
        }

        final AtomicReference<IdSetEvent> posted = new AtomicReference<>();
        RxEventBus.getInstance().observe(IdSetEvent.class).subscribe(posted::set);
        // The alarm CoreLogic's scheduler set fires: its pending intent starts the service.
        Intent fired = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent saved = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (saved != null && saved.getComponent() != null
                    && AlarmJobService.class.getName().equals(saved.getComponent().getClassName())) {
                assertEquals(2 * 60 * 1000, alarm.getIntervalMs());
                fired = saved;
            }
        }
        assertNotNull(fired);
        Robolectric.buildService(AlarmJobService.class, fired).create().startCommand(0, 1);

        assertTrue(StartJobs.waitFor(() -> posted.get() != null));
        NotificationProtos.NotificationItem sent = server.notifications().get(job.getHash());
        assertNotNull(sent);
        assertEquals(PKG, sent.getPackageName());
        assertEquals("Morning brief", sent.getAppName());
        // Each notification of an article gets that article's page as its link; the other none.
        assertEquals(server.baseUrl() + "files/article-1001.html", stored(data, 6).getExtra());
        assertEquals(server.baseUrl() + "files/article-1002.html", stored(data, 7).getExtra());
        assertNull(stored(data, 5).getExtra());
    }

    private static void post(Context context, NotificationListenerService listener, int id, String title, String text) {
        PendingIntent open = PendingIntent.getActivity(context, id,
                new Intent("push.action.OPEN").putExtra("title", title), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).setContentIntent(open).build();
        listener.onNotificationPosted(new StatusBarNotification(PKG, PKG, id, null, 10123, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    private static AppInfo stored(AppDataManager data, int id) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> data.findNotification(id, PKG, null)).get();
    }
}
