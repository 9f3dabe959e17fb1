package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;

/**
 * Label menu that slides over the right side of the screen: the labels (the caller's adapter)
 * above a "new label" row that calls the listener. Touching outside dismisses it.
 */
public class RightSideLabelMenuPopupWindow extends PopupWindow {

    public interface OnAddLabelClickListener {
        void onAddLabelClick();
    }

    public RightSideLabelMenuPopupWindow(Context context, RecyclerView.Adapter adapter, final OnAddLabelClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        RecyclerView labelList = new RecyclerView(context);
        labelList.setLayoutManager(new LinearLayoutManager(context));
        labelList.setAdapter(adapter);
        content.addView(labelList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView addLabel = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        addLabel.setPadding(padding, padding, padding, padding);
        addLabel.setGravity(Gravity.CENTER_VERTICAL);
        addLabel.setText(R.string.lbl_new_label);
        addLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddLabelClick();
                }
            }
        });
        content.addView(addLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // Two thirds of the screen width, the full height.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for touches outside to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
