package com.quarelia.app.yizhi.tools.notification.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Job 12, the sync half: a captured notification whose app has an extractor that finds no link is
 * kept as a job; the 2-minute alarm CoreLogic sets starts AlarmJobService, which sends the jobs to
 * the server's notification call and stores the content it gets back on the notification.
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

        // The news app's extractor matches, but this push carries no article id: no link.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent("push.action.OPEN").putExtra("title", "Morning brief"), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Morning brief").setContentText("Rain expected in the north").setContentIntent(open)
                .build();
        listener.onNotificationPosted(new StatusBarNotification(PKG, PKG, 5, null, 10123, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        assertTrue(StartJobs.waitFor(() -> !data.loadAllRecords().toBlocking().single().isEmpty()));
        final UsageRecord job = data.loadAllRecords().toBlocking().single().get(0);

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
        // The stub answers with the item's title and lines (none here): stored on the notification as its link field.
        AppInfo stored = Executors.newSingleThreadExecutor()
                .submit(() -> data.findNotification(5, PKG, null)).get();
        assertEquals("Morning brief", stored.getExtra());
    }
}
