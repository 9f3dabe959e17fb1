package com.quarelia.app.yizhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.DateUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article screen — detail, comments, like, comment, collect, share, deleted article. */
@RunWith(RobolectricTestRunner.class)
public class FeedsArticleActivityTest {

    private static final String PHONE = "13800005555";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the flow opens it (FeedsFlowFragment: action_article, bundle_feeds_id). */
    private FeedsArticleActivity open(long feedId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedsArticleActivity.class);
        intent.setAction("action_article");
        intent.putExtra("bundle_feeds_id", feedId);
        return Robolectric.buildActivity(FeedsArticleActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void articleShowsDetailTakesLikeCommentCollectShareAndReportsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedsJobs.login(server, app, PHONE);

        final FeedsArticleActivity article = open(1001L);
        final View list = article.findViewById(R.id.rlList);
        assertTrue("detail not shown", FeedsJobs.waitFor(() -> list.getVisibility() == View.VISIBLE));
        final TextView comments = field(article, "tvComment");
        assertTrue("counts not shown: " + comments.getText() + " / " + ((TextView) article.findViewById(R.id.tvLoadingHint)).getText(),
                FeedsJobs.waitFor(() -> "0".equals(comments.getText().toString())));
        // No one has collected it yet.
        assertEquals("0", ((TextView) article.findViewById(R.id.tvCollect)).getText().toString());

        // Comment: the input box under the article, sent with the keyboard's send key.
        comments.performClick();
        EditText input = findEditText(article.findViewById(R.id.rlArticle));
        assertNotNull("no comment box", input);
        input.setText("Useful, thanks");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue("comment not posted", FeedsJobs.waitFor(() -> server.comments(1001L).contains("Useful, thanks")));
        assertTrue(FeedsJobs.waitFor(() -> "1".equals(comments.getText().toString())));

        // Like and collect.
        article.findViewById(R.id.tvLike).performClick();
        assertTrue("like not sent", FeedsJobs.waitFor(() -> server.likeCount(1001L) == 1));
        article.findViewById(R.id.tvCollect).performClick();
        assertTrue("not collected", FeedsJobs.waitFor(
                () -> AppDataManager.getInstance(app).getCollectedArticle(1001L) != null));
        // The favourite keeps the article's cover as its picture.
        assertEquals("[\"" + server.baseUrl() + "files/cover.png\"]",
                AppDataManager.getInstance(app).getCollectedArticle(1001L).getImageUrls());

        // Share opens the share targets.
        article.findViewById(R.id.tvShare).performClick();
        FeedsJobs.idle();
        assertTrue(article.getSupportFragmentManager().getFragments().size() > 0);

        // Opened again, the comment is among the article's comments (hot and all lists).
        final FeedsArticleActivity again = open(1001L);
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.rvList);
        assertTrue(FeedsJobs.waitFor(() -> again.findViewById(R.id.rlList).getVisibility() == View.VISIBLE));
        // The hot list (the comment's group and the end marker) is put in after the article.
        assertTrue("comments not listed", FeedsJobs.waitFor(() -> ((Integer) field(again, "hotCommentCount")) >= 2));
        assertEquals("1", ((TextView) field(again, "tvComment")).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.tvCollect)).getText().toString());
        // The article shows its source and publish date; the comment its text, its time and its
        // poster (who has no nickname: the phone number).
        List<String> shown = FeedsJobs.allRowTexts(rv);
        assertTrue(shown.toString(), shown.contains("Stub Daily"));
        assertTrue(shown.toString(), shown.contains(DateUtils.formatDateTime(1765670400000L)));
        assertTrue(shown.toString(), shown.contains("Useful, thanks"));
        assertTrue(shown.toString(), shown.contains(PHONE));
        String today = DateUtils.formatDateTime(System.currentTimeMillis()).substring(0, 10);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(today)));

        // An article the server no longer has: the error text, and "see details" explains it.
        final FeedsArticleActivity gone = open(999999L);
        final TextView hint = (TextView) gone.findViewById(R.id.tvLoadingHint);
        assertTrue(FeedsJobs.waitFor(() -> app.getString(R.string.article_load_error).equals(hint.getText().toString())));
        gone.findViewById(R.id.tvSeeDetails).performClick();
        FeedsJobs.idle();
        assertNotNull(gone.getFragmentManager().findFragmentByTag("ArticleDeletedDialog"));
    }
}
