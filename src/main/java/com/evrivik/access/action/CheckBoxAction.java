package com.evrivik.access.action;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrivik.accessibility.NodeUtils;

/**
 * Sets the checkbox beside a text to the expected state: it is clicked only when its checked
 * state differs.
 */
public class CheckBoxAction extends BaseAccessAction {

    private static final String CHECK_BOX_CLASS_NAME = "android.widget.CheckBox";

    private String matchText;
    private boolean expectedChecked = true;
    private AccessibilityNodeInfo checkBoxNode;

    private CheckBoxAction(Context context) {
        super(context);
    }

    @Override
    public int matchNode(int eventType, AccessibilityNodeInfo info) {
        checkBoxNode = findWidgetNearText(info, matchText, CHECK_BOX_CLASS_NAME);
        return matchCheckable(info, matchText, checkBoxNode, expectedChecked);
    }

    @Override
    public void perform() {
        NodeUtils.performClick(checkBoxNode);
        notifyCallback();
    }

    public static class CheckBoxActionBuilder {
        private final CheckBoxAction target;

        public CheckBoxActionBuilder(Context context) {
            target = new CheckBoxAction(context);
        }

        public CheckBoxActionBuilder withMatchText(String matchText) {
            target.matchText = matchText;
            return this;
        }

        public CheckBoxActionBuilder withExpectedChecked(boolean expectedChecked) {
            target.expectedChecked = expectedChecked;
            return this;
        }

        public CheckBoxActionBuilder withOptional(boolean optional) {
            target.optional = optional;
            return this;
        }

        public CheckBoxAction build() {
            return target;
        }
    }
}
