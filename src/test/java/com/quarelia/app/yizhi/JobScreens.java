package com.quarelia.app.yizhi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evrivik.accessibility.BuildProp;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.widget.CardSceneTitlePageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * What the job tests share: the stub server, the main screen opened as after the splash, a drawer
 * item tapped, the main thread run while background work finishes, the device's build.prop, the
 * inbox's stored records, and finding shown views and fragments. Not a test.
 */
public final class JobScreens {

    private JobScreens() {
    }

    /** Starts the stub server and points the app at it (before the first ApiClient). */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        // ApiClient keeps the base URL it was built with; a test before this one may have built it
        // for its own server.
        set(com.quarelia.app.yizhi.device.ApiClient.class, null, "instance", null);
        return server;
    }

    /** The main screen as the splash opens it, with the splash's permissions granted. */
    public static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStartPermissions(app);
        AppDataManager.getInstance(app).setShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // The start opens the auto-setting screen on top (setup incomplete); not followed here.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop
        }
        return main;
    }

    /** Grants the permissions the splash asks for. */
    public static void grantStartPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** Stores a captured notification of the app pkg as the inbox lists it (link: null for none). */
    public static void record(AppDataManager data, long id, String pkg, int notificationId, String title,
                              String text, String link, long time) {
        record(data, id, pkg, notificationId, title, text, link, time, 1);
    }

    /** The same, with the status the record is filed under (1 passed, 0 intercepted). */
    public static void record(AppDataManager data, long id, String pkg, int notificationId, String title,
                              String text, String link, long time, int status) {
        AppInfo info = new AppInfo();
        info.setId(id);
        info.setPackageName(pkg);
        info.setCategory(notificationId);
        info.setTimestamp(time);
        info.setTitle(title);
        info.setSummary(text);
        info.setDescription(title + " " + text + " ");
        info.setSortOrder(status);
        info.setRemark("r" + id);
        info.setModified(true);
        // Records with both a title and a text are shown as text (the capture sets this flag so).
        info.setHidden(true);
        if (link != null) {
            info.setExtra(link);
        }
        data.saveNotification(info).toBlocking().single();
    }

    /** Opens the drawer and taps the item at this position, as a user does. */
    public static void tapDrawerItem(MainActivity main, int position) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        idle(50);
        ListView menu = (ListView) main.findViewById(R.id.lv_menu);
        menu.performItemClick(null, position, position);
        idle(300);
    }

    /** Runs the main thread for about this much app time (and lets background threads work). */
    public static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main thread until the condition holds (up to about 10 s); the last answer. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return Boolean.TRUE.equals(condition.call());
    }

    /**
     * Types a word no record holds into a search page's bar (et_search_bar); whether its empty view
     * (ll_search_result_empty) then shows, saying that nothing was found, and whether clearing the
     * bar then hides it and brings back the tips (ll_search_tips).
     */
    public static boolean showsNothingFound(View searchPage) throws Exception {
        EditText bar = (EditText) searchPage.findViewById(R.id.et_search_bar);
        bar.setText("不存在的内容");
        View empty = searchPage.findViewById(R.id.ll_search_result_empty);
        String nothingFound = searchPage.getContext().getString(R.string.lbl_search_empty);
        if (!waitFor(() -> empty.isShown() && texts(empty).contains(nothingFound))) {
            return false;
        }
        bar.setText("");
        View tips = searchPage.findViewById(R.id.ll_search_tips);
        return waitFor(() -> tips.isShown() && !empty.isShown());
    }

    /** The texts a view shows, in order (a TextView's text, or those of a group's children). */
    public static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                b.append(texts(group.getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * The device's /system/build.prop as the test sets it (key, value, key, value ...): BuildProp
     * then holds exactly these properties, and RomManager detects the ROM anew from them.
     */
    public static void setBuildProps(String... keyValues) throws Exception {
        Properties properties = new Properties();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            properties.setProperty(keyValues[i], keyValues[i + 1]);
        }
        // BuildProp reads the file in its constructor; an instance is made without it and given
        // the properties the device would have in that file.
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        BuildProp buildProp = (BuildProp) unsafe.allocateInstance(BuildProp.class);
        set(BuildProp.class, buildProp, "properties", properties);
        set(BuildProp.class, null, "instance", buildProp);
        set(RomManager.class, null, "instance", null);
        // The float card keeps the Rom it was made with.
        set(com.quarelia.app.yizhi.floatcard.FloatCardManager.class, null, "instance", null);
    }

    private static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The first shown TextView under the view (itself included) whose text is this one, or null. */
    public static View findText(View view, String text) {
        return findShown(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view under the view (itself included) with this id, or null. */
    public static View shown(View view, int id) {
        return findShown(view, v -> v.getId() == id);
    }

    private static View findShown(View view, Predicate<View> match) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible fragment of the type in the fragments and their added children, or null. */
    public static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The card page's scene title under the view that shows this scene name, or null. */
    public static CardSceneTitlePageView titleView(View view, String chineseName) {
        if (view instanceof CardSceneTitlePageView && texts(view).contains(chineseName)) {
            return (CardSceneTitlePageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CardSceneTitlePageView found = titleView(((ViewGroup) view).getChildAt(i), chineseName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
