package com.evrivik.autosetting.manager;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility service callbacks forwarded with the node used for matching.
 */
public interface EventProcessor {

    void onInterrupt();

    void onServiceConnected();

    void onAccessibilityEvent(final AccessibilityEvent event, final AccessibilityNodeInfo info);

}
