package com.evrivik.access.action;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrivik.accessibility.NodeUtils;

/**
 * Sets the switch beside a text to the expected state: it is clicked only when its checked state
 * differs. Vendor switches are found by their own class name.
 */
public class SwitchAction extends BaseAccessAction {

    private String matchText;
    private String switchClassName = "android.widget.Switch";
    private boolean expectedChecked = true;
    private AccessibilityNodeInfo switchNode;

    private SwitchAction(Context context) {
        super(context);
    }

    @Override
    public int matchNode(int eventType, AccessibilityNodeInfo info) {
        switchNode = findWidgetNearText(info, matchText, switchClassName);
        return matchCheckable(info, matchText, switchNode, expectedChecked);
    }

    @Override
    public void perform() {
        NodeUtils.performClick(switchNode);
        notifyCallback();
    }

    public static class SwitchActionBuilder {
        private final SwitchAction target;

        public SwitchActionBuilder(Context context) {
            target = new SwitchAction(context);
        }

        public SwitchActionBuilder withMatchText(String matchText) {
            target.matchText = matchText;
            return this;
        }

        public SwitchActionBuilder withSwitchClassName(String switchClassName) {
            target.switchClassName = switchClassName;
            return this;
        }

        public SwitchActionBuilder withExpectedChecked(boolean expectedChecked) {
            target.expectedChecked = expectedChecked;
            return this;
        }

        public SwitchActionBuilder withOptional(boolean optional) {
            target.optional = optional;
            return this;
        }

        public SwitchActionBuilder withCallback(ActionCallback callback) {
            target.callback = callback;
            return this;
        }

        public SwitchAction build() {
            return target;
        }
    }
}
