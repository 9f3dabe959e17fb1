package com.quarelia.app.yizhi.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.quarelia.app.yizhi.AccessNode;
import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.FloatProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The auto-setting screen (as PermissionGuide opens it for the float window) sends the user
 * to the accessibility settings with the guide over them; the accessibility service, once on,
 * drives the ROM's overlay page and flips the switch, with the step shown in the float progress.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSettingJobTest {

    /** The service with the window the system would show: the tree the test gives it. */
    public static class ServiceOnScreen extends AutoSettingAccessibilityService {
        AccessibilityNodeInfo window;

        @Override
        public AccessibilityNodeInfo getRootInActiveWindow() {
            return window;
        }
    }

    @Test
    public void autoSettingTurnsOnOverlaySwitch() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        JobScreens.setBuildProps("ro.rom.version", "H2OS V3.5");
        Intent request = new Intent(app, AutoSettingActivity.class)
                .setAction(AutoSettingActivity.ACTION_START_REQUIRE_PERMISSION)
                .putIntegerArrayListExtra(AutoSettingActivity.REQUIRE_PERMISSION_LIST, new ArrayList<>(Arrays.asList(1)))
                .putExtra(AutoSettingActivity.REQUIRE_PERMISSION_ID, 1);
        AutoSettingActivity activity = Robolectric.buildActivity(AutoSettingActivity.class, request).setup().get();

        // Each button says what it does.
        assertEquals(activity.getString(R.string.lbl_not_prompt),
                ((android.widget.TextView) activity.findViewById(R.id.btn_auto_setting_not_prompt)).getText().toString());
        assertEquals(activity.getString(R.string.lbl_close),
                ((android.widget.TextView) activity.findViewById(R.id.btn_auto_setting_closee)).getText().toString());
        activity.findViewById(R.id.bt_auto_setting).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        JobScreens.idle(200);
        assertEquals(AutoSettingGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The user turns the service on; the system starts it and reports windows.
        ServiceOnScreen service = Robolectric.buildService(ServiceOnScreen.class).create().get();
        service.window = new AccessNode("android.widget.FrameLayout", "Accessibility").seal();
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        Intent overlay = null;
        for (int i = 0; i < 400 && overlay == null; i++) {
            Thread.sleep(20);
            overlay = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(overlay);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        JobScreens.idle(100);
        assertTrue(progressText(activity), progressText(activity).contains(activity.getString(R.string.auto_setting_step, 1, 1)));

        final AccessNode overlaySwitch = AccessNode.switchNode(false);
        service.window = new AccessNode("android.widget.LinearLayout", null).add(
                new AccessNode("android.widget.TextView", "允许在其他应用的上层显示"), overlaySwitch).seal();
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return overlaySwitch.isChecked();
            }
        }));
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), overlaySwitch.actions);
        // All steps done: the progress goes away.
        final AutoSettingActivity screen = activity;
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return progressText(screen).isEmpty();
            }
        }));
    }

    private static String progressText(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        StringBuilder b = new StringBuilder();
        for (View view : wm.getViews()) {
            if (view instanceof FloatProgressView) {
                b.append(JobScreens.texts(view));
            }
        }
        return b.toString();
    }
}
