package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text view whose left drawable and text are centred together as one group, as on the article
 * page's collect / share / like / comment buttons.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    /**
     * Sets the drawable at the left of the text, keeping the other compound drawables.
     */
    public void setDrawableLeft(int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Shifts the canvas so that drawable, padding and text sit in the middle of the view.
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            if (free > 0) {
                canvas.save();
                canvas.translate(free / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
