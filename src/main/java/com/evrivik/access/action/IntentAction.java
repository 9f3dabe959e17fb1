package com.evrivik.access.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Opens a settings screen. It needs no node, so it is performed as soon as it is reached.
 */
public class IntentAction extends BaseAccessAction {

    private String action;
    private String packageName;
    private String className;
    private Uri data;

    private IntentAction(Context context) {
        super(context);
    }

    @Override
    public int matchNode(int eventType, AccessibilityNodeInfo info) {
        return MATCH_PERFORM;
    }

    /**
     * Starts the screen in a new task, since the context is the application's. A package without
     * a class only restricts the action to that package.
     */
    @Override
    public void perform() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            intent.setClassName(packageName, className);
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (data != null) {
            intent.setData(data);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        notifyCallback();
    }

    public static class IntentActionBuilder {
        private final IntentAction target;

        public IntentActionBuilder(Context context) {
            target = new IntentAction(context);
        }

        public IntentActionBuilder withAction(String action) {
            target.action = action;
            return this;
        }

        public IntentActionBuilder withPackageName(String packageName) {
            target.packageName = packageName;
            return this;
        }

        public IntentActionBuilder withClassName(String className) {
            target.className = className;
            return this;
        }

        public IntentActionBuilder withData(Uri data) {
            target.data = data;
            return this;
        }

        public IntentAction build() {
            return target;
        }
    }
}
