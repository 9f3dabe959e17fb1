package com.evrivik.access.action;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrivik.accessibility.NodeUtils;

/**
 * Clicks the node showing a text, or its nearest clickable parent when the text itself is not
 * clickable.
 */
public class TextClickAction extends BaseAccessAction {

    private String matchText;
    private AccessibilityNodeInfo targetNode;

    private TextClickAction(Context context) {
        super(context);
    }

    /**
     * Perform when the text is on screen, otherwise scroll further to find it.
     */
    @Override
    public int matchNode(int eventType, AccessibilityNodeInfo info) {
        if (info == null) {
            return MATCH_NONE;
        }
        targetNode = NodeUtils.findNodeByText(info, matchText);
        return targetNode != null ? MATCH_PERFORM : MATCH_SCROLL;
    }

    @Override
    public void perform() {
        NodeUtils.performClick(targetNode);
        notifyCallback();
    }

    public static class TextClickActionBuilder {
        private final TextClickAction target;

        public TextClickActionBuilder(Context context) {
            target = new TextClickAction(context);
        }

        public TextClickActionBuilder withMatchText(String matchText) {
            target.matchText = matchText;
            return this;
        }

        public TextClickActionBuilder withOptional(boolean optional) {
            target.optional = optional;
            return this;
        }

        public TextClickActionBuilder withCallback(ActionCallback callback) {
            target.callback = callback;
            return this;
        }

        public TextClickAction build() {
            return target;
        }
    }
}
