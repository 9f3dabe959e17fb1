/*
 * Shows a schedule reminder as a card in its own system window above other apps. The caller passes
 * text with setData, then show() fills the card through ViewHolder and adds the view to the
 * WindowManager, or updates it if it is already shown. Attaching slides the card up into place.
 * The cancel button, and the delay button after notifying DelayListener, slide the card down and
 * remove it. isShowing records whether the view is currently added and guards both the add and the
 * remove.
 */
package com.quarelia.app.yizhi.schedule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;

/**
 * 悬浮框UI
 *
 */
public class ScheduleFloatView extends LinearLayout {

    private static final String TAG = ScheduleFloatView.class.getSimpleName();

    private Context context;
    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    private LinearLayout container;
    private LinearLayout contentContainer;

    private View contentView;

    /**
     * True between a successful addView and removeFromWindow; decides whether show() adds or
     * updates.
     */
    private boolean isShowing = false;
    /**
     * Reset on each attach; while false, dismiss slides the card out before removing it.
     */
    private boolean animatedIn = false;

    private DisplayMetrics displayMetrics;
    private DelayListener listener;

    private String timeDesc;
    private String content;


    public ScheduleFloatView(Context context, DelayListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_float_notification_parent, null);
        contentContainer = (LinearLayout) container.findViewById(R.id.ll_content_container);
        addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (this.context instanceof Service) {
            windowManager = (WindowManager) ((Service) this.context).getApplication().getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        }
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Only stores the text; nothing changes on screen until the next show().
     */
    public void setData(String content, String timeDesc) {
        this.content = content;
        this.timeDesc = timeDesc;
    }

    /**
     * 更新显示内容
     */
    private void updateContentView() {
        ViewHolder holder;
        // The card is inflated and bound once, with its holder kept in the view tag for reuse on
        // later shows.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_schedule_flow_view, container, false);
            holder.bindViews(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        holder.setData(content, timeDesc);
        // On a repeat show the reused contentView is still a child of contentContainer, and
        // addView throws for a view that already has a parent, so it is detached first.
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        updateContentView();
        // Clears any leftover offset or fade on the container so a repeated show starts fully
        // visible.
        container.setTranslationX(0);
        container.setTranslationY(0);
        container.setAlpha(1f);
        if (windowManager != null) {
            try {
                if (isShowing) {
                    windowManager.updateViewLayout(this, getLayoutParams());
                } else {
                    WindowManager.LayoutParams params = getLayoutParams();
                    // TYPE_TOAST when the desktop card is not available, TYPE_SYSTEM_ERROR
                    // otherwise; the type is chosen only when the view is first added.
                    if (!FloatCardManager.getInstance(context).isCardAvailable()) {
                        params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                    }
                    windowManager.addView(this, params);
                    isShowing = true;
                }
            } catch (Exception e) {
                // If addView fails, isShowing stays false, so the next show tries to add again.
                Log.w(TAG, "Show SmsFloatView failed.", e);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animatedIn = false;
        // 执行入场动画
        animateIn();
    }

    /**
     * 入场动画
     */
    private void animateIn() {
        // The setListener(null) call drops any end listener left on this view's animator by an
        // earlier dismiss.
        float distance = contentContainer.getHeight();
        contentContainer.setTranslationY(distance);
        contentContainer
                .animate()
                .translationY(0)
                .setListener(null)
                .start();
    }

    /**
     * 关闭按钮，退场动画
     */
    private void dismiss() {
        if (!animatedIn) {
            int distance = contentContainer.getHeight();
            contentContainer
                    .animate()
                    .translationY(distance)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            removeFromWindow();
                        }
                    })
                    .start();
        } else {
            removeFromWindow();
        }
    }

    private void removeFromWindow() {
        // isShowing is cleared before removeView, so a second call, e.g. from a repeated tap, does
        // nothing; a failing removeView is only logged.
        if (isShowing) {
            isShowing = false;
            if (windowManager != null) {
                try {
                    windowManager.removeView(ScheduleFloatView.this);
                } catch (Exception e) {
                    Log.w(TAG, "Exception", e);
                }
            }
        }

    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // Built once and cached, so show() and updateViewLayout share this object and the type set
        // in show() persists.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.flags = 2098472;
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.x = 0;
            layoutParams.y = 10;
            layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        /**
         * 根据桌面卡片是否漏出的高度动态改变Y值
         */
        if (!FloatCardManager.getInstance(context).isCardAvailable()) {
            // The y of 10 set above is replaced on every call: status bar height without a desktop
            // card, 0 with one.
            layoutParams.y = DeviceUtils.getStatusBarHeight(context);
        } else {
            layoutParams.y = 0;
        }
        return layoutParams;
    }

    class ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_time_desc)
        TextView tvTimeDesc;

        @BindView(R.id.btn_cancel)
        Button btnCancel;

        @BindView(R.id.btn_delay)
        Button btnDelay;

        void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Listeners are reset on every call. Cancel always dismisses; delay does nothing when no
         * listener was given, otherwise it calls onDelay and then dismisses.
         */
        public void setData(String content, String timeDesc) {
            tvContent.setText(content);
            tvTimeDesc.setText(timeDesc);

            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btnDelay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelay();
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Callback for the delay button, called before the card is dismissed.
     */
    public interface DelayListener {

        void onDelay();

    }
}
