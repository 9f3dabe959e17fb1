/*
 * Drops a label list down over a dimmed background and slides it away again, driving both with 500
 * ms value animators. show records the resting Y offset, slides the RecyclerView in from above and
 * fades the background in. hide slides the list from that same offset back up and fades the
 * background out. A tap on the background calls hide. The shown flag changes only when an
 * animation ends, hide reports its start and end to a DismissListener, and both calls open or
 * close a tracking page with TrackerImpl.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.FeedsLabelMenuAdapter;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.DensityUtils;

public class LabelMenuView extends LinearLayout {

    private DismissListener dismissListener;
    @BindView(R.id.rv_label_menu)
    RecyclerView mRvLabelMenu;

    @BindView(R.id.view_background)
    View mBackground;

    private int shownTranslation;
    private boolean shown;

    public LabelMenuView(Context context, FeedsLabelMenuAdapter adapter) {
        super(context);
        // Inflating with a null parent drops the layout root's layout_ attributes, so addView
        // below gives it this LinearLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feeds_label_menu, null);

        ButterKnife.bind(this, view);

        mRvLabelMenu.setLayoutManager(new LinearLayoutManager(context));
        mRvLabelMenu.setAdapter(adapter);
        // 66 is a left inset in dp, which the decoration converts to pixels through DensityUtils.
        mRvLabelMenu.addItemDecoration(new DividerItemDecoration(context, 66));

        addView(view);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isMenuShown() {
        // Stays false while the show animation runs and becomes true only when it ends.
        return shown;
    }

    public void show(int translationY) {
        this.shownTranslation = translationY;
        int height = mRvLabelMenu.getHeight();

        // The list starts one and a half heights above its resting place: with a 400 px list and
        // translationY 100 it moves from -600 to 100. getHeight is 0 before layout, so the first
        // show may only fade in at the resting offset.
        ValueAnimator animator = ValueAnimator.ofFloat(-(int) (1.5 * height), shownTranslation);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRvLabelMenu.setTranslationY((float) animation.getAnimatedValue());

                // Alpha follows elapsed time rather than the animated value, so it rises linearly
                // from 0 to 1 even when the slide is eased.
                double alpha = Double.valueOf(animation.getCurrentPlayTime()) / animation.getDuration();

                mBackground.setAlpha((float) alpha);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shown = true;
            }
        });

        animator.setDuration(500);
        animator.start();

        TrackerImpl.getInstance(getContext()).beginPage("page_feeds_flow_label_menu");
    }

    public void hide() {
        int height = mRvLabelMenu.getHeight();

        ValueAnimator animator = ValueAnimator.ofFloat(shownTranslation, -height);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRvLabelMenu.setTranslationY((float) animation.getAnimatedValue());

                // The mirror of show's fade: 1 at the start and 0 after 500 ms.
                double alpha = Double.valueOf(animation.getDuration() - animation.getCurrentPlayTime()) / animation.getDuration();

                mBackground.setAlpha((float) alpha);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (dismissListener != null) {
                    dismissListener.onHidden();
                    shown = false;
                }
            }
        });

        // onHiding fires at once, before the slide starts, while onHidden waits for the animation
        // to end.
        if (dismissListener != null) {
            dismissListener.onHiding();
        }

        animator.setDuration(500);
        animator.start();

        TrackerImpl.getInstance(getContext()).endPage("page_feeds_flow_label_menu");
    }

    @OnClick({
            R.id.view_background
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_background:
                hide();
                break;
        }
    }

    public interface DismissListener {
        void onHiding();

        void onHidden();
    }

    /**
     * Paints a 1 px line in the divider color under each visible row, inset on the left, and sets
     * item offsets per position.
     */
    private class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;
        private int leftPadding = 0;

        private DividerItemDecoration(Context context, int leftPadding) {
            this.divider = ContextCompat.getDrawable(context, R.color.divide_line_color);
            this.leftPadding = DensityUtils.dipToPx(context, leftPadding);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawDividers(c, parent);
        }

        private void drawDividers(Canvas c, RecyclerView parent) {
            int left = parent.getPaddingLeft() + leftPadding;
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (child == null) {
                    break;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line sits just below the child's bottom margin, and bottom is top + 1, so it
                // is exactly one pixel high.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + 1;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int lastPosition = state.getItemCount() - 1;
            int adapterIndex = parent.getChildLayoutPosition(view);
            // Every item except the last gets a 1 px offset on its right. The last item, found by
            // comparing its layout position with the state's item count, gets none.
            if (adapterIndex == lastPosition)
                outRect.set(0, 0, 0, 0);
            else
                outRect.set(0, 0, 1, 0);
        }
    }
}
