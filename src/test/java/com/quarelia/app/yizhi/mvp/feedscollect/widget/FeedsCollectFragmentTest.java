package com.quarelia.app.yizhi.mvp.feedscollect.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.adapter.CollectRightLabelMenuAdapter;
import com.quarelia.app.yizhi.clipboard.ClipboardTestSupport;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.fragment.ClipboardUrlArticleFragment;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.CreateNewLabelDialog;
import com.quarelia.app.yizhi.login.LoginActivity;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.mvp.feedsflow.widget.FeedsFlowFragment;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.widget.TopCustomLabelMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The favourites tab (tab 1 of the main screen) with its labels, filter and uncollect. */
@RunWith(RobolectricTestRunner.class)
public class FeedsCollectFragmentTest {

    private StubServer server;
    private Application app;
    private AppDataManager data;
    private FeedsCollectFragment tab;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
        app = RuntimeEnvironment.getApplication();
        data = AppDataManager.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createLabelFilterByItAndUncollect() throws Exception {
        FeedsJobs.collectFromArticlePage(app, 1004L, "Green tea, brewed right", "http://feeds.example/tea.html");
        FeedsJobs.collectFromArticlePage(app, 1005L, "Ten minutes of stretching", "http://feeds.example/stretch.html");
        // A copied link the server doesn't know becomes a favourite named by its page title.
        String copied = server.baseUrl() + "files/faq-permission.html";
        ClipboardTestSupport.syncCopiedLink(app, copied);
        assertTrue("copied link not collected", FeedsJobs.waitFor(() -> data.getAllCollects().toBlocking().single().size() == 3));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedsJobs.idle();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        FeedsJobs.idle();
        tab = FeedsJobs.findFragment(main, FeedsCollectFragment.class);
        assertNotNull("no favourites tab", tab);
        list = (RecyclerView) tab.getView().findViewById(R.id.lv_favorites);
        // On the default screen the list has rows laid out (the newbie guide anchors on the first).
        assertTrue("no rows laid out", FeedsJobs.waitFor(() -> list.getChildCount() > 0));
        assertTrue("favourites not listed", FeedsJobs.waitFor(() -> titles().size() == 3));

        // The copied link opens in the URL viewer, an article's favourite in the article screen.
        row("Permissions").findViewById(R.id.ll_container).performClick();
        FeedsJobs.idle();
        assertNotNull("copied link not opened as a URL",
                FeedsJobs.findFragment(main, ClipboardUrlArticleFragment.class));
        main.onBackPressed();
        FeedsJobs.idle();
        row("Ten minutes of stretching").findViewById(R.id.ll_container).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedsArticleActivity.class.getName(), article.getComponent().getClassName());

        // Logged out, the login tip opens above the list.
        View tip = tab.getView().findViewById(R.id.rl_logo_tip);
        assertTrue("no login tip", FeedsJobs.waitFor(() -> tip.getLayoutParams().height > 0));
        tip.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The tea row's label text opens the side menu; its "new label" row opens the dialog.
        row("Green tea, brewed right").findViewById(R.id.tv_category).performClick();
        PopupWindow side = field(tab, "labelMenuPopup");
        assertTrue(side.isShowing());
        CollectRightLabelMenuAdapter sideLabels = field(tab, "rightLabelMenuAdapter");
        int listed = sideLabels.getItemCount();
        ViewGroup sideContent = (ViewGroup) side.getContentView();
        sideContent.getChildAt(sideContent.getChildCount() - 1).performClick();
        FeedsJobs.idle();
        CreateNewLabelDialog create = field(tab, "createLabelDialog");
        assertTrue("no create-label dialog", create.isAdded());
        ((EditText) create.getView().findViewById(R.id.et_new_label)).setText("work");
        create.getView().findViewById(R.id.sure).performClick();
        assertTrue("label not stored", FeedsJobs.waitFor(() -> labels().contains("work")));
        // The side menu lists it once the stored label reaches the main thread.
        assertTrue("label not in the side menu", FeedsJobs.waitFor(() -> sideLabels.getItemCount() > listed));
        // The new label is ticked for the tea; closing the side menu saves it on the favourite.
        side.dismiss();
        assertTrue("label not saved on the favourite",
                FeedsJobs.waitFor(() -> stored("Green tea, brewed right").getNameTimestamps().contains("work")));

