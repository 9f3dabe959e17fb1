package com.quarelia.app.yizhi.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A copied link is sent to the server (clipboard type 1); a link the server knows becomes
 * a favourite with the server's article, one it doesn't know a favourite named by the page title.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSyncTest {

    @Test
    public void linkBecomesFavouriteFromServerArticleOrPageTitle() throws Exception {
        StubServer server = com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.stubServer();
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppDataManager data = AppDataManager.getInstance(app);

            String known = server.baseUrl() + "files/article-1003.html";
            ItemState item = data.saveItem(new ItemState(null, known, null, null, null, true, false,
                    System.currentTimeMillis(), false, false, null, null, false, false, null)).toBlocking().single();
            ClipboardSyncHelper.getInstance(app).syncItem(item);

            ArticleInfo article = null;
            // The article, the shared mark and the stored feed are written apart; wait for all three.
            for (int i = 0; i < 800 && (article == null || !Boolean.TRUE.equals(item.getShared())
                    || data.getFeedEntity(1003) == null); i++) {
                ClipboardFloatActionsTest.idle();
                article = data.getCollectedArticle(1003);
            }
            assertNotNull("no favourite for the known link", article);
            assertEquals("How to read a nutrition label in thirty seconds", article.getTitle());
            assertEquals(Long.valueOf(1003), item.getLastUpdate());
            assertTrue(item.getShared());
            assertNotNull(data.getFeedEntity(1003));

            String page = server.baseUrl() + "files/faq-permission.html";
            ItemState other = data.saveItem(new ItemState(null, page, null, null, null, true, false,
                    System.currentTimeMillis(), false, false, null, null, false, false, null)).toBlocking().single();
            ClipboardSyncHelper.getInstance(app).syncItem(other);
            ArticleInfo titled = null;
            for (int i = 0; i < 800 && titled == null; i++) {
                ClipboardFloatActionsTest.idle();
                List<ArticleInfo> all = data.getAllCollects().toBlocking().single();
                for (ArticleInfo a : all) {
                    if (page.equals(a.getCoverUrl())) {
                        titled = a;
                    }
                }
            }
            assertNotNull("no favourite for the unknown link", titled);
            assertEquals("Permissions", titled.getTitle());
            assertEquals("Permissions", other.getNote());
        } finally {
            // the server is shared by the clipboard tests
        }
    }
}
