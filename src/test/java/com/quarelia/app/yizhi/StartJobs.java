package com.quarelia.app.yizhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.core.NotificationListenerService;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the start and platform job tests share: the stub server with the app
 * pointed at it, a fresh app state, and running the main thread while background work finishes.
 * Not a test.
 */
public final class StartJobs {

    /**
     * The app's process-wide singletons: each keeps the context, database or server URL of the
     * test that built it, so every test starts them anew, as a new process would.
     */
    private static final String[] SINGLETONS = {
            "com.quarelia.app.yizhi.device.ApiClient",
            "com.quarelia.app.yizhi.config.AppDataManager",
            "com.quarelia.app.yizhi.config.AccountPrefs",
            "com.quarelia.app.yizhi.event.RxEventBus",
            "com.quarelia.app.yizhi.utils.ApkDownloader",
            "com.quarelia.app.yizhi.utils.ToastHelper",
            "com.evrivik.tools.config.ConfigManager",
            "com.evrivik.tools.user.UserManager",
            "com.evrivik.tools.user.device.PrefsStore",
            "com.evrivik.tools.user.device.DeviceIdProvider",
    };

    private StartJobs() {
    }

    /** Starts the stub server, points the app at it and drops what an earlier test built. */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        freshProcess();
        return server;
    }

    /** Drops the app's singletons, as when the process starts again. */
    public static void freshProcess() throws Exception {
        for (String name : SINGLETONS) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper (and lets background threads work) until the condition holds, up to ~60 s (CI runs two test JVMs on two cores). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper for this much app time, letting background threads work meanwhile. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Starts CoreLogic and the notification listener, which binds it (the binder it gets is
     * CoreLogic's own), and connects the listener as the system does.
     */
    public static NotificationListenerService startListener(Application context) {
        CoreLogic core = Robolectric.buildService(CoreLogic.class).create().get();
        IBinder coreBinder = core.onBind(new Intent(context, CoreLogic.class));
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, CoreLogic.class), coreBinder);
        NotificationListenerService listener =
                Robolectric.buildService(NotificationListenerService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        listener.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return listener;
    }
}
