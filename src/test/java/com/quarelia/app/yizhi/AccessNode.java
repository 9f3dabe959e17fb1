package com.quarelia.app.yizhi;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a settings window as the accessibility service sees it, made in the test: text,
 * class, children and parent, text search over the subtree (Robolectric answers that search with
 * nothing), and the actions performed on it (a click on a checkable node toggles it, as the
 * system switch does). Not a test.
 */
public class AccessNode extends AccessibilityNodeInfo {

    private final List<AccessNode> children = new ArrayList<>();
    private AccessNode parent;
    public final List<Integer> actions = new ArrayList<>();

    public AccessNode(String className, String text) {
        setClassName(className);
        setText(text);
        setEnabled(true);
        setVisibleToUser(true);
    }

    public static AccessNode switchNode(boolean checked) {
        AccessNode node = new AccessNode("android.widget.Switch", null);
        node.setCheckable(true);
        node.setChecked(checked);
        node.setClickable(true);
        return node;
    }

    public AccessNode add(AccessNode... nodes) {
        for (AccessNode node : nodes) {
            children.add(node);
            node.parent = this;
        }
        return this;
    }

    /** Seals the subtree, as the system hands nodes to a service. */
    public AccessNode seal() {
        for (AccessNode child : children) {
            child.seal();
        }
        setSealed(true);
        return this;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public AccessibilityNodeInfo getChild(int index) {
        return children.get(index);
    }

    @Override
    public AccessibilityNodeInfo getParent() {
        return parent;
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        collect(text, found);
        return found;
    }

    private void collect(String text, List<AccessibilityNodeInfo> found) {
        if (getText() != null && getText().toString().contains(text)) {
            found.add(this);
        }
        for (AccessNode child : children) {
            child.collect(text, found);
        }
    }

    @Override
    public boolean performAction(int action) {
        actions.add(action);
        if (action == ACTION_CLICK && isCheckable()) {
            setSealed(false);
            setChecked(!isChecked());
            setSealed(true);
        }
        return true;
    }
}
