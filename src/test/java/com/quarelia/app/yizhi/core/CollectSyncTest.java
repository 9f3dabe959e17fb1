package com.quarelia.app.yizhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Favourites kept while logged out reach the server after login — LoginService posts
 * LoginStateEvent(1, 1) and the running CoreLogic uploads every favourite with its labels.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectSyncTest {

    private static final String PHONE = "13800004444";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void favouritesAreUploadedWithTheirLabelsAfterLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDataManager data = AppDataManager.getInstance(app);
        data.saveCollectLabel(new NameTimestamp("travel-plans", 5555L)).toBlocking().single();
        data.saveArticleInfo(new ArticleInfo(null, 1002L, "A weekend hiking route along the river", "", "", "", "[]",
                0, false, 0, 0L, System.currentTimeMillis(), "[\"travel-plans\"]", false, "", "")).toBlocking().single();
        data.saveArticleInfo(new ArticleInfo(null, 1005L, "The new phones of the season compared", "", "", "", "[]",
                0, false, 0, 0L, System.currentTimeMillis(), "[]", false, "", "")).toBlocking().single();

        // MainActivity starts CoreLogic at start; it waits for the login state.
        Robolectric.buildService(CoreLogic.class).create();
        FeedsJobs.login(server, app, PHONE);

        assertTrue("favourites not synced", FeedsJobs.waitFor(() -> server.favourites(PHONE).size() == 2));
        assertEquals(Arrays.asList("travel-plans"), server.favourites(PHONE).get(1002L));
        assertEquals(new ArrayList<String>(), server.favourites(PHONE).get(1005L));
        // Each uploaded favourite is marked with the account (category), so it is sent once.
        final long yzid = data.getYzid();
        List<ArticleInfo> local = data.getAllCollects().toBlocking().single();
        assertTrue(FeedsJobs.waitFor(() -> {
            for (ArticleInfo a : data.getAllCollects().toBlocking().single()) {
                if (a.getCategory() == null || !a.getCategory().contains(String.valueOf(yzid))) {
                    return false;
                }
            }
            return true;
        }));
        assertEquals(2, local.size());
    }
}
