package com.quarelia.app.yizhi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.google.protobuf.CodedOutputStream;
import com.quarelia.app.yizhi.accessibility.AutoSettingActivity;
import com.quarelia.app.yizhi.accessibility.AutoSettingGuideActivity;
import com.quarelia.app.yizhi.activity.FeedbackActivity;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.activity.GuideActivity;
import com.quarelia.app.yizhi.activity.LabelActivity;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.activity.PermissionGuideActivity;
import com.quarelia.app.yizhi.activity.SplashActivity;
import com.quarelia.app.yizhi.clipboard.ClipboardEditActivity;
import com.quarelia.app.yizhi.clipboard.ClipboardSearchActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.dialog.AppSettingDialog;
import com.quarelia.app.yizhi.dialog.ArticleDeletedDialog;
import com.quarelia.app.yizhi.dialog.ArticleShareDialog;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.CreateNewLabelDialog;
import com.quarelia.app.yizhi.dialog.LoadingDialog;
import com.quarelia.app.yizhi.dialog.Permission2Dialog;
import com.quarelia.app.yizhi.dialog.PermissionDialog;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.dialog.UnlikeDialog;
import com.quarelia.app.yizhi.fragment.AboutFragment;
import com.quarelia.app.yizhi.fragment.ClipboardUrlArticleFragment;
import com.quarelia.app.yizhi.fragment.FAQListFragment;
import com.quarelia.app.yizhi.fragment.FAQTextAnswerFragment;
import com.quarelia.app.yizhi.fragment.FAQWebAnswerFragment;
import com.quarelia.app.yizhi.fragment.NickNameSettingFragment;
import com.quarelia.app.yizhi.fragment.PermissionSettingFragment;
import com.quarelia.app.yizhi.fragment.PersonalDataSettingFragment;
import com.quarelia.app.yizhi.fragment.PersonalSignSettingFragment;
import com.quarelia.app.yizhi.fragment.PolicyFragment;
import com.quarelia.app.yizhi.fragment.WebViewFragment;
import com.quarelia.app.yizhi.login.LoginActivity;
import com.quarelia.app.yizhi.mvp.clipboard.widget.ClipboardRecordsSearchFragment;
import com.quarelia.app.yizhi.mvp.feedssearch.widget.FeedsSearchFragment;
import com.quarelia.app.yizhi.mvp.notification.widget.AppSettingFragment;
import com.quarelia.app.yizhi.mvp.notification.widget.NotificationRecordsFragment;
import com.quarelia.app.yizhi.mvp.notification.widget.NotificationSearchFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardListFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSceneSettingFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardScheduleFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSearchFragment;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.proto.FAQProtos;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.quarelia.app.yizhi.adapter.FeedsCollectAdapter;
import com.quarelia.app.yizhi.adapter.FeedsFlowAdapter;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.mvp.clipboard.adapter.ClipboardAdapter;
import com.quarelia.app.yizhi.mvp.feedarticle.adapter.FeedsArticleAdapter;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroupInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;
import com.quarelia.app.yizhi.mvp.notification.adapter.AppSettingAdapter;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationExpandableListAdapter;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationListAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardListAdapter;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.stubserver.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity starts, every fragment and dialog the app shows inflates and binds in
 * the host the app uses, and the permanent notification bar's RemoteViews apply.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {

    private final List<String> failures = new ArrayList<>();
    private final Set<String> shown = new LinkedHashSet<>();

    @Test
    public void everyScreenInflates() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        try {
            run();
        } finally {
            server.stop();
        }
        assertTrue("screens that failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AppDataManager.getInstance(app).setShowGuide(false);

        start(SplashActivity.class, null);
        start(GuideActivity.class, null);
        start(LabelActivity.class, null);
        start(FeedbackActivity.class, null);
        start(FeedsArticleActivity.class, new Intent().putExtra(FeedsArticleActivity.BUNDLE_FEEDS_ID, 1L));
        start(PermissionGuideActivity.class, null);
        start(AutoSettingActivity.class, new Intent(AutoSettingActivity.ACTION_START_REQUIRE_PERMISSION)
                .putIntegerArrayListExtra(AutoSettingActivity.REQUIRE_PERMISSION_LIST, new ArrayList<>(Arrays.asList(1, 2))));
        start(AutoSettingGuideActivity.class, null);
        start(ClipboardEditActivity.class, new Intent().putExtra(ClipboardEditActivity.KEY_CLIPBOARD_CONTENT, "hello"));
        start(ClipboardSearchActivity.class, new Intent().putExtra(ClipboardSearchActivity.KEY_CLIPBOARD_CONTENT, "hello"));

        final LoginActivity login = (LoginActivity) start(LoginActivity.class, null);
        if (login != null) {
            step("LoginActivity > password login", login, new Runnable() { public void run() { login.navigateToPasswordLogin("13800001234"); } });
            step("LoginActivity > account check", login, new Runnable() { public void run() { login.navigateToAccountCheck(); } });
            step("LoginActivity > password modify", login, new Runnable() { public void run() { login.navigateToPasswordModify(); } });
            step("LoginActivity > password setting", login, new Runnable() { public void run() { login.navigateToPasswordSetting(); } });
        }

        // The clipboard tab's first-run guide anchors a popup to the list's first laid-out row; the
        // pager walk below shows tabs faster than Robolectric lays their lists out (see the report).
        AppDataManager.getInstance(app).setClipboardGuideShown(true);
        final MainActivity main = (MainActivity) start(MainActivity.class, null);
        if (main == null) {
            return;
        }
        // The drawer's and the screens' own fragments, in MainActivity's content container.
        Bundle web = new Bundle();
        web.putString("key_intent_title", "Title");
        web.putString("key_intent_content", "Content");
        web.putString("key_intent_url", "about:blank");
        WebViewFragment webView = new WebViewFragment();
        webView.setArguments(web);
        FAQTextAnswerFragment faqText = new FAQTextAnswerFragment();
        faqText.setFaqItem(faqItem(null));
        FAQWebAnswerFragment faqWeb = new FAQWebAnswerFragment();
        faqWeb.setFaqItem(faqItem("about:blank"));
        CardListFragment cards = new CardListFragment();
        cards.setSceneSetting(new SceneSetting("bank", "银行", 100, 199, true, 0));
        for (Fragment f : new Fragment[]{new AppSettingFragment(), new PermissionSettingFragment(),
                new FAQListFragment(), faqText, faqWeb, new AboutFragment(), new PolicyFragment(),
                new PersonalDataSettingFragment(), new NickNameSettingFragment(), new PersonalSignSettingFragment(),
                new NotificationSearchFragment(), new ClipboardRecordsSearchFragment(), new CardSearchFragment(),
                new CardSceneSettingFragment(), cards, new CardScheduleFragment(), FeedsSearchFragment.newInstance(1),
                FeedsSearchFragment.newInstance(2), webView,
                ClipboardUrlArticleFragment.newInstance("Title", "about:blank", "about:blank"),
                NotificationRecordsFragment.newInstance(0, 1), NotificationRecordsFragment.newInstance(0, 2)}) {
            host(main, f);
        }

        // Dialogs, each in the fragment manager the app shows it in.
        PermissionDialog permission = PermissionDialog.newInstance("title", "ok");
        permission.setPermission(new PermissionItem(1));
        Permission2Dialog permission2 = new Permission2Dialog();
        permission2.setDialogType(2);
        for (DialogFragment d : new DialogFragment[]{ConfirmDialog.newInstance("t", "c", "ok", "cancel"),
                AppSettingDialog.newInstance("com.example.chat", "ok"), ArticleShareDialog.newInstance(),
                new CreateNewLabelDialog(), LoadingDialog.newInstance("loading", true), permission, permission2,
                Share2Dialog.newInstance(6), UnlikeDialog.newInstance("feeds_flow")}) {
            showDialog(main, d);
        }
        final ArticleDeletedDialog deleted = new ArticleDeletedDialog();
        step("ArticleDeletedDialog", main, new Runnable() {
            public void run() {
                deleted.show(main.getFragmentManager(), "ArticleDeletedDialog");
                main.getFragmentManager().executePendingTransactions();
                if (deleted.getDialog() == null || !deleted.getDialog().isShowing()) {
                    throw new AssertionError("not showing");
                }
                deleted.dismiss();
            }
        });

        adapters(main);
        notificationBar(app);
        System.out.println("== screens shown: " + shown);
    }

    /** The adapters whose rows come in several view types: one row of each type is created and bound. */
    private void adapters(final MainActivity main) {
        String u = "http://127.0.0.1/a.png";
        List<ExtendedEntity> flow = new ArrayList<>();
        String[][] flowRows = {{"T", "新闻摘要", "1"}, {"T", "news", "1"}, {"T", "s", "0"}, {"", "only text", "0"},
                {"T", "s", "2"}, {"T", "s", "3"}, {"T", "vide:http://127.0.0.1/v.mp4", "0"}};
        List<FeedEntity> collect = new ArrayList<>();
        for (int i = 0; i < flowRows.length; i++) {
            ExtendedEntity e = new ExtendedEntity();
            e.setId(i + 1);
            e.setTitle(flowRows[i][0]);
            e.setSummary(flowRows[i][1]);
            e.setImageUrls(new ArrayList<>(java.util.Collections.nCopies(Integer.parseInt(flowRows[i][2]), u)));
            flow.add(e);
            FeedEntity f = new FeedEntity();
            f.setId(i + 1);
            f.setRowId(i + 1);
            f.setTitle(flowRows[i][0]);
            f.setSummary(flowRows[i][1]);
            f.setUrl(i == 0 ? "新闻" : "http://127.0.0.1/" + i);
            f.setCategory("c" + i);
            f.setExpireTime(100 - i);
            f.setTags(new ArrayList<NameTimestamp>());
            f.setImageUrls(new ArrayList<>(java.util.Collections.nCopies(Integer.parseInt(flowRows[i][2]), u)));
            collect.add(f);
        }
        FeedsFlowAdapter flowAdapter = new FeedsFlowAdapter(main, null, null);
        flowAdapter.setItems(flow);
        bindEveryType("FeedsFlowAdapter", main, flowAdapter, 1, 2, 3, 4, 5, 6, 7);
        FeedsCollectAdapter collectAdapter = new FeedsCollectAdapter(main, null, null);
        collectAdapter.loadFeeds(collect);
        idle();
        bindEveryType("FeedsCollectAdapter", main, collectAdapter, 1, 2, 3, 4, 5, 6, 7);

        List<AppInfo> records = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppInfo r = new AppInfo((long) (i + 1));
            r.setPackageName("com.example.chat");
            r.setAppName("Chat");
            r.setTitle("Alice");
            r.setSummary("Dinner at seven?");
            r.setTimestamp(1000L + i);
            r.setHidden(i == 1);
            records.add(r);
        }
        NotificationListAdapter list = new NotificationListAdapter(main);
        list.setNotifications(records);
        bindEveryType("NotificationListAdapter", main, list, 101, 102);
        NotificationExpandableListAdapter expandable = new NotificationExpandableListAdapter(main, true);
        expandable.setRecords(records);
        expandable.expandAllParents();
        bindEveryType("NotificationExpandableListAdapter", main, expandable, 101, 102);

        Item chat = new Item("com.example.chat", "Chat", false, 1L, false, true, true, 1, 1);
        AppSettingAdapter appSetting = new AppSettingAdapter();
        appSetting.updateItems(Arrays.asList(chat), Arrays.asList(chat));
        bindEveryType("AppSettingAdapter", main, appSetting, 1, 2);

        ItemState text = new ItemState();
        text.setTitle("copied text");
        ItemState image = new ItemState();
        image.setTitle("copied image");
        image.setSubtitle("/tmp/none.png");
        ClipboardAdapter clipboard = new ClipboardAdapter(main, null);
        clipboard.setItems(Arrays.asList(text, image));
        bindEveryType("ClipboardAdapter", main, clipboard, 0, 1);

        List<Card> cards = new ArrayList<>();
        String[][] cardRows = {{"card_scene_name_bank", "消费提醒"}, {"card_scene_name_express", "快递"},
                {"card_scene_name_hotel", "酒店"}, {"card_scene_name_movie", "电影"},
                {"card_scene_name_travel", main.getString(R.string.travel_reminder)}, {"card_scene_name_travel", "航班"}};
        for (int i = 0; i < cardRows.length; i++) {
            int id = main.getResources().getIdentifier(cardRows[i][0], "string", main.getPackageName());
            Card card = new Card((long) (i + 1), cardRows[i][1], "[\"95588\"]", "sms", main.getString(id), 150L, 1000L, "t", false);
            card.setFields(new ArrayList<>(Arrays.asList(new CardField(1L, i + 1, "卡号", "6217", true, 0),
                    new CardField(2L, i + 1, "金额", "128.50", false, 1))));
            cards.add(card);
        }
        CardListAdapter cardList = new CardListAdapter(main);
        cardList.setCards(cards);
        bindEveryType("CardListAdapter", main, cardList, 100, 200, 300, 301, 400, 500);

        FeedsArticleAdapter article = new FeedsArticleAdapter(main);
        UserInfo info = new UserInfo(1L, "Title", "Summary", "http://127.0.0.1/a", 0, 0, 0, 0, 1000L, false, false,
                "source", "from", 1000L, "<p>body</p>");
        CommentGroup comments = new CommentGroup(1L, commentData(), null, 102);
        comments.getChildList().add(new CommentItem(1L, 2L, "http://127.0.0.1/a.png", "Bob", "Alice", "reply", 201));
        comments.getChildList().add(new CommentItem(202, true));
        article.addItems(new ArrayList<ArticleGroup>(Arrays.asList(new ArticleGroupInfo(info, 101), new ArticleGroup(105),
                new ArticleGroup(104, false), comments, new ArticleGroup(103, false))));
        article.expandAllParents();
        bindEveryType("FeedsArticleAdapter", main, article, 101, 102, 103, 104, 105, 201, 202);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void bindEveryType(String name, final Context context, final RecyclerView.Adapter adapter, final int... expected) {
        step(name, null, new Runnable() {
            public void run() {
                RecyclerView parent = new RecyclerView(context);
                parent.setLayoutManager(new LinearLayoutManager(context));
                Set<Integer> types = new java.util.TreeSet<>();
                for (int p = 0; p < adapter.getItemCount(); p++) {
                    int type = adapter.getItemViewType(p);
                    if (types.add(type)) {
                        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, type);
                        adapter.bindViewHolder(holder, p);
                    }
                }
                for (int type : expected) {
                    if (!types.contains(type)) {
                        throw new AssertionError("view types " + types + ", expected " + Arrays.toString(expected));
                    }
                }
            }
        });
    }

    private static FeedsCommentProtos.FeedsCommentData commentData() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt64(1, 1000L);
            out.writeInt64(2, 1000L);
            out.writeString(3, "Nice article");
            out.writeInt32(4, 2);
            out.writeString(5, "Alice");
            out.writeString(6, "http://127.0.0.1/a.png");
            out.writeInt64(7, 3L);
            out.writeInt32(8, 1);
            out.writeInt64(9, -1L);
            out.flush();
            return FeedsCommentProtos.FeedsCommentData.parser().parseFrom(bytes.toByteArray());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The permanent notification bar in each of its modes: the posted RemoteViews must apply. */
    private void notificationBar(final Application app) {
        // The bar and the data manager are process singletons: ones an earlier test of the run made
        // work on that test's app and files.
        try {
            for (Class<?> c : new Class<?>[]{NotificationBarManager.class, AppDataManager.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        final NotificationBarManager bar = NotificationBarManager.getInstance(app);
        // One unread card in gan_s_p.db, so the smart-card mode has something to show. It goes in
        // through the scene store the bar reads (a process singleton, package-private), off the
        // main thread as the store requires.
        final Card unread = new Card(null, "消费提醒", "[\"95588\"]", "sms", "bank", 150L, 1L, "t", false);
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            worker.submit(new java.util.concurrent.Callable<Void>() {
                public Void call() throws Exception {
                    Class<?> store = Class.forName("com.evrivik.tools.scene.provider.android.SceneStore");
                    java.lang.reflect.Method getInstance = store.getMethod("getInstance", Context.class);
                    java.lang.reflect.Method saveCard = store.getMethod("saveCard", Card.class);
                    getInstance.setAccessible(true);
                    saveCard.setAccessible(true);
                    saveCard.invoke(getInstance.invoke(null, app), unread);
                    return null;
                }
            }).get();
        } catch (Exception e) {
            failures.add("notification bar: saving a card: " + describe(e));
        } finally {
            worker.shutdown();
        }
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] names = {"empty", "clipboard record", "smart card", "record list"};
        final int[] modes = {-1, 1, 2, 0};
        for (int i = 0; i < modes.length; i++) {
            final int mode = modes[i];
            step("notification bar: " + names[i], null, new Runnable() {
                public void run() {
                    nm.cancelAll();
                    if (mode < 0) {
                        bar.refreshNotification();
                    } else {
                        bar.switchMode(mode);
                    }
                    Notification n = null;
                    for (int k = 0; k < 100 && n == null; k++) {
                        idle();
                        List<Notification> all = shadowOf(nm).getAllNotifications();
                        n = all.isEmpty() ? null : all.get(0);
                    }
                    if (n == null) {
                        throw new AssertionError("nothing posted");
                    }
                    FrameLayout parent = new FrameLayout(app);
                    for (RemoteViews views : new RemoteViews[]{n.contentView, n.bigContentView}) {
                        if (views != null) {
                            views.apply(app, parent);
                        }
                    }
                }
            });
        }
    }

    private Activity start(Class<? extends Activity> cls, Intent intent) {
        final Activity[] started = new Activity[1];
        final Intent i = (intent == null ? new Intent() : intent).setClass(RuntimeEnvironment.getApplication(), cls);
        final Class<? extends Activity> c = cls;
        step(cls.getSimpleName(), null, new Runnable() {
            public void run() {
                started[0] = Robolectric.buildActivity(c, i).setup().get();
                idle();
                if (started[0] instanceof FragmentActivity) {
                    walk((FragmentActivity) started[0], started[0].getWindow().getDecorView());
                }
            }
        });
        return started[0];
    }

    private void host(final MainActivity main, final Fragment f) {
        step(f.getClass().getSimpleName(), main, new Runnable() {
            public void run() {
                main.replaceFragment(f, true, f.getClass().getName());
                main.getSupportFragmentManager().executePendingTransactions();
                idle();
                if (f.getView() == null) {
                    throw new AssertionError("no view");
                }
                walk(main, f.getView());
            }
        });
    }

    private void showDialog(final FragmentActivity host, final DialogFragment d) {
        step(d.getClass().getSimpleName(), host, new Runnable() {
            public void run() {
                d.show(host.getSupportFragmentManager(), d.getClass().getSimpleName());
                host.getSupportFragmentManager().executePendingTransactions();
                idle();
                if (d.getDialog() == null || !d.getDialog().isShowing()) {
                    throw new AssertionError("not showing");
                }
                d.dismissAllowingStateLoss();
                idle();
            }
        });
    }

    /** Turns every pager page in the tree, so the fragments the pagers hold are created too. */
    private void walk(FragmentActivity activity, View root) {
        IdentityHashMap<View, Boolean> seen = new IdentityHashMap<>();
        for (int round = 0; round < 4; round++) {
            List<ViewPager> pagers = new ArrayList<>();
            collect(root, pagers);
            boolean turned = false;
            for (ViewPager pager : pagers) {
                if (seen.put(pager, true) != null || pager.getAdapter() == null) {
                    continue;
                }
                turned = true;
                int current = pager.getCurrentItem();
                for (int p = 0; p < pager.getAdapter().getCount(); p++) {
                    pager.setCurrentItem(p, false);
                    idle();
                    record(activity.getSupportFragmentManager());
                    // The notice tab's own switch between notifications and smart cards.
                    for (int id : new int[]{R.id.rb_card, R.id.rb_notice}) {
                        View tab = root.findViewById(id);
                        if (tab != null && tab.isShown()) {
                            tab.performClick();
                            idle();
                            record(activity.getSupportFragmentManager());
                        }
                    }
                }
                pager.setCurrentItem(current, false);
                idle();
            }
            if (!turned) {
                break;
            }
        }
        record(activity.getSupportFragmentManager());
    }

    private void record(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getView() != null) {
                shown.add(f.getClass().getSimpleName());
                record(f.getChildFragmentManager());
            }
        }
    }

    private static void collect(View view, List<ViewPager> out) {
        if (view instanceof ViewPager) {
            out.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void step(String name, Activity host, Runnable work) {
        try {
            work.run();
            // What the screen posted runs while it is still shown.
            idle();
            shown.add(name);
        } catch (Throwable t) {
            failures.add(name + ": " + describe(t));
        }
    }

    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder b = new StringBuilder(root.toString());
        int n = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            if (e.getClassName().startsWith("com.quarelia") || e.getClassName().startsWith("com.evrivik")
                    || e.getClassName().startsWith("butterknife")) {
                b.append("\n      at ").append(e);
                if (++n == 4) {
                    break;
                }
            }
        }
        return b.toString();
    }

    private static FAQProtos.FaqItem faqItem(String url) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, "How do I start?");
            if (url != null) {
                out.writeString(2, url);
            }
            out.writeString(3, "How do I start?");
            out.writeString(4, "Open the app.");
            out.flush();
            return FAQProtos.FaqItem.parseFrom(bytes.toByteArray());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
