package com.quarelia.app.yizhi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import com.evrivik.accessibility.BuildProp;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * What the job tests share: the stub server, the main screen opened as after the splash, a drawer
 * item tapped, the main thread run while background work finishes, and the device's build.prop.
 * Not a test.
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AppDataManager.getInstance(app).setShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // The start opens the auto-setting screen on top (setup incomplete); not followed here.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop
        }
        return main;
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
}