        // The top menu: tap "work", close the menu, and the list shows only its favourites.
        tab.getView().findViewById(R.id.ib_label_menu_collect).performClick();
        assertTrue(FeedsJobs.waitFor(() -> topMenu().getShown()));
        topLabel("work").findViewById(R.id.rl_label_container).performClick();
        tab.getView().findViewById(R.id.ib_label_menu_collect).performClick();
        assertTrue(tab.getView().findViewById(R.id.ib_label_menu_collect).isShown());
        assertTrue("filter not applied", FeedsJobs.waitFor(() -> titles().size() == 1));
        assertEquals("Green tea, brewed right", titles().get(0));

        // Uncollecting the tea from its row removes the stored favourite (deleted by its URL).
        row("Green tea, brewed right").findViewById(R.id.iv_delete).performClick();
        assertTrue("favourite not removed", FeedsJobs.waitFor(() -> data.getAllCollects().toBlocking().single().size() == 2));
        assertNotNull(stored("Ten minutes of stretching"));

        // In edit mode the label's delete asks through the tab's confirm dialog; OK deletes it.
        tab.getView().findViewById(R.id.ib_label_menu_collect).performClick();
        assertTrue(FeedsJobs.waitFor(() -> topMenu().getShown()));
        tab.getView().findViewById(R.id.tv_label_menu_edit).performClick();
        topLabel("work").findViewById(R.id.iv_label_delete).performClick();
        FeedsJobs.idle();
        ConfirmDialog confirm = (ConfirmDialog) tab.getFragmentManager().findFragmentByTag(ConfirmDialog.TAG);
        assertNotNull("no confirm dialog", confirm);
        confirm.getDialog().findViewById(R.id.btn_ok2).performClick();
        assertTrue("label not deleted", FeedsJobs.waitFor(() -> !labels().contains("work")));
    }

    @Test
    public void articlesCollectedFromTheFlowShowInTheTabWithTheirSourceAndTime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedsJobs.idle();
        RecyclerView flow = (RecyclerView) FeedsJobs.findFragment(main, FeedsFlowFragment.class)
                .getView().findViewById(R.id.lv_info_flow);
        assertTrue("no feeds shown", FeedsJobs.waitFor(() -> flow.getAdapter().getItemCount() >= 2));
        tab = FeedsJobs.findFragment(main, FeedsCollectFragment.class);
        list = (RecyclerView) tab.getView().findViewById(R.id.lv_favorites);
        XRefreshView refresh = (XRefreshView) tab.getView().findViewById(R.id.xrv_refresh_view);
        // The favourites tab beside the flow has loaded, empty; the first two articles are
        // collected with the article page's collect button, and the tab reloads after each.
        assertTrue(FeedsJobs.waitFor(() -> !refresh.isRefreshing()));
        for (int i = 0; i < 2; i++) {
            final int collected = i + 1;
            FeedsJobs.boundRow(flow, i).itemView.findViewById(R.id.ll_container).performClick();
            FeedsArticleActivity article = Robolectric.buildActivity(FeedsArticleActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            TextView count = (TextView) article.findViewById(R.id.tvCollect);
            assertTrue("article not shown", FeedsJobs.waitFor(() -> "0".equals(count.getText().toString())));
            count.performClick();
            assertTrue("not collected", FeedsJobs.waitFor(
                    () -> list.getAdapter().getItemCount() == collected && !refresh.isRefreshing()));
        }

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        FeedsJobs.idle();
        assertTrue("the favourites stay behind the empty view", list.isShown());
        List<String> texts = FeedsJobs.allRowTexts(list);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.forward_from, "Stub Daily")));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.forward_from, "Stub Travel")));
        // Both were collected just now.
        String minutes = main.getString(R.string.dur_minute_unit);
        assertEquals(texts.toString(), 2, texts.stream().filter(t -> t.endsWith(minutes)).count());
    }

    @Test
    public void loggedInEachServerFavouriteShowsOnceWithItsSourceAndPictureAndAnUncollectedOneStaysGone() throws Exception {
        String hiking = "A weekend hiking route along the river";
        String winter = "Three cities for a short winter trip";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedsJobs.idle();
        FeedsJobs.login(server, app, "13800003333");
        // The account collected 1007 and 1008 on another phone, with that phone's article page.
        for (long id : new long[] {1007L, 1008L}) {
            ApiClient.getInstance().uploadFeedsCollect(app, id, FeedsProtos.UploadFeedsCollectParam.CollectType.COLLECT,
                    "another-phone", data.getYzid(), data.getToken()).toBlocking().single();
        }
        // Here it collects 1002 (of 1007's source) and 1001 from the article page.
        for (long id : new long[] {1002L, 1001L}) {
            Intent open = new Intent(app, FeedsArticleActivity.class).setAction("action_article")
                    .putExtra(FeedsArticleActivity.BUNDLE_FEEDS_ID, id);
            FeedsArticleActivity article = Robolectric.buildActivity(FeedsArticleActivity.class, open).setup().get();
            TextView count = (TextView) article.findViewById(R.id.tvCollect);
            assertTrue("article not shown", FeedsJobs.waitFor(() -> "0".equals(count.getText().toString())));
            count.performClick();
            assertTrue("not collected on the server", FeedsJobs.waitFor(() -> server.favourites("13800003333").containsKey(id)));
        }

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        tab = FeedsJobs.findFragment(main, FeedsCollectFragment.class);
        list = (RecyclerView) tab.getView().findViewById(R.id.lv_favorites);
        XRefreshView refresh = (XRefreshView) tab.getView().findViewById(R.id.xrv_refresh_view);
        assertTrue(FeedsJobs.waitFor(() -> !refresh.isRefreshing()));
        refresh.startRefresh();
        assertTrue(titles().toString(), FeedsJobs.waitFor(() -> !refresh.isRefreshing()
                && titles().size() == 4 && titles().containsAll(Arrays.asList(hiking, winter))));
        // The favourite kept only on the server shows its source and the time it was published.
        List<String> texts = FeedsJobs.rowTexts(list, titles().indexOf(winter));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.forward_from, "Stub Travel")));
        String years = (Calendar.getInstance().get(Calendar.YEAR) - 2025) + main.getString(R.string.dur_year_unit);
        assertTrue(texts.toString(), texts.contains(years));
        assertEquals("rows with a picture", 4, pictured());

        // At the end of the list, loading more brings nothing new: each row keeps its picture and
        // the two collected here keep their collect time.
        refresh.startLoadMore();
        assertTrue(FeedsJobs.waitFor(() -> !(Boolean) field(refresh, "mLoadingMore")));
        FeedsJobs.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        String minutes = main.getString(R.string.dur_minute_unit);
        List<String> after = FeedsJobs.allRowTexts(list);
        assertEquals(after.toString(), 2, after.stream().filter(t -> t.endsWith(minutes)).count());
        assertEquals("rows with a picture", 4, pictured());

        row(hiking).findViewById(R.id.iv_delete).performClick();
        assertTrue("not uncollected on the server", FeedsJobs.waitFor(() -> !server.favourites("13800003333").containsKey(1002L)));
        assertTrue(FeedsJobs.waitFor(() -> !refresh.isRefreshing()));
        refresh.startRefresh();
        assertTrue(titles().toString(), FeedsJobs.waitFor(() -> !refresh.isRefreshing()
                && titles().size() == 3 && titles().contains(winter) && !titles().contains(hiking)));
    }

    /** How many of the list's rows load a picture into their thumbnail. */
    private int pictured() {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View thumbnail = FeedsJobs.boundRow(list, i).itemView.findViewById(R.id.sdv_thumbnail);
            if (thumbnail != null && ((SimpleDraweeView) thumbnail).getController() != null) {
                count++;
            }
        }
        return count;
    }

    private List<String> labels() {
        List<String> keys = new ArrayList<>();
        for (NameTimestamp n : data.getNameTimestamps().toBlocking().single()) {
            keys.add(n.getKey());
        }
        return keys;
    }

    private ArticleInfo stored(String title) {
        for (ArticleInfo a : data.getAllCollects().toBlocking().single()) {
            if (title.equals(a.getTitle())) {
                return a;
            }
        }
        throw new AssertionError("not stored: " + title);
    }

    private void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Titles of the rows the favourites list lays out. */
    private List<String> titles() {
        layout(list);
        return FeedsJobs.shownTitles(list);
    }

    private View row(String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private TopCustomLabelMenuView topMenu() throws Exception {
        return field(tab, "topLabelMenu");
    }

    private View topLabel(String label) {
        RecyclerView menu = (RecyclerView) tab.getView().findViewById(R.id.rv_label_menu);
        layout(menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView t = (TextView) menu.getChildAt(i).findViewById(R.id.tv_label);
            if (label.equals(t.getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + label + " in the top menu");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
