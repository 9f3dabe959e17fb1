package com.quarelia.app.yizhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.dialog.ArticleShareDialog;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A link article opened in the main screen (as the feed, search and favourites screens
 * open it) loads its URL, falls back to the history URL when the page fails, and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardUrlArticleFragmentTest {

    @Test
    public void articleViewerLoadsUrlFallsBackAndShares() throws Exception {
        StubServer server = com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.stubServer();
        com.quarelia.app.yizhi.clipboard.ClipboardTestSupport.resetSingletons();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            AppDataManager.getInstance(app).setShowGuide(false);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();

            String url = server.baseUrl() + "files/article-1001.html";
            String history = server.baseUrl() + "files/article-1005.html";
            ClipboardUrlArticleFragment article = ClipboardUrlArticleFragment.newInstance("Battery habits", url, history);
            activity.replaceFragment(article, true, article.getClass().getSimpleName());
            idle();

            WebView page = (WebView) article.getView().findViewById(R.id.wv_article);
            assertEquals(url, shadowOf(page).getLastLoadedUrl());
            assertEquals("Battery habits", ((TextView) article.getView().findViewById(R.id.tv_title)).getText().toString());

            // The page fails (its host is not found): the history URL is loaded instead.
            shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
            assertEquals(history, shadowOf(page).getLastLoadedUrl());

            article.getView().findViewById(R.id.ib_share).performClick();
            idle();
            assertNotNull("no share dialog",
                    article.getChildFragmentManager().findFragmentByTag(ArticleShareDialog.class.getSimpleName()));

            // Closed, the article destroys its page once the zoom controls have timed out.
            activity.getSupportFragmentManager().popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getZoomControlsTimeout()));
            assertTrue(shadowOf(page).wasDestroyCalled());
        } finally {
            // the server is shared by the clipboard tests
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
