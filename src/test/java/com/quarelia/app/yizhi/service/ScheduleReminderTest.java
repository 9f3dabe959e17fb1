package com.quarelia.app.yizhi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.schedule.ScheduleFloatView;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * When a reminder job runs, ScheduleJobService shows the ScheduleFloatView popup; a
 * repeating event is rescheduled for its next occurrence by its RRULE, and "snooze" reminds again
 * in 15 minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderTest {

    @org.junit.Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        com.evrivik.tools.scene.provider.android.SceneTestData.dropSingletons();
    }

    @Test
    public void reminderPopsUpReschedulesByRruleAndSnoozes() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis() + 30 * 60_000L;
        PersistableBundle extras = new PersistableBundle();
        extras.putString(ScheduleJobService.PARAMS_CONTENT, "项目评审");
        extras.putString(ScheduleJobService.PARAMS_TIME_DESC, "10:00-11:00");
        extras.putString(ScheduleJobService.PARAMS_RRULE, "FREQ=WEEKLY;BYDAY=MO");
        extras.putLong(ScheduleJobService.PARAMS_TIMESTAMP, start);
        extras.putInt(ScheduleJobService.PARAMS_IS_REPEAT, 1);
        Constructor<JobParameters> c = JobParameters.class.getConstructor(android.os.IBinder.class,
                String.class, int.class, PersistableBundle.class, android.os.Bundle.class,
                android.content.ClipData.class, int.class, boolean.class, boolean.class, boolean.class,
                android.net.Uri[].class, String[].class, android.net.Network.class);
        JobParameters params = c.newInstance(null, null, 31, extras, null, null, 0, false, false, false,
                null, null, null);

        ScheduleJobService service = Robolectric.buildService(ScheduleJobService.class).create().get();
        service.onStartJob(params);
        shadowOf(Looper.getMainLooper()).idle();

        ScheduleFloatView popup = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof ScheduleFloatView) {
                popup = (ScheduleFloatView) v;
            }
        }
        assertNotNull(popup);
        assertEquals("项目评审", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("10:00-11:00", ((TextView) popup.findViewById(R.id.tv_time_desc)).getText().toString());

        // Weekly: the same reminder one week later.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo next = scheduler.getPendingJob(31);
        assertNotNull(next);
        assertEquals(start + 7 * 24 * 3600_000L, next.getExtras().getLong(ScheduleJobService.PARAMS_TIMESTAMP));
        assertEquals(7 * 24 * 3600_000L, next.getMinLatencyMillis());
        assertEquals(1, next.getExtras().getInt(ScheduleJobService.PARAMS_IS_REPEAT));

        // Snooze: again in 15 minutes, for the same event time, still repeating (the snooze takes
        // the next week's job id, so the snoozed reminder schedules it again); the popup goes away.
        popup.findViewById(R.id.btn_delay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JobInfo snoozed = scheduler.getPendingJob(31);
        assertEquals(15 * 60_000L, snoozed.getMinLatencyMillis());
        assertEquals(start, snoozed.getExtras().getLong(ScheduleJobService.PARAMS_TIMESTAMP));
        assertEquals(1, snoozed.getExtras().getInt(ScheduleJobService.PARAMS_IS_REPEAT));
        boolean stillShown = false;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            stillShown |= v == popup;
        }
        assertTrue(!stillShown);
    }

    /**
     * Below Android 5 the reminder comes through AlarmManager: its snooze sets the alarm 15 minutes
     * from now. The service is sticky: the system restarts it with no intent after killing its process.
     */
    @Test
    public void alarmServiceSnoozesAndIsRestartedWithoutAnIntent() {
        Application context = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis();
        Intent reminder = new Intent(context, ScheduleAlarmService.class)
                .putExtra(ScheduleAlarmService.PARAMS_ID, 32)
                .putExtra(ScheduleAlarmService.PARAMS_CONTENT, "项目评审")
                .putExtra(ScheduleAlarmService.PARAMS_TIME_DESC, "10:00-11:00")
                .putExtra(ScheduleAlarmService.PARAMS_TIMESTAMP, start);
        ScheduleAlarmService service = Robolectric.buildService(ScheduleAlarmService.class, reminder).create().get();
        service.onStartCommand(reminder, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View popup = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof ScheduleFloatView) {
                popup = v;
            }
        }
        popup.findViewById(R.id.btn_delay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() >= start + 15 * 60_000L);

        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
    }
}
