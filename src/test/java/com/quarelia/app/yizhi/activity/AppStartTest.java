package com.quarelia.app.yizhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrivik.tools.user.UserManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evrivik.tools.user.device.PrefsStore;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.NotificationHelperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The app's start (and its MTA tracking): splash with its permissions, the
 * first-run guide and label choice, and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StartJobs.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → Main with drawer, four tabs, bar extras, back twice; tracking. */
    @Test
    public void splashWithPermissionsGrantedOpensMainWithDrawerAndFourTabs() throws Exception {
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        // Not the first run, so the splash goes to the main screen and not the guide; the
        // clipboard tab's newbie guide was seen before.
        AppDataManager.getInstance(app).setShowGuide(false);
        AppDataManager.getInstance(app).setClipboardGuideShown(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertNotNull("splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash saved the push client id and bound the user at the server with it.
        final String cid = PushManager.getInstance().getClientid(app);
        assertEquals(cid, PrefsStore.getInstance(app).getString("getui_cid"));
        final String userId = UserManager.getInstance(app).getUserId();
        assertTrue(StartJobs.waitFor(() -> cid.equals(server.boundUsers().get(userId))));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = main.get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        // The drawer: the profile header (asking to log in until someone does) and six items.
        assertEquals(app.getString(R.string.slide_menu_login),
                ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(6, ((ListView) activity.findViewById(R.id.lv_menu)).getAdapter().getCount());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertNotNull(tabs);
        assertEquals(4, tabs.getTabCount());
        // The feeds page's settings icon opens the drawer that holds the settings.
        activity.findViewById(R.id.iv_setting).performClick();
        assertTrue(StartJobs.waitFor(() -> {
            drawer.computeScroll(); // the frames of the drawer's opening animation
            return drawer.isDrawerOpen(android.view.Gravity.LEFT);
        }));
        drawer.closeDrawer(android.view.Gravity.LEFT, false);
        // The screen's start is tracked through the MTA stand-in.
        assertTrue(logged("StatService", "event open_app"));

        // A tap on the permanent notification: 1003 opens the fourth tab, 1004 the third.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        main.newIntent(new Intent(app, MainActivity.class).putExtra("key_permanent_notification_intent", 1003));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(activity.getIntent().hasExtra("key_permanent_notification_intent"));
        main.newIntent(new Intent(app, MainActivity.class).putExtra("key_permanent_notification_intent", 1004));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // Back once asks to press again; back again within two seconds leaves the app.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** First run → guide (labels fetched) → label choice uploaded → Main. */
    @Test
    public void firstRunGuideThenChosenLabelIsUploadedAndMainOpens() throws Exception {
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // The guide stores the server's labels in the background while the user pages.
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertTrue(StartJobs.waitFor(() -> AppDataManager.getInstance(app).getLabelUpdateTime() != null
                && AppDataManager.getInstance(app).getLabelUpdateTime() > 0));
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide_layout);
        assertEquals(3, pages.getAdapter().getCount());
        // Each page's picture fills its page.
        View picture = pages.getChildAt(0).findViewById(R.id.iv_guide_page);
        assertEquals(pages.getWidth(), picture.getWidth());
        assertEquals(pages.getHeight(), picture.getHeight());
        // The enter button shows on the last page only.
        assertFalse(pages.getChildAt(0).findViewById(R.id.btn_guide_enter).isShown());
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = shownView(pages, R.id.btn_guide_enter);
        // The enter button lies over the last page's picture, within the page.
        assertTrue(enter.getBottom() <= pages.getHeight());
        enter.performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppDataManager.getInstance(app).isShowNewbieGuide());

        // The label screen shows the stored labels; the user picks the first and goes on.
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class, next).setup().get();
        final RecyclerView grid = (RecyclerView) labels.findViewById(R.id.rv_labels);
        assertTrue(StartJobs.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0));
        // Every label of the guide's group is offered, each with its icon's address.
        assertEquals(6, grid.getAdapter().getItemCount());
        final List<ListConfig> offered = new ArrayList<>();
        AppDataManager.getInstance(app).getLabelsObservable(1).subscribe(offered::addAll);
        assertTrue(StartJobs.waitFor(() -> offered.size() == 6));
        assertEquals(server.baseUrl() + "files/cover.png", offered.get(0).getDefaultValue());
        View first = grid.getChildAt(0);
        String picked = ((TextView) first.findViewById(R.id.tv_label_name)).getText().toString();
        first.findViewById(R.id.rl_label_container).performClick();
        TextView button = (TextView) labels.findViewById(R.id.tv_button);
        assertEquals(labels.getString(R.string.enter_main), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        next = shadowOf(labels).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Notification access is asked for on the way (through NotificationHelperService).
        Intent access = shadowOf(app).getNextStartedService();
        while (access != null && !NotificationHelperService.class.getName().equals(access.getComponent().getClassName())) {
            access = shadowOf(app).getNextStartedService();
        }
        assertNotNull("notification access not asked for", access);
        assertEquals(NotificationHelperService.ACTION_NOTIFICATION_ACCESS_REQUIRED, access.getAction());
        // The choice reached the server: the picked label (by its id in the catalogue) is stored.
        final int pickedId = catalogueId(picked);
        assertTrue(StartJobs.waitFor(() -> {
            for (Set<Integer> chosen : server.selectedLabels().values()) {
                if (chosen.contains(pickedId)) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * The splash time window: the cached splash image is looked up, and fetched
     * into the cache when missing, only while now lies inside [start, end].
     */
    @Test
    public void cachedSplashImageIsUsedOnlyInsideItsTimeWindow() throws Exception {
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        AppDataManager.getInstance(app).setShowGuide(false);
        String image = server.baseUrl() + "files/splash.png";
        long now = System.currentTimeMillis();

        // Not yet started, and already ended: nothing is fetched.
        AppDataManager.saveSplashImage(app, "s-later", image, now + 60_000L, now + 120_000L);
        openSplash();
        AppDataManager.saveSplashImage(app, "s-over", image, now - 120_000L, now - 1_000L);
        openSplash();
        assertEquals(0, server.fileRequests("splash.png"));

        // Inside the window: not in the disk cache yet, so it is fetched for the next launch.
        AppDataManager.saveSplashImage(app, "s-now", image, now - 1_000L, now + 60_000L);
        openSplash();
        assertTrue(StartJobs.waitFor(() -> server.fileRequests("splash.png") > 0));
        // Once the image is in the pipeline's disk cache, the next launch shows it.
        assertTrue(StartJobs.waitFor(() -> Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(image))));
        SimpleDraweeView shown = (SimpleDraweeView) openSplash().findViewById(R.id.iv_splash_image);
        assertTrue(shown.hasController());
        // The picture fills the splash screen.
        View screen = shown.getRootView();
        assertEquals(screen.getWidth(), shown.getWidth());
        assertEquals(screen.getHeight(), shown.getHeight());
    }

    private SplashActivity openSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(nextScreen(splash));
        return splash;
    }

    /** Runs the main thread until the activity starts the next one (the splash waits ≥ 1.5 s). */
    private static Intent nextScreen(Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            StartJobs.idle(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static View shownView(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null && v.isShown() && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    private static int catalogueId(String title) throws Exception {
        com.google.gson.JsonObject labels = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                AppStartTest.class.getResourceAsStream("/stubserver/labels.json"), "UTF-8")).getAsJsonObject();
        for (com.google.gson.JsonElement e : labels.getAsJsonArray("labels")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no label " + title);
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
