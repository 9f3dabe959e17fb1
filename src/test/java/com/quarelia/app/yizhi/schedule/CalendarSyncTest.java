package com.quarelia.app.yizhi.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.service.ScheduleJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The App registers CalendarChangeObserver at start; a change of the calendar's events
 * makes CalendarReminderManager read them, store each as a ReportEvent and schedule its reminder
 * job 30 minutes before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

    /** The calendar provider: its events table as the rows the test puts in. */
    public static class EventsProvider extends ContentProvider {
        final MatrixCursor rows = new MatrixCursor(new String[] {
                CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND, CalendarContract.Events.RRULE, CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DURATION, CalendarContract.Events.ALL_DAY});

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            for (rows.moveToPosition(-1); rows.moveToNext(); ) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rows.getType(i) == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @org.junit.Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        com.evrivik.tools.scene.provider.android.SceneTestData.dropSingletons();
        // App.onCreate ran before this reset: its observer may hold an earlier test's manager.
        Application app = RuntimeEnvironment.getApplication();
        for (android.database.ContentObserver o : shadowOf(app.getContentResolver())
                .getContentObservers(CalendarContract.Events.CONTENT_URI)) {
            if (o instanceof CalendarChangeObserver) {
                java.lang.reflect.Field manager = CalendarChangeObserver.class.getDeclaredField("manager");
                manager.setAccessible(true);
                manager.set(o, CalendarReminderManager.getInstance(app));
            }
        }
    }

    @Test
    public void changedCalendarEventIsStoredAndItsReminderScheduled() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        EventsProvider provider = new EventsProvider();
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, provider);

        long start = System.currentTimeMillis() + 2 * 3600_000L;
        provider.rows.addRow(new Object[] {31, "项目评审", start, start + 3600_000L, "FREQ=WEEKLY;BYDAY=MO",
                "三楼会议室", "带上报告", null, 0});
        // Registered by the App at start.
        assertEquals(1, shadowOf(context.getContentResolver())
                .getContentObservers(CalendarContract.Events.CONTENT_URI).size());
        context.getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        for (int i = 0; i < 800 && job == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (JobInfo pending : scheduler.getAllPendingJobs()) {
                if (pending.getId() == 31) {
                    job = pending;
                }
            }
            if (job == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(job);
        assertEquals(ScheduleJobService.class.getName(), job.getService().getClassName());
        assertEquals("项目评审", job.getExtras().getString("params_content"));
        assertEquals("FREQ=WEEKLY;BYDAY=MO", job.getExtras().getString("params_rrule"));
        assertEquals(start, job.getExtras().getLong("params_timestamp"));
        // Reminded 30 minutes before the start (within the time the test took).
        long latency = job.getMinLatencyMillis();
        assertEquals(90 * 60_000L, latency, 60_000L);

        // The event is stored on its own thread, beside the scheduling.
        ReportEvent stored = AppDataManager.getInstance(context).getReportEvent(31);
        for (int i = 0; i < 200 && stored == null; i++) {
            Thread.sleep(100);
            stored = AppDataManager.getInstance(context).getReportEvent(31);
        }
        assertNotNull(stored);
        assertEquals("项目评审", stored.getPackageName());
        assertEquals(Long.valueOf(start), stored.getStartTime());
    }
}
