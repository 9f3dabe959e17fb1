// Stand-in for rey5137 Material's com.rey.material.widget.Button (the library is not served): a plain
// android.widget.Button (the library adds a ripple effect).
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
