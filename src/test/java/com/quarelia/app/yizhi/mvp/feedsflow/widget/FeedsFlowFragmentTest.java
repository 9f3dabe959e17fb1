package com.quarelia.app.yizhi.mvp.feedsflow.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.login.LoginActivity;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.clipboard.ClipboardTestSupport;
import com.quarelia.app.yizhi.dialog.UnlikeDialog;
import com.quarelia.app.yizhi.entity.EntryGroup;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ReturnToTopEvent;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.mvp.feedsflow.presenter.FeedsFlowPresenterImpl;
import com.quarelia.app.yizhi.mvp.feedsflow.view.FeedsFlowView;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The feed flow on the main screen's first tab, fed by the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FeedsFlowFragmentTest {

    private StubServer server;
    private MainActivity main;
    private FeedsFlowFragment flow;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen opens with the flow tab, which refreshes itself from the server. */
    private void openFlow() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedsJobs.idle();
        flow = FeedsJobs.findFragment(main, FeedsFlowFragment.class);
        assertNotNull("no feed flow tab", flow);
        list = (RecyclerView) flow.getView().findViewById(R.id.lv_info_flow);
        assertTrue("no feeds shown", FeedsJobs.waitFor(() -> list.getAdapter().getItemCount() > 0));
    }

    /** The row the adapter makes for this position, bound as the list binds it. */
    private RecyclerView.ViewHolder row(int position) {
        return FeedsJobs.boundRow(list, position);
    }

    private int rowOf(String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = (TextView) row(i).itemView.findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void flowRefreshesPagesCachesShowsVideoAndOpensArticle() throws Exception {
        openFlow();
        // Every article of the server's store (8, fewer than a page of 20), newest first.
        assertEquals(8, list.getAdapter().getItemCount());
        TextView firstTitle = (TextView) row(0).itemView.findViewById(R.id.tv_title);
        assertEquals("Five habits that keep your phone battery healthy", firstTitle.getText().toString());
        // Its one picture, the article's cover, gives it the one-picture row.
        assertNotNull(row(0).itemView.findViewById(R.id.sdv_thumbnail));
        // The video article gets the video row (type 7) with its player.
        int video = rowOf("Video: folding a paper crane step by step");
        assertTrue(video >= 0);
        assertEquals(7, list.getAdapter().getItemViewType(video));

        // Load more asks for the items after the 8 shown: there are none, the list stays.
        com.andview.refreshview.XRefreshView refresh =
                (com.andview.refreshview.XRefreshView) flow.getView().findViewById(R.id.xrv_refresh_view);
        refresh.startLoadMore();
        FeedsJobs.waitFor(() -> !refresh.isRefreshing());
        Thread.sleep(300);
        FeedsJobs.idle();
        assertEquals(8, list.getAdapter().getItemCount());
        // The user pulls the list down and lets go: a refresh that asks for news after the 8.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 1500, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, 1500, 0));
        assertTrue("the pull did not refresh", refresh.isRefreshing());
        assertTrue(FeedsJobs.waitFor(() -> !refresh.isRefreshing()));
        assertEquals(8, list.getAdapter().getItemCount());

        // The page was saved as the cache the next start shows first.
        final List<ExtendedEntity> cached = new ArrayList<>();
        new FeedsFlowPresenterImpl(main, new RecordingView(cached)).loadCachedFeeds();
        assertTrue(FeedsJobs.waitFor(() -> cached.size() >= 8));

        // A copied link the server doesn't know joins the cache as the user's own row, opened as its URL.
        Application app = RuntimeEnvironment.getApplication();
        String copied = server.baseUrl() + "files/faq-permission.html";
        ClipboardTestSupport.syncCopiedLink(app, copied);
        final List<ExtendedEntity> withCopied = new ArrayList<>();
        assertTrue("copied link not in the flow's cache", FeedsJobs.waitFor(() -> {
            withCopied.clear();
            new FeedsFlowPresenterImpl(main, new RecordingView(withCopied)).loadCachedFeeds();
            FeedsJobs.idle();
            return withCopied.stream().anyMatch(e -> e.isPersonal() && copied.equals(e.getUrl()));
        }));
        assertTrue(withCopied.stream().noneMatch(e -> e.isPersonal() && !copied.equals(e.getUrl())));

        // Return to top (the tab's double tap posts it) and a tap on a row opens the article.
        RxEventBus.getInstance().post(new ReturnToTopEvent());
        FeedsJobs.idle();
        shadowOf(main).getNextStartedActivity();
        row(0).itemView.findViewById(R.id.ll_container).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("tapping a feed opened nothing", open);
        assertEquals(FeedsArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("action_article", open.getAction());
        assertEquals(1001L, open.getLongExtra("bundle_feeds_id", 0));
        // The article, once loaded, marks its row read: the row shows the read icon.
        Robolectric.buildActivity(FeedsArticleActivity.class, open).setup();
        assertTrue("row not marked read", FeedsJobs.waitFor(() -> {
            FeedsJobs.idle();
            return row(0).itemView.findViewById(R.id.iv_feeds_status).getVisibility() == View.VISIBLE;
        }));
    }

    @Test
    public void restartedWithoutNetworkTheCachedRowsKeepTheirPicturesAndSource() throws Exception {
        openFlow();
        String source = main.getString(R.string.forward_from, "Stub Daily");
        int battery = rowOf("Five habits that keep your phone battery healthy");
        assertTrue(FeedsJobs.rowTexts(list, battery).toString(), FeedsJobs.rowTexts(list, battery).contains(source));
        int pictureRow = list.getAdapter().getItemViewType(battery);

        // The app starts again with no server to reach: the flow shows the rows it cached.
        server.stop();
        StartJobs.freshProcess();
        openFlow();
        battery = rowOf("Five habits that keep your phone battery healthy");
        assertEquals(pictureRow, list.getAdapter().getItemViewType(battery));
        assertTrue(FeedsJobs.rowTexts(list, battery).toString(), FeedsJobs.rowTexts(list, battery).contains(source));
    }

    @Test
    public void labelMenuFetchesLabelsAndUploadsTheChoice() throws Exception {
        openFlow();
        Application app = RuntimeEnvironment.getApplication();
        // The labels were fetched from the server (label RT1) and stored.
        final List<ListConfig> stored = new ArrayList<>();
        AppDataManager.getInstance(app).getLabels().subscribe(stored::addAll);
        assertTrue(FeedsJobs.waitFor(() -> !stored.isEmpty()));
        assertEquals(6, stored.size());

        // The user opens the menu, picks "Travel" and closes it.
        List<EntryGroup> groups = field(flow, "labelGroups");
        ListConfig travel = null;
        for (EntryGroup g : groups) {
            for (ListConfig l : g.getItems()) {
                if ("Travel".equals(l.getName())) {
                    travel = l;
                }
            }
        }
        assertNotNull("no Travel label in the menu", travel);
        int listHeight = list.getHeight();
        assertTrue("the flow list has no height", listHeight > 0);
        flow.getView().findViewById(R.id.ib_label_menu).performClick();
        FeedsJobs.waitFor(() -> true);
        // The menu opens over the list, which keeps its room.
        assertTrue(flow.getView().findViewById(R.id.ll_label_menu_layout).isShown());
        assertTrue(list.getHeight() >= listHeight);
        travel.setSelected(true);
        flow.getView().findViewById(R.id.ib_label_menu).performClick();
        // The choice is uploaded (label RT2) and the flow reloads with the label's tags.
        assertTrue("choice not uploaded", FeedsJobs.waitFor(() -> server.selectedLabels().values().stream().anyMatch(set -> set.contains(3))));
        assertTrue(FeedsJobs.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(0, rowOf("A weekend hiking route along the river"));
        assertEquals(1, rowOf("Three cities for a short winter trip"));
        TextView bar = (TextView) flow.getView().findViewById(R.id.tv_label_menu_selected);
        assertEquals("Travel", bar.getText().toString());
        // Closed, the menu leaves its button and the chosen labels.
        assertTrue(FeedsJobs.waitFor(() -> bar.isShown()));
        assertTrue(flow.getView().findViewById(R.id.ib_label_menu).isShown());
    }

    @Test
    public void likeNeedsLoginThenReachesServerAndDislikeRemovesRow() throws Exception {
        openFlow();
        Application app = RuntimeEnvironment.getApplication();
        // Logged out, the like opens the login screen and nothing is sent.
        shadowOf(main).getNextStartedActivity();
        row(0).itemView.findViewById(R.id.cb_like).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, server.likeCount(1001));

        FeedsJobs.login(server, app, "13800002222");
        RecyclerView.ViewHolder first = row(0);
        first.itemView.findViewById(R.id.cb_like).performClick();
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.cb_like)).getText().toString());
        assertTrue("like not uploaded", FeedsJobs.waitFor(() -> server.likeCount(1001) == 1));

        // Dislike: the row goes at once, the reasons dialog shows; a real reason keeps it gone,
        // "clicked by mistake" brings it back.
        int before = list.getAdapter().getItemCount();
        row(1).itemView.findViewById(R.id.tv_unlike).performClick();
        FeedsJobs.idle();
        assertEquals(before - 1, list.getAdapter().getItemCount());
        UnlikeDialog dialog = (UnlikeDialog) flow.getFragmentManager().findFragmentByTag("UnlikeDialog");
        assertNotNull("no reasons dialog", dialog);
        dialog.getDialog().findViewById(R.id.btn_reason_1).performClick();
        FeedsJobs.idle();
        assertEquals(before - 1, list.getAdapter().getItemCount());

        row(1).itemView.findViewById(R.id.tv_unlike).performClick();
        FeedsJobs.idle();
        assertEquals(before - 2, list.getAdapter().getItemCount());
        dialog = (UnlikeDialog) flow.getFragmentManager().findFragmentByTag("UnlikeDialog");
        dialog.getDialog().findViewById(R.id.btn_reason_5).performClick();
        FeedsJobs.idle();
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertFalse(dialog.isAdded());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    private static class RecordingView implements FeedsFlowView {
        private final List<ExtendedEntity> cached;

        RecordingView(List<ExtendedEntity> cached) {
            this.cached = cached;
        }

        @Override
        public void showFeeds(List<ExtendedEntity> feedsList) {
        }

        @Override
        public void showCachedFeeds(List<ExtendedEntity> feedsList) {
            cached.addAll(feedsList);
        }

        @Override
        public void onDelete() {
        }

        @Override
        public void onChooseAll() {
        }
    }
}
