package com.evrivik.access.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrivik.accessibility.NodeUtils;

/**
 * One step of an ActionQueue, run by AutoSettingManager against the nodes of the window the
 * accessibility service sees. matchNode tells what to do with the current node tree, perform does
 * the step and then reports to the callback.
 */
public abstract class BaseAccessAction {

    /**
     * matchNode results: nothing to do yet, scroll further to find the node, the node is already in
     * the wanted state, perform the action now.
     */
    public static final int MATCH_NONE = 0;
    public static final int MATCH_SCROLL = 1;
    public static final int MATCH_DONE = 2;
    public static final int MATCH_PERFORM = 3;

    /**
     * Time the manager waits for a step before it moves on to the next one.
     */
    private static final long DEFAULT_TIMEOUT = 5000L;

    /**
     * How many parent levels above the matched text are searched for its switch or checkbox, so a
     * widget of another list row is not picked.
     */
    private static final int MAX_PARENT_LEVELS = 3;

    protected Context context;
    protected boolean optional;
    protected ActionCallback callback;
    private volatile boolean finished;

    public interface ActionCallback {
        void onComplete();
    }

    protected BaseAccessAction(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @return MATCH_PERFORM, MATCH_DONE, MATCH_SCROLL or MATCH_NONE for the node tree of info
     */
    public abstract int matchNode(int eventType, AccessibilityNodeInfo info);

    /**
     * Does the step found by the last matchNode and then calls notifyCallback.
     */
    public abstract void perform();

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * An optional step waits for a window change before it is matched.
     */
    public boolean getOptional() {
        return optional;
    }

    public long getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public void notifyCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Finds the node showing text and then the nearest node of className: the text node itself,
     * or one in the subtree of one of its first parents. Null when either is missing.
     */
    protected static AccessibilityNodeInfo findWidgetNearText(AccessibilityNodeInfo root, String text,
                                                              String className) {
        AccessibilityNodeInfo textNode = NodeUtils.findNodeByText(root, text);
        if (textNode == null) {
            return null;
        }
        if (TextUtils.equals(className, textNode.getClassName())) {
            return textNode;
        }
        AccessibilityNodeInfo parent = textNode.getParent();
        for (int level = 0; parent != null && level < MAX_PARENT_LEVELS; level++) {
            AccessibilityNodeInfo widget = NodeUtils.findNodeByClassName(parent, className);
            if (widget != null) {
                return widget;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Shared matching of SwitchAction and CheckBoxAction: scroll while the text is not on screen,
     * done when the widget already has the wanted checked state, perform otherwise.
     */
    protected static int matchCheckable(AccessibilityNodeInfo root, String text, AccessibilityNodeInfo widget,
                                        boolean expectedChecked) {
        if (root == null) {
            return MATCH_NONE;
        }
        if (widget == null) {
            return NodeUtils.findNodeByText(root, text) == null ? MATCH_SCROLL : MATCH_NONE;
        }
        return widget.isChecked() == expectedChecked ? MATCH_DONE : MATCH_PERFORM;
    }
}
