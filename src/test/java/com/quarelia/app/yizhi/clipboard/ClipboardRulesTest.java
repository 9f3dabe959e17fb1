package com.quarelia.app.yizhi.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.mvp.clipboard.presenter.ClipboardPresenterImpl;
import com.quarelia.app.yizhi.mvp.clipboard.view.ClipboardView;
import com.quarelia.app.yizhi.service.ClipboardListenerService;
import com.quarelia.app.yizhi.utils.WebUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules the clipboard jobs rest on: the listener's 500 ms debounce, link detection, label filtering. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardRulesTest {

    @Test
    public void changeWithin500msOfTheLastIsDropped() throws Exception {
        ClipboardTestSupport.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ClipboardListenerService.class).create();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "first copy"));
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "second copy, too soon"));
        ClipboardFloatActionsTest.waitForRecord(app, "first copy");
        Thread.sleep(600);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "third copy, later"));
        ClipboardFloatActionsTest.waitForRecord(app, "third copy, later");

        for (ItemState s : AppDataManager.getInstance(app).getClipboards().toBlocking().single()) {
            assertFalse("a change within 500 ms was kept", "second copy, too soon".equals(s.getTitle()));
        }
    }

    @Test
    public void linksAreHttpUrlsThatAnswer() throws Exception {
        ClipboardTestSupport.resetSingletons();
        assertTrue(WebUtils.isValidWebUrl("https://news.example.com/a/1.html"));
        assertTrue(WebUtils.isValidWebUrl("http://127.0.0.1:8089/files/article-1001.html"));
        assertFalse(WebUtils.isValidWebUrl("news.example.com/a/1.html"));
        assertFalse(WebUtils.isValidWebUrl("HTTP://news.example.com/"));
        assertFalse(WebUtils.isValidWebUrl("ftp://files.example.com/x"));
        assertFalse(WebUtils.isValidWebUrl("see https://news.example.com/a for more"));
        assertFalse(WebUtils.isValidWebUrl(""));

        Application app = RuntimeEnvironment.getApplication();
        ClipboardSyncHelper sync = ClipboardSyncHelper.getInstance(app);
        // Plain text and a link nobody answers give no "collect" offer.
        assertFalse(sync.isValidUrlAsync("green tea price").toBlocking().single());
        assertFalse(sync.isValidUrlAsync("http://127.0.0.1:1/nothing").toBlocking().single());
    }

    @Test
    public void labelFilterMatchesWholeLabelsAndMergesSeveral() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDataManager data = AppDataManager.getInstance(app);
        save(data, "one", "[\"work\",\"home\"]");
        save(data, "two", "[\"workshop\"]");
        save(data, "three", "[\"home\"]");

        assertEquals(set("one"), titles(filter(app, "work")));
        assertEquals(set("one", "three"), titles(filter(app, "home")));
        // Several labels: each record once.
        List<ItemState> both = filter(app, "work", "home");
        assertEquals(2, both.size());
        assertEquals(set("one", "three"), titles(both));
    }

    private static void save(AppDataManager data, String title, String labels) {
        data.saveItem(new ItemState(null, title, null, null, null, true, false,
                System.currentTimeMillis(), false, false, null, null, false, false, labels)).toBlocking().single();
    }

    /** The clipboard tab's presenter loading the records of the labels chosen in the top menu. */
    private static List<ItemState> filter(Context app, String... labels) throws Exception {
        final List<List<ItemState>> shown = new ArrayList<>();
        ClipboardPresenterImpl presenter = new ClipboardPresenterImpl(app, new ClipboardView() {
            @Override public void showRecords(List<ItemState> records) { shown.add(new ArrayList<>(records)); }
            @Override public void showEmpty() { shown.add(new ArrayList<ItemState>()); }
            @Override public void hideProgress() { }
            @Override public boolean isActive() { return true; }
            @Override public void onItemInserted(KeyTimestamp item) { }
            @Override public void onItemDeleted(KeyTimestamp item) { }
        });
        List<KeyTimestamp> chosen = new ArrayList<>();
        for (String l : labels) {
            chosen.add(new KeyTimestamp(l, 0L));
        }
        presenter.loadRecordsByItems(chosen);
        for (int i = 0; i < 800 && shown.isEmpty(); i++) {
            ClipboardFloatActionsTest.idle();
        }
        return shown.get(0);
    }

    private static Set<String> titles(List<ItemState> records) {
        Set<String> t = new HashSet<>();
        for (ItemState s : records) {
            t.add(s.getTitle());
        }
        return t;
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }
}
