/*
 * Forwards accessibility events, interruptions and connection notices from the system to one
 * statically held EventProcessor, and drops them while none is bound. Callers swap the processor
 * in and out through the static bind and unbind methods. AutoSettingActivity binds the
 * auto-setting manager when the user starts the steps, and unbinds it when the steps finish or the
 * screen is destroyed.
 */
package com.quarelia.app.yizhi.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import com.evrivik.autosetting.manager.EventProcessor;

/**
 * 描    述：自动开启服务的辅助功能
 */

public class AutoSettingAccessibilityService extends AccessibilityService {
    /**
     * Static, so the activity can bind a processor without holding a reference to the running
     * service instance.
     */
    private static EventProcessor handler = null;

    public static void bindHandler(EventProcessor provider) {
        handler = provider;
    }

    public static void unbindHandler() {
        handler = null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (handler != null) {
            // The root node of the active window is passed with each event so the processor can
            // inspect the current screen; it may be null when no window is available.
            handler.onAccessibilityEvent(event, getRootInActiveWindow());
        }
    }

    @Override
    public void onInterrupt() {
        if (handler != null) {
            handler.onInterrupt();
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        if (handler != null) {
            handler.onServiceConnected();
        }
    }
}
