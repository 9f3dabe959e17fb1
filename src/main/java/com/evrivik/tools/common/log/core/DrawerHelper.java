package com.evrivik.tools.common.log.core;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrivik.tools.common.log.ResourceIds;

/**
 * Status bar for a screen whose root is a DrawerLayout: the drawer slides under a transparent
 * status bar, while the content gets a status-bar-high view in the theme's colorPrimary.
 */
public class DrawerHelper {

    public static void bind(Activity activity, DrawerLayout drawerLayout) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        StatusBarHelper.transparentStatusBar(activity);
        int color = resolveColorPrimary(activity);
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        View fakeStatusBarView = contentLayout.findViewById(ResourceIds.Ids.statusbarutil_fake_status_bar_view);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            fakeStatusBarView.setBackgroundColor(color);
        } else {
            View statusBarView = StatusBarHelper.createStatusBarView(activity, color);
            statusBarView.setId(ResourceIds.Ids.statusbarutil_fake_status_bar_view);
            contentLayout.addView(statusBarView, 0);
        }
        // A content layout that is not a LinearLayout stacks its children, so the child below the
        // fake view is pushed down by the status-bar height.
        if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
            contentLayout.getChildAt(1).setPadding(0, StatusBarHelper.getStatusBarHeight(activity), 0, 0);
        }
        drawerLayout.setFitsSystemWindows(false);
        contentLayout.setFitsSystemWindows(false);
        contentLayout.setClipToPadding(true);
        View drawer = drawerLayout.getChildAt(1);
        if (drawer != null) {
            drawer.setFitsSystemWindows(false);
        }
    }

    private static int resolveColorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        int attr = activity.getResources().getIdentifier("colorPrimary", "attr", activity.getPackageName());
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true)) {
            return value.data;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            return value.data;
        }
        return 0xFF000000;
    }
}
