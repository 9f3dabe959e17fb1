/*
 * Builds a popup that shows one guide image, given as a drawable resource id, in a wrap-content
 * window with a colour background. Touches outside the popup are delivered to it.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quarelia.app.yizhi.R;

/**
 * 新手指导弹窗
 */

public class NewbieGuidePopupWindow extends PopupWindow {

    public NewbieGuidePopupWindow(Context context, int resId) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.layout_newbie_guide_popup_window, null);
        setContentView(contentView);
        // The background drawable is loaded from a colour resource through ContextCompat.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.label_menu_popup_window_background_color));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_newbie_guide_popup);
        // resId must name a drawable, since it is set straight on the image view.
        imageView.setImageResource(resId);
        setOutsideTouchable(true);
    }

}
