package com.quarelia.app.yizhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarelia.app.yizhi.activity.SplashActivity;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app the way a user does, in Robolectric as its host, and prints each screen to
 * stdout: the stub server is started and the app pointed at it, the launcher screen
 * (SplashActivity) is opened, its permission request is answered by granting everything it asks
 * for, and then every screen the app goes on to open is opened in turn (Guide on the first run,
 * otherwise Main, and what Main opens itself).
 * Not a test (the name does not end in Test); run it with
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** How many screens to follow after the splash. */
    private static final int MAX_SCREENS = 4;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
        System.setProperty("config.server.url", server.baseUrl());
        System.out.println("== stub server: " + server.baseUrl());
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        printScreen(activity);

        for (int screen = 0; screen < MAX_SCREENS; screen++) {
            Intent next = waitForNextScreen(app, activity);
            if (next == null) {
                System.out.println("== " + activity.getClass().getSimpleName() + " opened no further screen");
                return;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            idle(300);
            printScreen(activity);
        }
    }

    /**
     * Runs the app's main thread for up to 5 s of app time until the activity starts another one;
     * a permission request on the way is answered as a user who allows everything answers it.
     */
    private Intent waitForNextScreen(Application app, Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest answered = null;
        for (int i = 0; i < 50; i++) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                System.out.println("== permission request " + request.requestCode + " answered: granted "
                        + Arrays.toString(request.requestedPermissions));
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            printStartedServices(app);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // A system screen (the permission dialog, whose request is answered above, or a
                // settings page): shown, not followed.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                System.out.println("== system screen " + next.getAction() + (names != null ? " " + Arrays.toString(names) : ""));
                continue;
            }
            if (next == null && i == 10 && userTaps(activity)) {
                continue;
            }
            if (next != null) {
                System.out.println("== " + activity.getClass().getSimpleName() + " starts " + describe(next));
                return next;
            }
            idle(100);
        }
        printStartedServices(app);
        return null;
    }

    /**
     * The screens that wait for the user: the guide (page to the last page, tap enter) and the
     * label choice (tap the first label, then the button).
     */
    private boolean userTaps(Activity activity) throws Exception {
        View label = find(activity, "rl_label_container");
        View button = find(activity, "tv_button");
        if (label != null && button != null) {
            System.out.println("== user taps label " + describeTexts(label) + " and then \"" + ((TextView) button).getText() + "\"");
            label.performClick();
            idle(100);
            button.performClick();
            idle(100);
            return true;
        }
        return tapGuideEnter(activity);
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    private String describeTexts(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = describeTexts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    b.append(b.length() > 0 ? " " : "").append(t);
                }
            }
        }
        return b.toString();
    }

    private boolean tapGuideEnter(Activity activity) throws Exception {
        int pagerId = activity.getResources().getIdentifier("vp_guide_layout", "id", activity.getPackageName());
        View pagerView = activity.findViewById(pagerId);
        if (!(pagerView instanceof android.support.v4.view.ViewPager)) {
            return false;
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) pagerView;
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        idle(100);
        int enterId = activity.getResources().getIdentifier("btn_guide_enter", "id", activity.getPackageName());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View enter = pager.getChildAt(i).findViewById(enterId);
            if (enter != null && enter.isShown() && enter.hasOnClickListeners()) {
                System.out.println("== user pages to guide page " + (last + 1) + " and taps \""
                        + ((TextView) enter).getText() + "\"");
                enter.performClick();
                idle(100);
                return true;
            }
        }
        return false;
    }

    private void printStartedServices(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("   (service started: " + describe(service) + ")");
        }
    }

    /** Lets background threads work, then runs the main thread's due messages. */
    private void idle(long millis) throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String describe(Intent intent) {
        ComponentName c = intent.getComponent();
        String name = c != null ? c.getShortClassName() : String.valueOf(intent.getAction());
        return intent.getAction() != null && c != null ? name + " (" + intent.getAction() + ")" : name;
    }

    private void printScreen(Activity activity) {
        System.out.println();
        System.out.println("=== screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printView(activity.getWindow().getDecorView(), 1);
    }

    /** Prints the visible views that have an id or a text: class, id name, text. */
    private void printView(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = null;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            text = t != null && t.length() > 0 ? "\"" + t + "\"" : hint != null ? "hint \"" + hint + "\"" : "\"\"";
        } else if (view.getContentDescription() != null) {
            text = "desc \"" + view.getContentDescription() + "\"";
        }
        String id = idName(view);
        boolean print = id != null || text != null;
        if (print) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName());
            if (id != null) {
                line.append(" #").append(id);
            }
            if (text != null) {
                line.append(' ').append(text);
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), print ? depth + 1 : depth);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }
}
