/*
 * Draws a vertical column of letters, centred as a block in the view, and reports which letter a
 * finger is over. init loads the letters, colors, text sizes and a fixed per-letter height from
 * resources, then lets XML attributes override them. onDraw places each letter in its own slot and
 * uses the chosen style for indexes between startIndex and endIndex. dispatchTouchEvent maps the
 * touch Y back to a slot using the same topOffset and itemHeight. It calls the listener when the
 * slot changes and when touching starts or stops.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quarelia.app.yizhi.R;

import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {

    // 触摸事件
    private OnQuickSideBarTouchListener touchListener;
    // 字母列表
    private List<String> letters;
    private int textColor;
    private int chooseTextColor;
    /**
     * startIndex and endIndex are inclusive and both start at 0, so the first letter is drawn
     * highlighted until setHighlightRange is called.
     */
    private int startIndex;
    private int endIndex;
    private float textSize;
    private float chooseTextSize;
    /**
     * -1 means no letter is touched. It is reset on ACTION_UP, so the next press on the same
     * letter is reported again.
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();
    private float topOffset;
    private int viewWidth;
    private int viewHeight;
    private float itemHeight;
    private Rect textBounds = new Rect();

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // 非编辑模式下才读取资源
        if (!isInEditMode()) {
            // 获得用于描画的字母
            letters = Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters));
            // 获得字体颜色
            textColor = context.getResources().getColor(android.R.color.black);
            // 获得被选中的字体颜色
            chooseTextColor = context.getResources().getColor(android.R.color.black);
            // 获得字体大小
            textSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebar);
            // 获得被选中字体大小
            chooseTextSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebar_choose);
            // 获得每个字母的高度
            itemHeight = context.getResources().getDimension(R.dimen.height_quicksidebaritem);
            // 获得配置属性
            if (attrs != null) {
                // Attributes override the resource defaults, and an attribute that is not set
                // keeps the value read above. None of this runs in edit mode, where letters stays
                // null.
                TypedArray typedArray = getContext()
                        .obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
                // Text颜色
                textColor = typedArray.getColor(0, textColor);
                // 被选中字颜色
                chooseTextColor = typedArray.getColor(2, chooseTextColor);
                // text大小
                textSize = typedArray.getDimension(3, textSize);
                // 被选中text大小
                chooseTextSize = typedArray.getDimension(4, chooseTextSize);
                // 字母高度
                itemHeight = typedArray.getDimension(5, itemHeight);
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获得高
        viewHeight = getHeight();
        // 获得总宽度
        viewWidth = getWidth();
        // Centres the letter block vertically: with a 1000 px view, 26 letters and 30 px items,
        // the block is 780 px tall and starts 110 px down.
        topOffset = (viewHeight - letters.size() * itemHeight) / 2.0F;
        // 循环画字母
        for (int i = 0; i < letters.size(); i++) {
            // Each letter is centred horizontally and placed in its own itemHeight slot. Its Y is
            // topOffset + i * itemHeight plus half the leftover space after the measured text
            // height, truncated to an int.
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i >= startIndex && i <= endIndex) {
                paint.setColor(chooseTextColor);
                paint.setFakeBoldText(true);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextSize(chooseTextSize);
            }
            // 测量字母长度
            paint.getTextBounds(letters.get(i), 0, letters.get(i).length(), textBounds);
            // 宽度居中
            float xPos = (int) ((viewWidth - textBounds.width()) * 0.5);
            // 高度居中
            float yPos = topOffset + (itemHeight * i + (int) ((itemHeight - textBounds.height()) * 0.5));
            // 画出字母
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // reset clears the bold, typeface and size set for a highlighted letter, so the next
            // letter starts from the plain style set at the top of the loop.
            paint.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight and getWidth return the size from the last layout, which is 0 on the first
        // measure. onDraw recomputes topOffset from the laid-out size before drawing with it.
        viewHeight = getHeight();
        viewWidth = getWidth();
        topOffset = (viewHeight - letters.size() * itemHeight) / 2.0F;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 获得y坐标
        float y = event.getY();
        int previousIndex = currentIndex;
        // 获得当前滑动到的字母的index
        int touchedIndex = (int) ((y - topOffset) / itemHeight);
        switch (action) {
            // Lifting the finger clears the touched slot and reports that touching has stopped.
            case MotionEvent.ACTION_UP:
                currentIndex = -1;
                if (touchListener != null) {
                    touchListener.onTouchingChanged(false);
                }
                invalidate();
                break;
            default:
                // Moves within the same slot are ignored. A slot outside the list leaves
                // currentIndex unchanged but still triggers a redraw.
                if (previousIndex != touchedIndex) {
                    if (touchedIndex >= 0 && touchedIndex < letters.size()) {
                        currentIndex = touchedIndex;
                        if (touchListener != null) {
                            Rect rect = new Rect();
                            paint.getTextBounds(letters.get(currentIndex), 0, letters.get(currentIndex).length(), rect);
                            // The Y passed to the listener uses the same slot-centring formula as
                            // onDraw.
                            float yPos = topOffset + (itemHeight * currentIndex + (int) ((itemHeight - rect.height()) * 0.5));
                            touchListener.onLetterChanged(letters.get(touchedIndex), currentIndex, yPos);
                        }
                    }
                    invalidate();
                }
                // On ACTION_DOWN, the letter change above is reported before
                // onTouchingChanged(true).
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (touchListener != null) {
                        touchListener.onTouchingChanged(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchListener != null) {
                        touchListener.onTouchingChanged(true);
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture, including moves and the final
        // up, coming to this view.
        return true;
    }

    public OnQuickSideBarTouchListener getListener() {
        return touchListener;
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        touchListener = listener;
    }

    public List<String> getLetters() {
        return this.letters;
    }

    public void setTextColorChoose(int chooseTextColor) {
        this.chooseTextColor = chooseTextColor;
        this.invalidate();
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        this.invalidate();
    }

    /**
     * 手指滑动到字母的回调
     */
    public interface OnQuickSideBarTouchListener {
        /**
         * @param letter       被选中的字母
         * @param position     被选中的字母在整个字符串数组中的索引
         * @param itemPosition 被选中的字母所在item的竖直坐标
         */
        void onLetterChanged(String letter, int position, float itemPosition);

        /**
         * 手指按在sidebar上或者拿开
         */
        void onTouchingChanged(boolean isTouching);
    }

    /**
     * Both ends are inclusive, and a start greater than the end highlights nothing.
     */
    public void setHighlightRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.invalidate();
    }
}
