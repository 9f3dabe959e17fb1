/*
 * Builds a focusable popup holding a grid of icons supplied by PersonalIconAdapter. Item clicks go
 * straight to the listener the caller passes in; nothing in this class dismisses the popup on a
 * click, so that is up to the listener.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.PersonalIconAdapter;

public class PersonalIconPopupWindow extends PopupWindow {
    public PersonalIconPopupWindow(Context context,
                                   AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.layout_personal_icon_grid, null);
        setContentView(contentView);
        PersonalIconAdapter adapter = new PersonalIconAdapter(context);
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_personal_icon);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(onItemClickListener);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable serves as the background, so the popup has a background drawable
        // set even though it paints nothing.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
    }
}
