package com.evrivik.tools.common.log.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrivik.tools.common.log.ResourceIds;

/**
 * Lets an activity's content draw under the status bar (KitKat and later) and keeps the layout
 * clear of it through fitsSystemWindows.
 */
public class StatusBarHelper {

    /**
     * Alpha of the dark view laid over the status bar by setup, 0 (none) to 255 (black).
     */
    static final int DEFAULT_ALPHA = 112;

    /**
     * Transparent status bar plus a half-dark view over it, so light content stays readable.
     */
    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        applyStatusBar(activity);
        addTranslucentView(activity, DEFAULT_ALPHA);
    }

    /**
     * Transparent status bar; the root view of the content keeps its place below it.
     */
    public static void applyStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Puts (or updates) a status-bar-high black view with the given alpha on top of the window
     * content.
     */
    static void addTranslucentView(Activity activity, int alpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = contentView.findViewById(ResourceIds.Ids.statusbarutil_translucent_view);
        if (view == null) {
            view = createStatusBarView(activity, Color.argb(alpha, 0, 0, 0));
            view.setId(ResourceIds.Ids.statusbarutil_translucent_view);
            contentView.addView(view);
        } else {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    static View createStatusBarView(Activity activity, int color) {
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
