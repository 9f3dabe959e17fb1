/*
 * Shows a label menu that slides down over a dimming background. The constructor binds the
 * inflated views with ButterKnife, lays the caller's adapter out in a five-column grid with
 * one-pixel dividers, and wires the edit button to toggle edit mode. slideIn and slideOut move the
 * container's translationY over 500 ms while fading the background, and a tap on the background
 * runs slideOut. slideIn saves targetY, which slideOut uses as its start. shown changes only when
 * an animation ends, and an optional OnDismissListener hears each slide-out start and end.
 */
package com.quarelia.app.yizhi.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DensityUtils;

/**
 * 收藏页的自定义标签弹窗
 */
public class TopCustomLabelMenuView extends LinearLayout {

    @BindView(R.id.rl_collect_label_menu_container)
    RelativeLayout mContainer;
    @BindView(R.id.rv_label_menu)
    RecyclerView mRvLabelMenu;
    @BindView(R.id.view_background)
    View mBackground;
    @BindView(R.id.tv_label_menu_edit)
    TextView mTvEdit;

    /**
     * Saved by slideIn and used as slideOut's start; before any slideIn it is 0.
     */
    private int targetY;
    private boolean editMode;
    /**
     * Flips only in the end callbacks, so it keeps its old value while either animation is still
     * running.
     */
    private boolean shown;
    private OnDismissListener dismissListener;

    public interface OnEditModeListener {
        void onEditModeChanged(boolean editMode);
    }

    public TopCustomLabelMenuView(Context context, RecyclerView.Adapter collectLabelMenuAdapter, final OnEditModeListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_collect_label_menu, null);
        // Binds against contentView, which is added to this view only at the end of the
        // constructor; the bound fields are used right away below.
        ButterKnife.bind(this, contentView);
        mRvLabelMenu.setLayoutManager(new GridLayoutManager(context, 5));
        mRvLabelMenu.addItemDecoration(new DividerItemDecoration(context));
        mRvLabelMenu.setAdapter(collectLabelMenuAdapter);
        mTvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs first, so the listener receives the mode after the change.
                toggleEditMode();
                if (listener != null) {
                    listener.onEditModeChanged(editMode);
                }
            }
        });
        addView(contentView);
    }

    public void toggleEditMode() {
        if (editMode) {
            mTvEdit.setText(R.string.collect_label_menu_edit);
            editMode = false;
        } else {
            mTvEdit.setText(R.string.collect_label_menu_complete);
            editMode = true;
        }
    }

    public boolean getShown() {
        return shown;
    }

    public void slideIn(int targetY) {
        this.targetY = targetY;
        // Starts one and a half container heights above its place: a 200-pixel container slides
        // from -300 to targetY. If the container has not been laid out yet its height is 0, and
        // the slide starts at 0.
        ValueAnimator animator = ValueAnimator.ofFloat(-(int)(mContainer.getHeight() * 1.5), this.targetY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mContainer.setTranslationY((float) animation.getAnimatedValue());
                // Alpha is elapsed time over duration, so the fade is linear in time while the
                // translation follows the animator's default easing: 250 ms into 500 ms gives
                // alpha 0.5.
                double alpha = Double.valueOf(animation.getCurrentPlayTime()) / animation.getDuration();
                mBackground.setAlpha((float) alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // shown turns true only when the slide-in finishes.
                shown = true;
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    public void slideOut() {
        int height = mContainer.getHeight();
        // Ends one container height above its place, a shorter path than slide-in's start at one
        // and a half heights.
        ValueAnimator animator = ValueAnimator.ofFloat(targetY, -height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mContainer.setTranslationY((float) animation.getAnimatedValue());
                // Remaining time over duration fades from 1 to 0: 125 ms into 500 ms gives alpha
                // 0.75.
                double alpha = Double.valueOf(animation.getDuration() - animation.getCurrentPlayTime()) / animation.getDuration();
                mBackground.setAlpha((float) alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shown = false;
                if (dismissListener != null) {
                    dismissListener.onDismissEnd();
                }
            }
        });
        // onDismissStart runs at once, before the animation starts. onDismissEnd runs only after
        // it ends and shown is false.
        if (dismissListener != null) {
            dismissListener.onDismissStart();
        }
        animator.setDuration(500);
        animator.start();
    }

    /**
     * The bound click listener in TopCustomLabelMenuView$$ViewBinder calls this; only the
     * background id leads to slideOut.
     */
    @OnClick(R.id.view_background)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_background:
                slideOut();
                break;
        }
    }

    public interface OnDismissListener {
        void onDismissStart();
        void onDismissEnd();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;
        private int dividerInset;

        private DividerItemDecoration(Context context) {
            // The divider is drawn from a colour resource. The left inset is 4 dp converted to
            // pixels by DensityUtils.
            divider = ContextCompat.getDrawable(context, R.color.custom_label_menu_divide_line_color);
            dividerInset = DensityUtils.dip2px(context, 4);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawDividers(c, parent);
        }

        private void drawDividers(Canvas c, RecyclerView parent) {
            // Each divider runs from the left padding plus the inset to the right padding edge,
            // whatever column the child is in.
            int left = parent.getPaddingLeft() + dividerInset;
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // A null child ends the loop, so no children after it get a divider.
                if (child == null) {
                    break;
                }
                final RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                // Draws a one-pixel line just below each visible child's bottom margin. In the
                // five-column grid, children of one row with equal bottoms draw the same line.
                final int top = child.getBottom() + layoutParams.bottomMargin;
                final int bottom = top  + 1;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Position of the last item in the adapter's current count, compared against each
            // view's layout position.
            final int itemPosition = state.getItemCount() - 1;
            if (parent.getChildLayoutPosition(view) == itemPosition) {
                // Only the item whose layout position equals state.getItemCount() - 1 gets no right offset.
                outRect.set(0, 0, 0, 0);
            } else {
                // Every other item gets one pixel of right offset, which leaves room between
                // columns.
                outRect.set(0, 0, 1, 0);
            }
        }
    }
}
