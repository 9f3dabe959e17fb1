package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * MagicIndicator navigator drawing one dot per scene in a centred row. Each dot takes the colour
 * its selector gives; the selected dot slides and blends its colour toward the next one while the
 * pager scrolls. Tapping a dot reports its index.
 */
public class SceneCircleNavigator extends View implements IPagerNavigator {

    public interface CircleColorSelector {
        int getCircleColor(int index, boolean isSelected);
    }

    public interface CircleClickListener {
        void onCircleClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int circleCount;
    private int currentIndex;
    private float currentOffset;
    private CircleColorSelector colorSelector;
    private CircleClickListener clickListener;

    public SceneCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = Math.max(0, circleCount);
        if (currentIndex >= this.circleCount) {
            currentIndex = Math.max(0, this.circleCount - 1);
        }
        invalidate();
    }

    public void setCircleColorSelector(CircleColorSelector selector) {
        this.colorSelector = selector;
        invalidate();
    }

    public void setCircleClickListener(CircleClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float circleX(int index) {
        float rowWidth = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        float start = (getWidth() - rowWidth) / 2f;
        return start + radius + index * (radius * 2 + spacing);
    }

    private int colorOf(int index, boolean selected) {
        return colorSelector == null ? 0xFF888888 : colorSelector.getCircleColor(index, selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount == 0) {
            return;
        }
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(colorOf(i, false));
            canvas.drawCircle(circleX(i), y, radius, paint);
        }
        int next = Math.min(currentIndex + 1, circleCount - 1);
        float offset = next == currentIndex ? 0 : currentOffset;
        float x = circleX(currentIndex) + (circleX(next) - circleX(currentIndex)) * offset;
        paint.setColor(ArgbEvaluatorHolder.eval(offset, colorOf(currentIndex, true), colorOf(next, true)));
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The nearest dot to the touch is the one clicked.
            int nearest = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < circleCount; i++) {
                float distance = Math.abs(event.getX() - circleX(i));
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            clickListener.onCircleClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
