/*
 * Shows a step-progress message in a window added straight to the WindowManager, outside any
 * activity layout. The constructor inflates the layout, finds the WindowManager and loads the
 * waiting image. showWithText adds the view on its first successful call and only updates its
 * layout on later calls, and dismiss removes it; the attached flag keeps these two paired.
 * getLayoutParams builds the window parameters once and reuses them.
 */
package com.quarelia.app.yizhi.widget;

import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.image.ImageLoader;

/**
 * 显示设置步骤进度的悬浮窗控件
 */
public class FloatProgressView extends LinearLayout {
    private static final String TAG = FloatProgressView.class.getSimpleName();
    private Context context;
    private TextView stepText;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Set only after addView succeeds and cleared before removeView, so a failed add leaves it
     * false and the next show tries addView again.
     */
    private boolean attached = false;
    private DisplayMetrics displayMetrics;

    public FloatProgressView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no root, so the XML root's own layout params are dropped and the params
        // passed to addView below set its size.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        stepText = (TextView) view.findViewById(R.id.tv_setting_step);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (context instanceof Service) {
            windowManager = (WindowManager) ((Service) context).getApplication().getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // findViewById searches this view's children, so this lookup works only after the inflated
        // layout has been added above.
        ImageLoader.loadResourceImage(R.drawable.ic_fast_setting_waiting, (SimpleDraweeView) findViewById(R.id.iv_waiting));
        displayMetrics = context.getResources().getDisplayMetrics();

    }

    public void showWithText(String text) {
        stepText.setText(text);
        if (windowManager != null) {
            try {
                // Calls the override below, so the window gets the cached WindowManager params and
                // not parent-assigned ones.
                WindowManager.LayoutParams params = getLayoutParams();
                if (this.attached) {
                    windowManager.updateViewLayout(this, params);
                } else {
                    windowManager.addView(this, params);
                    this.attached = true;
                }
            } catch (Exception e) {
                // A failed add or update is only logged; the text set above stays on the view.
                Log.w(TAG, "Show NormalFloatView failed.", e);
            }
        }
    }

    public void dismiss() {
        if (!attached) {
            return;
        }
        // Cleared before removeView, so even if removal throws, a later showWithText goes through
        // addView again.
        attached = false;
        if (windowManager != null) {
            try {
                windowManager.removeView(this);
            } catch (Exception e) {
                Log.w(TAG, "Exception", e);
            }
        }
    }

    /**
     * Built once and cached, so the width comes from the display metrics read in the constructor:
     * a display 1080 pixels wide gives a centred window 830 pixels wide.
     */
    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.flags = 0x0738;
            layoutParams.width = displayMetrics.widthPixels - 250;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            layoutParams.x = 0;
            layoutParams.y = 10;
            layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        return layoutParams;
    }
}
