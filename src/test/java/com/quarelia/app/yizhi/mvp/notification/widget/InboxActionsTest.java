package com.quarelia.app.yizhi.mvp.notification.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.dialog.AppSettingDialog;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.Share2Dialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The inbox's actions as reached from MainActivity's tab 3: a long press deletes one
 * record through AppSettingDialog, the title bar's delete clears the pass records after the
 * confirm dialog, and the empty list's prompt opens the share sheet (Share2Dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class InboxActionsTest {

    private static final String CHAT = "com.example.chat";

    private AppDataManager data;
    private MainActivity activity;

    @Test
    public void deleteOneThenAllThroughTheDialogsThenShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScreens.grantStartPermissions(app);
        data = AppDataManager.getInstance(app);
        data.setShowGuide(false);
        data.saveItem(new Item(CHAT, "Chat", false, System.currentTimeMillis(), true, false, false, 1, 1)).toBlocking().single();
        long now = System.currentTimeMillis();
        JobScreens.record(data, 201L, CHAT, 21, "Alice", "Dinner at eight?", null, now - 1000);
        JobScreens.record(data, 202L, CHAT, 22, "Bob", "Lunch tomorrow?", null, now);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        activity.findViewById(R.id.rb_notice).performClick();
        assertTrue(waitUntil(() -> JobScreens.findText(root(), "Lunch tomorrow?") != null));

        // One: long press the row, confirm with the dialog's button.
        View row = JobScreens.findText(root(), "Lunch tomorrow?");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        idle();
        AppSettingDialog single = find(AppSettingDialog.class);
        assertNotNull(single);
        single.getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(waitUntil(() -> stored().size() == 1));
        assertEquals("Dinner at eight?", stored().get(0).getSummary());

        // All: the title bar's delete, confirmed.
        find(NotificationClassifyFragment.class).getView().findViewById(R.id.iv_delete).performClick();
        idle();
        ConfirmDialog all = find(ConfirmDialog.class);
        assertNotNull(all);
        all.getView().findViewById(R.id.btn_ok2).performClick();
        assertTrue(waitUntil(() -> stored().isEmpty()));

        // Share: the empty list's prompt, a text inside the empty view, opens the share sheet.
        int sheets = count(Share2Dialog.class);
        View prompt = JobScreens.shown(JobScreens.shown(root(), R.id.rl_empty_propt), R.id.tv_empty_notification_content2);
        assertNotNull(prompt);
        assertEquals(app.getString(R.string.lbl_empty_notification_share), ((TextView) prompt).getText().toString());
        prompt.performClick();
        idle();
        assertEquals(sheets + 1, count(Share2Dialog.class));
    }

    /** The pass records in the store (read off the main thread, as the app does). */
    private List<AppInfo> stored() throws Exception {
        return Executors.newSingleThreadExecutor()
                .submit(() -> data.queryNotifications(1).toBlocking().single()).get();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    private static boolean waitUntil(Check check) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (check.holds()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @SuppressWarnings("unchecked")
    private <T> T find(Class<T> type) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), all);
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    private int count(Class<?> type) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), all);
        int n = 0;
        for (Fragment f : all) {
            n += type.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    private static void collect(List<Fragment> fragments, List<Fragment> out) {
        for (Fragment f : fragments) {
            if (f != null) {
                out.add(f);
                if (f.isAdded()) {
                    collect(f.getChildFragmentManager().getFragments(), out);
                }
            }
        }
    }
}
