package com.quarelia.app.yizhi.mvp.clipboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.clipboard.ClipboardDeleteFloatView;
import com.quarelia.app.yizhi.clipboard.ClipboardTestSupport;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.CreateNewLabelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The row actions of the clipboard tab: a long press deletes after the confirm dialog,
 * manage mode deletes the checked rows, a label made from a row's label menu is stored on the
 * record (the same name twice is refused) and filters the list from the top menu, and the search
 * page finds a record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClipboardHistoryActionsTest {

    private Application app;
    private AppDataManager data;

    @Test
    public void deleteLabelFilterAndSearchRecords() throws Exception {
        ClipboardTestSupport.stubServer();
        ClipboardTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        data = ClipboardTestSupport.grantPermissionsAndSkipGuides(app);
        for (String text : new String[] {"pay the rent", "old note one", "old note two", "ring the dentist"}) {
            ClipboardTestSupport.save(app, text);
        }

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(200);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        final ClipboardFragment tab = find(activity.getSupportFragmentManager(), ClipboardFragment.class);
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(android.R.id.list);
        assertTrue("rows not laid out", waitFor(() -> row(list, "ring the dentist") != null));

        // Long press, confirm: the record is deleted.
        row(list, "ring the dentist").performLongClick();
        idle(200);
        ConfirmDialog confirm = find(activity.getSupportFragmentManager(), ConfirmDialog.class);
        confirm.getDialog().findViewById(R.id.btn_ok2).performClick();
        assertTrue(waitFor(() -> record("ring the dentist") == null && row(list, "ring the dentist") == null));

        // Manage mode: check two rows, delete them from the bottom bar.
        tab.getView().findViewById(R.id.iv_manage).performClick();
        idle(200);
        row(list, "old note one").findViewById(R.id.cb_clipboard_select).performClick();
        row(list, "old note two").findViewById(R.id.cb_clipboard_select).performClick();
        deleteBar(activity).findViewById(R.id.btn_delete).performClick();
        assertTrue(waitFor(() -> record("old note one") == null && record("old note two") == null
                && row(list, "old note two") == null));
        assertNotNull(record("pay the rent"));

        // A row's label menu: new label "Home"; closing the menu stores it on the record.
        row(list, "pay the rent").findViewById(R.id.iv_clipboard_category).performClick();
        idle(200);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        final RecyclerView menuLabels = (RecyclerView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
        idle(200);
        CreateNewLabelDialog create = find(tab.getChildFragmentManager(), CreateNewLabelDialog.class);
        ((EditText) create.getView().findViewById(R.id.et_new_label)).setText("Home");
        create.getView().findViewById(R.id.sure).performClick();
        assertTrue(waitFor(() -> menuLabels.getAdapter().getItemCount() == 1));
        assertTrue(data.getClipboardLabels().toBlocking().single().contains(new KeyTimestamp("Home", 0L)));
        // The same name again is refused with a toast.
        ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
        idle(200);
        ((EditText) create.getView().findViewById(R.id.et_new_label)).setText("Home");
        create.getView().findViewById(R.id.sure).performClick();
        idle(300);
        assertEquals(app.getString(R.string.toast_the_label_has_already_create), ShadowToast.getTextOfLatestToast());
        assertEquals(1, menuLabels.getAdapter().getItemCount());
        create.getView().findViewById(R.id.cancel).performClick();
        menu.dismiss();
        assertTrue(waitFor(() -> "[\"Home\"]".equals(record("pay the rent").getToken())));

        // Top label menu: pick "Home" and close; only that record is listed.
        final View menuButton = tab.getView().findViewById(R.id.ib_label_menu);
        menuButton.performClick();
        idle(800);
        RecyclerView top = (RecyclerView) tab.getView().findViewById(R.id.rv_label_menu);
        View home = null;
        for (int i = 0; i < top.getChildCount(); i++) {
            if ("Home".equals(((TextView) top.getChildAt(i).findViewById(R.id.tv_label)).getText().toString())) {
                home = top.getChildAt(i);
            }
        }
        assertNotNull("no Home label in the top menu", home);
        home.findViewById(R.id.rl_label_container).performClick();
        menuButton.performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, "pay the rent") != null));

        // Search page: typing finds the record.
        tab.getView().findViewById(R.id.iv_search).performClick();
        idle(200);
        ClipboardRecordsSearchFragment search = find(activity.getSupportFragmentManager(), ClipboardRecordsSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.et_search_bar)).setText("rent");
        final RecyclerView results = (RecyclerView) search.getView().findViewById(R.id.rcv_result);
        assertTrue(waitFor(() -> row(results, "pay the rent") != null));
        assertEquals(1, results.getAdapter().getItemCount());
        // A word no record holds shows the empty view, which says nothing was found; clearing it
        // brings back the tips, and a search that finds the record lists it again.
        assertTrue(JobScreens.showsNothingFound(search.getView()));
        ((EditText) search.getView().findViewById(R.id.et_search_bar)).setText("rent");
        assertTrue(waitFor(() -> results.isShown() && row(results, "pay the rent") != null));
    }

    private ItemState record(String title) {
        for (ItemState s : data.getClipboards().toBlocking().single()) {
            if (title.equals(s.getTitle())) {
                return s;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_clipboard_content);
            if (content != null && content.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View deleteBar(MainActivity activity) {
        for (View v : ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews()) {
            if (v instanceof ClipboardDeleteFloatView) {
                return v;
            }
        }
        throw new AssertionError("no delete bar shown");
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            idle(100);
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
