package com.quarelia.app.yizhi.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrivik.tools.scene.provider.android.SceneTestData;
import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardScheduleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * A calendar event synced at start is listed on the card page's schedule list; deleting
 * it there (confirmed) removes the calendar event, the stored reminder and its scheduled job.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListTest {

    /** The calendar provider: its events as the rows the test puts in; deletes are recorded. */
    public static class Events extends CalendarSyncTest.EventsProvider {
        final List<String> deleted = new ArrayList<>();

        @Override public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri + " " + selection);
            return 1;
        }
    }

    @Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        SceneTestData.dropSingletons();
    }

    @Test
    public void reminderListedAndCancelledFromScheduleList() throws Exception {
        final Application context = RuntimeEnvironment.getApplication();
        final Events provider = new Events();
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, provider);
        long start = System.currentTimeMillis() + 2 * 3600_000L;
        provider.rows.addRow(new Object[] {31, "项目评审", start, start + 3600_000L, null, "三楼会议室", "带上报告", null, 0});

        // No scene settings are stored (the engine's bundles are not shipped): the schedule page shows alone.
        // The main screen syncs the calendar at start.
        final MainActivity main = JobScreens.startMain();
        final JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scheduler.getPendingJob(31) != null;
            }
        }));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        JobScreens.idle(300);
        main.findViewById(R.id.rb_card).performClick();
        final String scheduleName = context.getString(R.string.card_scene_chinese_name_schedule);
        final View[] title = new View[1];
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                title[0] = JobScreens.titleView(main.getWindow().getDecorView(), scheduleName);
                return title[0] != null;
            }
        }));
        title[0].performClick();
        final Fragment[] list = new Fragment[1];
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = JobScreens.find(main.getSupportFragmentManager().getFragments(), CardScheduleFragment.class);
                return list[0] != null && list[0].getView() != null
                        && JobScreens.texts(list[0].getView()).contains("项目评审");
            }
        }));
        View schedules = list[0].getView().findViewById(R.id.recycler_view);
        assertTrue(JobScreens.texts(schedules).contains("三楼会议室"));

        schedules.findViewById(R.id.iv_delete).performClick();
        JobScreens.idle(300);
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialog.class.getSimpleName());
        assertNotNull(confirm);
        confirm.getDialog().findViewById(R.id.btn_ok2).performClick();

        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scheduler.getPendingJob(31) == null;
            }
        }));
        assertEquals(1, provider.deleted.size());
        assertEquals("content://com.android.calendar/events _id='31'", provider.deleted.get(0));
        assertNull(AppDataManager.getInstance(context).getReportEvent(31));
        // The list was its only row: it gives way to the empty state.
        assertEquals(0, ((RecyclerView) schedules).getAdapter().getItemCount());
        assertEquals(View.GONE, schedules.getVisibility());
    }
}
