package com.quarelia.app.yizhi.mvp.clipboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.clipboard.ClipboardTestSupport;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The clipboard tab of the main screen lists the stored records. (The row actions are in
 * ClipboardHistoryActionsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardFragmentTest {

    private Application app;
    private AppDataManager data;

    @Test
    public void clipboardTabListsStoredRecords() throws Exception {
        StubServer server = ClipboardTestSupport.stubServer();
        ClipboardTestSupport.resetSingletons();
        try {
            run();
        } finally {
            // the server is shared by the clipboard tests
        }
    }

    private void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = ClipboardTestSupport.grantPermissionsAndSkipGuides(app);
        ClipboardTestSupport.save(app, "buy milk and bread");
        ClipboardTestSupport.save(app, "call the bank at ten");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        idle(300);
        ClipboardFragment tab = find(activity.getSupportFragmentManager(), ClipboardFragment.class);
        assertNotNull("clipboard tab not shown", tab);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(android.R.id.list);
        int stored = data.getClipboards().toBlocking().single().size();
        for (int i = 0; i < 400 && list.getAdapter().getItemCount() < stored; i++) {
            idle(50);
        }
        // Every stored record (at least the two saved here and the app's first-run sample) is listed.
        assertTrue(stored >= 3);
        assertEquals(stored, list.getAdapter().getItemCount());
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
