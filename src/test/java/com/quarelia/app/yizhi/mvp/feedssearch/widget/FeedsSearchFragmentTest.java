package com.quarelia.app.yizhi.mvp.feedssearch.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.mvp.feedscollect.widget.FeedsCollectFragment;
import com.quarelia.app.yizhi.mvp.feedsflow.widget.FeedsFlowFragment;
import com.quarelia.app.yizhi.stubserver.StubServer;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search opened from the flow (server search) and from the favourites (local search). */
@RunWith(RobolectricTestRunner.class)
public class FeedsSearchFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView search(MainActivity main, int searchButtonOwner, String keyword) throws Exception {
        FeedsSearchFragment search = FeedsJobs.findFragment(main, FeedsSearchFragment.class);
        assertNotNull("the search did not open", search);
        EditText bar = (EditText) search.getView().findViewById(R.id.et_search_bar);
        bar.setText(keyword);
        return (RecyclerView) search.getView().findViewById(R.id.lv_search_result);
    }

    @Test
    public void searchesTheServerFromTheFlowAndTheFavouritesLocally() throws Exception {
        AppDataManager data = AppDataManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // A favourite kept on the device, for the favourites search.
        data.saveArticleInfo(new ArticleInfo(null, 1004L, "Video: folding a paper crane step by step", "", "", "", "[]",
                0, false, 0, 0L, System.currentTimeMillis(), "[]", false, "", "")).toBlocking().single();
        // Two favourites (rows are told apart by their URL) that share "the", the older one stored first.
        long now = System.currentTimeMillis();
        data.saveArticleInfo(new ArticleInfo(null, 1002L, "A weekend hiking route along the river", "", "", "article/1002", "[]",
                0, false, 0, 0L, now - 2000, "[]", false, "", "")).toBlocking().single();
        data.saveArticleInfo(new ArticleInfo(null, 1005L, "The new phones of the season compared", "", "", "article/1005", "[]",
                0, false, 0, 0L, now, "[]", false, "", "")).toBlocking().single();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedsJobs.idle();
        FeedsFlowFragment flow = FeedsJobs.findFragment(main, FeedsFlowFragment.class);
        flow.getView().findViewById(R.id.iv_search).performClick();
        FeedsJobs.idle();
        final RecyclerView results = search(main, 1, "phone");
        assertTrue("no server results", FeedsJobs.waitFor(
                () -> FeedsJobs.shownTitles(results).contains("Five habits that keep your phone battery healthy")));
        // A second keyword shows only its own rows.
        search(main, 1, "hiking");
        assertTrue(FeedsJobs.shownTitles(results).toString(), FeedsJobs.waitFor(
                () -> FeedsJobs.shownTitles(results).equals(Collections.singletonList("A weekend hiking route along the river"))));
        assertEquals(1, results.getAdapter().getItemCount());
        // The row shows the article's title, its source and its summary.
        List<String> row = FeedsJobs.rowTexts(results, 0);
        assertTrue(row.toString(), row.contains("A weekend hiking route along the river"));
        assertTrue(row.toString(), row.contains(main.getString(R.string.forward_from, "Stub Travel")));
        assertTrue(row.toString(), row.contains("Twelve kilometres of easy trail, three viewpoints and a tea house at the end."));
        // A keyword nothing matches shows the search's empty view, which says so.
        search(main, 1, "量子计算");
        FeedsSearchFragment flowSearch = FeedsJobs.findFragment(main, FeedsSearchFragment.class);
        View nothingFound = flowSearch.getView().findViewById(R.id.ll_search_container);
        assertTrue("no empty view", FeedsJobs.waitFor(() -> nothingFound.isShown()));
        assertEquals(main.getString(R.string.lbl_search_empty),
                ((TextView) nothingFound.findViewById(R.id.tv_title)).getText().toString());
        main.onBackPressed();
        FeedsJobs.idle();

        FeedsCollectFragment collect = FeedsJobs.findFragment(main, FeedsCollectFragment.class);
        assertNotNull(collect);
        collect.getView().findViewById(R.id.iv_search).performClick();
        FeedsJobs.idle();
        final RecyclerView local = search(main, 2, "crane");
        assertTrue("no local results", FeedsJobs.waitFor(() -> local.getAdapter().getItemCount() > 0));
        assertEquals(1, local.getAdapter().getItemCount());
        // The results are listed by collect time, newest first.
        search(main, 2, "the");
        assertTrue("no second search", FeedsJobs.waitFor(() -> local.getAdapter().getItemCount() == 2));
        assertTrue(FeedsJobs.rowTexts(local, 0).toString(),
                FeedsJobs.rowTexts(local, 0).contains("The new phones of the season compared"));
    }
}
