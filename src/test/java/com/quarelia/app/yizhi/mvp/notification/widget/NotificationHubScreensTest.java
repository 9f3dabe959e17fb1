package com.quarelia.app.yizhi.mvp.notification.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.fragment.WebViewFragment;
import com.quarelia.app.yizhi.notification.NotificationKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification hub's screens as the app reaches them from MainActivity: the inbox on tab 3
 * opening a record's target or its link in the web viewer, the search and the per-app rules
 * from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHubScreensTest {

    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";

    private Application app;
    private AppDataManager data;
    private MainActivity activity;

    @Test
    public void inboxOnTabThreeOpensTargetAndLinkInWebViewer() throws Exception {
        start();
        openInbox();
        // Pass tab, style one: both stored records are listed.
        RecyclerView list = listShowing("Rates cut by the central bank");
        assertNotNull(texts(activity).toString(), list);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        // A record without a link opens its notification's target.
        click(reveal(list, "Dinner at eight?"));
        idle();
        Intent target = shadowOf(app).getNextStartedActivity();
        assertNotNull(target);
        assertEquals("com.example.chat.ChatActivity", target.getComponent().getClassName());

        // A record with a parsed link opens it in the web viewer.
        click(reveal(list, "Rates cut by the central bank"));
        idle();
        Fragment top = find(WebViewFragment.class);
        assertNotNull(activity.getSupportFragmentManager().getFragments().toString(), top);
        WebView web = findWebView(top.getView());
        assertNotNull(web);
        assertEquals("https://news.example/a/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void interceptedTabListsBothAppsAndStyleTwoGroupsThemByAppName() throws Exception {
        start();
        long now = System.currentTimeMillis();
        JobScreens.record(data, 201L, CHAT, 21, "Promo", "Half price today", null, now - 500, 0);
        JobScreens.record(data, 202L, NEWS, 22, "Ad", "Subscribe now", null, now - 400, 0);
        openInbox();
        // A page change saves the tab off the main thread: nothing reaches the main thread's handler.
        final List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Swiping to 已拦截 lists the intercepted notifications of both apps.
        Fragment classifyFragment = find(NotificationClassifyFragment.class);
        View classify = classifyFragment.getView();
        ((ViewPager) classify.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The page at 已拦截, as the pager's adapter tags it.
        Fragment page = classifyFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitForText("Subscribe now");
        RecyclerView intercepted = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
        assertEquals(2, intercepted.getAdapter().getItemCount());
        assertNotNull(reveal(intercepted, "Half price today"));
        assertTrue(crashes.toString(), crashes.isEmpty());
        Thread.currentThread().setUncaughtExceptionHandler(null);

        // Style two: one group per app, under the app's name; expanding one marks its records read.
        classify.findViewById(R.id.rl_notification_style_container).performClick();
        waitForText("News");
        RecyclerView groups = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
        assertEquals(2, groups.getAdapter().getItemCount());
        click(reveal(groups, "Chat"));
        boolean read = false;
        for (int i = 0; i < 200 && !read; i++) {
            Thread.sleep(100);
            idle();
            read = true;
            for (AppInfo record : data.queryNotifications(0).toBlocking().single()) {
                read &= !CHAT.equals(record.getPackageName()) || record.isEnabled();
            }
        }
        assertTrue(read);
        assertNotNull(reveal(groups, "Half price today"));
    }

    @Test
    public void searchFromInboxFindsRecordsByText() throws Exception {
        start();
        openInbox();
        activity.findViewById(R.id.iv_search).performClick();
        idle();
        Fragment search = find(NotificationSearchFragment.class);
        assertNotNull(activity.getSupportFragmentManager().getFragments().toString(), search);
        // Before anything is typed, the page does not say that nothing was found.
        assertFalse(search.getView().findViewById(R.id.ll_search_result_empty).isShown());
        EditText bar = (EditText) search.getView().findViewById(R.id.et_search_bar);
        assertNotNull(bar);
        bar.setText("central bank");
        for (int i = 0; i < 800 && !texts(search.getView().findViewById(R.id.rcv_result)).contains("Rates cut by the central bank"); i++) {
            Thread.sleep(100);
            idle();
        }
        List<String> found = texts(search.getView().findViewById(R.id.rcv_result));
        assertTrue(found.toString(), found.contains("Rates cut by the central bank"));
        assertTrue(found.toString(), !found.contains("Dinner at eight?"));
        // A word no record holds shows the empty view, which says nothing was found; clearing it
        // brings back the tips.
        assertTrue(JobScreens.showsNothingFound(search.getView()));
    }

    @Test
    public void appRulesFromDrawerListAppsWithLettersAndSavePriority() throws Exception {
        start();
        // The drawer's first item, "app setting".
        ListView menu = (ListView) activity.findViewById(R.id.lv_menu);
        menu.performItemClick(null, 0, 0);
        idle();
        Fragment content = find(AppSettingFragment.class);
        assertNotNull(activity.getSupportFragmentManager().getFragments().toString(), content);
        for (int i = 0; i < 800 && !texts(content.getView()).contains("Chat"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(texts(content.getView()).toString(), texts(content.getView()).contains("Chat"));
        assertEquals(View.VISIBLE, content.getView().findViewById(R.id.quickSideBarView).getVisibility());

        // Tapping the chat app's row switches it from pass to intercept, and it is saved.
        click(JobScreens.findText(content.getView(), "Chat"));
        Item saved = null;
        for (int i = 0; i < 200; i++) {
            Thread.sleep(100);
            idle();
            saved = Executors.newSingleThreadExecutor().submit(new Callable<Item>() {
                @Override
                public Item call() {
                    return data.getApp(CHAT);
                }
            }).get();
            if (saved.getPriority() == 0) {
                break;
            }
        }
        assertEquals(0, saved.getPriority());
    }

    private void start() {
        app = RuntimeEnvironment.getApplication();
        JobScreens.grantStartPermissions(app);
        data = AppDataManager.getInstance(app);
        data.setShowGuide(false);
        data.saveItem(new Item(CHAT, "Chat", false, System.currentTimeMillis(), true, false, false, 1, 1)).toBlocking().single();
        data.saveItem(new Item(NEWS, "News", false, System.currentTimeMillis(), true, false, false, 1, 1)).toBlocking().single();
        long now = System.currentTimeMillis();
        JobScreens.record(data, 101L, CHAT, 11, "Alice", "Dinner at eight?", null, now - 1000);
        JobScreens.record(data, 102L, NEWS, 12, "Markets", "Rates cut by the central bank", "https://news.example/a/1", now);
        Intent open = new Intent().setComponent(new ComponentName(CHAT, "com.example.chat.ChatActivity"));
        data.setPendingIntent(new NotificationKey(CHAT, 11, null),
                PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What MainActivity opens at its start is not part of these jobs.
        }
    }

    private void openInbox() throws InterruptedException {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        idle();
        activity.findViewById(R.id.rb_notice).performClick();
        waitForText("Rates cut by the central bank");
    }

    private void waitForText(String text) throws InterruptedException {
        for (int i = 0; i < 800 && !texts(activity).contains(text); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(texts(activity).toString(), texts(activity).contains(text));
    }

    /** The shown list that holds a row with the text. */
    private RecyclerView listShowing(String text) {
        View row = JobScreens.findText(activity.getWindow().getDecorView(), text);
        while (row != null && !(row instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return (RecyclerView) row;
    }

    /** Scrolls the list until a row with the text is laid out. */
    private View reveal(RecyclerView list, String text) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            View found = JobScreens.findText(list, text);
            if (found != null) {
                return found;
            }
            list.scrollToPosition(pos);
            idle();
        }
        return JobScreens.findText(list, text);
    }

    private Fragment find(Class<?> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static List<String> texts(MainActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row holding the view: the nearest clickable ancestor. */
    private static void click(View view) {
        assertNotNull("nothing to click", view);
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no clickable row", v);
        v.performClick();
    }
}
