/*
 * Static helpers that search an accessibility node tree by exact text, view id or leaf class name,
 * and then act on a found node. A node can be clicked directly or through its nearest clickable
 * ancestor, and every scrollable node in a subtree can be scrolled forward. Each search returns
 * null for a null root or an empty key.
 */
package com.evrivik.accessibility;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public class NodeUtils {

    public static AccessibilityNodeInfo findNodeByText(AccessibilityNodeInfo rootNode, String text) {
        if (rootNode == null || TextUtils.isEmpty(text)) {
            return null;
        }

        AccessibilityNodeInfo node = null;
        // The platform text search may return nodes whose text only contains the key, so each hit
        // is checked for exact equality and the first exact match wins; searching "OK" skips a
        // node reading "OK button".
        List<AccessibilityNodeInfo> foo = rootNode.findAccessibilityNodeInfosByText(text);
        if (foo != null && !foo.isEmpty()) {
            for (AccessibilityNodeInfo item : foo) {
                if (TextUtils.equals(text, item.getText())) {
                    node = item;
                    break;
                }
            }
        }

        return node;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static AccessibilityNodeInfo findNodeByViewId(AccessibilityNodeInfo rootNode, String id) {
        if (rootNode == null || TextUtils.isEmpty(id)) {
            return null;
        }

        AccessibilityNodeInfo node = null;
        List<AccessibilityNodeInfo> foo = rootNode.findAccessibilityNodeInfosByViewId(id);
        if (foo != null && !foo.isEmpty()) {
            // Only the first match is returned; later nodes with the same id are ignored.
            node = foo.get(0);
        }

        return node;
    }

    public static AccessibilityNodeInfo findNodeByClassName(AccessibilityNodeInfo rootNode, String target) {
        if (rootNode == null || TextUtils.isEmpty(target)) {
            return null;
        }

        AccessibilityNodeInfo node = null;

        // Depth-first search that compares class names only on leaves, so a parent whose own class
        // matches is never returned; the first matching leaf in child order wins.
        if (rootNode.getChildCount() == 0) {
            // A leaf with a null class name simply does not match.
            if (TextUtils.equals(target, rootNode.getClassName())) {
                node = rootNode;
            }
        } else {
            for (int i = 0; i < rootNode.getChildCount(); i++) {
                // Null children are skipped, so a missing child does not stop the search of its
                // siblings.
                if (rootNode.getChild(i) != null) {
                    AccessibilityNodeInfo foo = findNodeByClassName(rootNode.getChild(i), target);
                    if (foo != null) {
                        node = foo;
                        break;
                    }
                }
            }
        }

        return node;
    }

    public static void performClick(AccessibilityNodeInfo target) {
        if (target == null) {
            return;
        }

        if (target.isClickable()) {
            target.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            return;
        }

        // Walks up to the nearest clickable ancestor and clicks only that one; if no ancestor is
        // clickable, nothing happens.
        AccessibilityNodeInfo parent = target.getParent();
        while (parent != null) {
            if (parent.isClickable()) {
                parent.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                break;
            }
            parent = parent.getParent();
        }
    }

    public static void scrollForward(AccessibilityNodeInfo target) {
        if (target == null) {
            return;
        }

        // Scrolls this node and then recurses into every child, so nested scrollable containers
        // each get their own forward scroll.
        if (target.isScrollable()) {
            target.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }

        if (target.getChildCount() > 0) {
            for (int i = 0; i < target.getChildCount(); i++) {
                if (target.getChild(i) != null) {
                    scrollForward(target.getChild(i));
                }
            }
        }
    }
}
