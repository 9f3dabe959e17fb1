package com.quarelia.app.yizhi.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.service.ClipboardListenerService;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * The buttons of the external float that a copy brings up: copy opens the share float,
 * paste opens the web search, cut opens the editor, and for a link the collect button archives
 * the record, uploads the link and syncs it into a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardFloatActionsTest {

    @Test
    public void floatButtonsShareSearchEditAndCollect() throws Exception {
        StubServer server = com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.stubServer();
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        try {
            String url = server.baseUrl() + "files/article-1002.html";
            run(url);
            // The link was uploaded (clipboard type 0).
            boolean uploaded = false;
            for (java.util.Set<String> urls : server.clipboardUrls().values()) {
                uploaded |= urls.contains(url);
            }
            assertTrue("the link was not uploaded", uploaded);
        } finally {
            // the server is shared by the clipboard tests
        }
    }

    private void run(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ClipboardListenerService.class).create();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // Copy, paste and cut on plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "green tea price"));
        ItemState text = waitForRecord(app, "green tea price");
        // The float is shown on the main thread after the record is saved.
        ClipboardExternalFloatView external = null;
        for (int i = 0; i < 800 && external == null; i++) {
            idle();
            external = floatView(app, ClipboardExternalFloatView.class);
        }
        assertNotNull("external float not shown", external);

        external.findViewById(R.id.iv_share).performClick();
        idle();
        ClipboardShareFloatView share = floatView(app, ClipboardShareFloatView.class);
        assertNotNull("share float not shown", share);
        // Its title and share buttons show.
        assertTrue(share.findViewById(R.id.tv_share_title).isShown());
        assertTrue(share.findViewById(R.id.ll_share_sina_weibo).isShown());

        external.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(ClipboardSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("green tea price", search.getStringExtra("key_clipboard_content"));
        assertEquals(0, search.getIntExtra("key_clipboard_from", -1));

        external.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(ClipboardEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("green tea price", edit.getStringExtra("key_clipboard_content"));
        assertEquals((long) text.getRowId(), edit.getLongExtra("key_clipboard_id", -1));

        // A reachable link: the float offers "share and collect"; tapping it archives the record,
        // uploads the link and syncs it.
        Thread.sleep(600); // the listener drops a change within 500 ms of the last one
        clipboard.setPrimaryClip(ClipData.newPlainText("text", url));
        waitForRecord(app, url);
        View collect = null;
        for (int i = 0; i < 800 && (collect == null || collect.getVisibility() != View.VISIBLE); i++) {
            idle();
            collect = external.findViewById(R.id.btn_share_collect);
        }
        assertEquals("collect button not offered for a reachable link", View.VISIBLE, collect.getVisibility());
        collect.performClick();
        idle();
        assertEquals(View.VISIBLE, external.findViewById(R.id.ll_shared_and_collected_prompt_view).getVisibility());

        ItemState link = null;
        ArticleInfo article = null;
        for (int i = 0; i < 800 && (article == null || link == null || !Boolean.TRUE.equals(link.getLocked())); i++) {
            idle();
            link = waitForRecord(app, url);
            article = AppDataManager.getInstance(app).getCollectedArticle(1002);
        }
        assertTrue(link.getArchived());
        assertTrue(link.getLocked());
        assertNotNull("the link was not synced into a favourite", article);
        assertEquals("A weekend hiking route along the river", article.getTitle());
    }

    static ItemState waitForRecord(Context app, String title) throws Exception {
        for (int i = 0; i < 800; i++) {
            idle();
            List<ItemState> all = AppDataManager.getInstance(app).getClipboards().toBlocking().single();
            for (ItemState s : all) {
                if (title.equals(s.getTitle())) {
                    return s;
                }
            }
        }
        throw new AssertionError("no clipboard record for " + title);
    }

    static <T extends View> T floatView(Context app, Class<T> type) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
