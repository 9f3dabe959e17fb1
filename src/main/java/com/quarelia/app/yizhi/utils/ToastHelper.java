/*
 * Keeps one application-wide Toast and reuses it, so each new message replaces the text of that
 * toast in place instead of queueing another.
 */
package com.quarelia.app.yizhi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private final Toast toast;
    private static volatile ToastHelper instance = null;

    /**
     * Double-checked locking on the volatile field creates the instance once. Contexts passed on
     * later calls are ignored, and only the application context of the first call is kept.
     */
    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("ShowToast")
    private ToastHelper(Context context) {
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public void showToast(CharSequence content) {
        toast.setText(content);
        toast.show();
    }

    public void showToast(int contentId) {
        toast.setText(contentId);
        toast.show();
    }
}
