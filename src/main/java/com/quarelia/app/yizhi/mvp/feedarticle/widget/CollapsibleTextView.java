package com.quarelia.app.yizhi.mvp.feedarticle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Comment text that is cut to a few lines when it is long, with a "全文" / "收起" toggle below it
 * to show all of it or fold it again. The toggle appears only when the text needs more lines.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setTextColor(0xFF4A90E2);
        toggleView.setVisibility(GONE);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    /**
     * Shows text; expanded tells whether it starts unfolded.
     */
    public void setContentText(String text, TextView.BufferType type, boolean expanded) {
        this.expanded = expanded;
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text, type);
        toggleView.setVisibility(GONE);
        // The line count is known only after the text is laid out.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
    }

    private void applyState() {
        int lines = contentView.getLineCount();
        if (lines <= COLLAPSED_LINES && contentView.getMaxLines() == Integer.MAX_VALUE) {
            toggleView.setVisibility(GONE);
            return;
        }
        toggleView.setVisibility(VISIBLE);
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "全文");
    }
}
