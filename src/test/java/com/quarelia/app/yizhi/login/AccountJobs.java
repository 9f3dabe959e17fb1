package com.quarelia.app.yizhi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.ToastHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared steps of the account job tests: the stub server, typing, tapping, waiting. */
public final class AccountJobs {

    private AccountJobs() {
    }

    /**
     * Starts the stub server and points the app at it. Singletons a former test in this JVM built
     * (the ApiClient for its stopped server, the stores and the toast of its application) are
     * dropped, and no account is signed in.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        drop(ApiClient.class);
        drop(AppDataManager.class);
        drop(com.quarelia.app.yizhi.config.AccountPrefs.class);
        drop(ToastHelper.class);
        // ButterKnife's tap debounce is static: a tap whose re-enable never ran (a test stopped in
        // it) would swallow every later tap.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        AppDataManager.getInstance(RuntimeEnvironment.getApplication()).clearUserData();
        return server;
    }

    private static void drop(Class<?> singleton) throws Exception {
        Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper (and lets the io threads work) until the condition holds, up to ~40 s (CI runs two test JVMs on two cores). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        T view = activity.findViewById(id);
        assertNotNull("no view " + idName + " on " + activity.getClass().getSimpleName(), view);
        return view;
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
        idle();
    }

    public static void tap(Activity activity, String idName) {
        assertTrue(idName + " did not react", view(activity, idName).performClick());
        idle();
    }

    /** The fragment shown in the login screen's container. */
    public static Fragment shown(FragmentActivity activity) {
        idle();
        int id = activity.getResources().getIdentifier("fragment_container", "id", activity.getPackageName());
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    public static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static String string(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    /**
     * Does what the system does with the LoginService start the screen asked for: starts the
     * service from the manifest with that intent, and returns it.
     */
    public static LoginService runStartedLoginService(String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        // Other services the screens start (push, sync) are passed over.
        while (intent != null && !LoginService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull("LoginService was not started", intent);
        assertEquals(LoginService.class.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
        return Robolectric.buildService(LoginService.class, intent).create().startCommand(0, 1).get();
    }

    /** Sends the SMS code from the screen's send button and returns what the server sent. */
    public static String sendCode(StubServer server, Activity activity, final String phone) throws Exception {
        type(activity, "et_phone_number", phone);
        tap(activity, "tv_send_verification_code");
        final StubServer s = server;
        waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.lastSmsCode(phone) != null;
            }
        });
        return server.lastSmsCode(phone);
    }

    /** The fragment of the class, searched through the activity's fragments and their children. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        idle();
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager().getFragments(), cls);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Logs the number in through the login screen's SMS-code form and the LoginService it starts. */
    public static void logInBySmsCode(StubServer server, String phone) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, "et_verification_code", sendCode(server, activity, phone));
        tap(activity, "btn_login_and_register");
        runStartedLoginService(LoginService.ACTION_CODE_LOGIN);
        final Application app = RuntimeEnvironment.getApplication();
        waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginHelper.isLoggedIn(app);
            }
        });
    }
}
