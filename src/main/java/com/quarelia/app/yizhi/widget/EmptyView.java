/*
 * Shows an empty-state row made of an icon, a message and a share button, whose texts and image
 * can be set from XML attributes. Every constructor calls setup, which inflates the layout into
 * this horizontal LinearLayout and then applies any attributes given. Callers attach the share
 * action through setOnShareClickListener.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;

public class EmptyView extends LinearLayout {

    private TextView shareButton;

    public EmptyView(Context context) {
        super(context);
        setup(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(context, R.layout.layout_empty_view, this);
        setBackgroundResource(android.R.color.transparent);
        TextView contentDescription = (TextView) findViewById(R.id.tv_empty_content);

        shareButton = (TextView) findViewById(R.id.tv_share);

        ImageView icon = (ImageView) findViewById(R.id.iv_icon);
        if (attrs != null) {
            // Attributes are read through the theme with no default style, so the defStyleAttr
            // given to the three-argument constructor has no effect on these values.
            TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);

            try {
                String description = typedArray.getString(1);
                // An empty or missing attribute keeps the text from the layout. Index 1 supplies
                // the message, 2 the share label and 0 the icon.
                if (!TextUtils.isEmpty(description)) {
                    contentDescription.setText(description);
                }

                String shareTitle = typedArray.getString(2);
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareButton.setText(shareTitle);
                }

                Drawable image = typedArray.getDrawable(0);
                if (image != null) {
                    icon.setImageDrawable(image);
                }
            } finally {
                // recycle runs in finally, so the typed array is given back even if a lookup
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        // shareButton is null only when the layout has no tv_share view, and in that case the
        // listener is dropped.
        if (shareButton != null) {
            shareButton.setOnClickListener(listener);
        }
    }

}
