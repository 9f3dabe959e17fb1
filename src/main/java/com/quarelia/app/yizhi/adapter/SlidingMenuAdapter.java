/*
 * Fills a side menu list with rows that show an icon and a title, each with an optional click
 * action. addItem wraps the values in a menu item and appends it; the base adapter then picks the
 * holder from the item's view type and binds it. Rows without a listener are disabled.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;

/**
 * 侧边菜单
 */
public class SlidingMenuAdapter extends BaseItemAdapter {

    private static final int VIEW_TYPE_MENU_ITEM = 0;
    private static final int VIEW_TYPE_DIVIDER = 1;

    public SlidingMenuAdapter(final Context context) {
        // Uses the base constructor without context or skin listener, so both arrive as null in
        // bindView; the holders here ignore them. The count of 2 covers types 0 and 1.
        super(LayoutInflater.from(context), 2);
    }

    @Override
    protected ItemViewHolder createViewHolder(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_MENU_ITEM:
                return new SlidingMenuItemViewHolder();
            case VIEW_TYPE_DIVIDER:
                return new SlidingDividerViewHolder();
            default:
                return null;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Same rule as the base class: a row is enabled only when its item has a listener.
        return getItemAt(position).isActionable();
    }

    public void addItem(int iconResId, String title, ItemActionListener listener) {
        addItem(new SlidingMenuItem(iconResId, title, listener));
    }

    private static class SlidingMenuItem extends BaseItem {

        private int iconResId;
        private String title;

        SlidingMenuItem(int iconResId, String title, ItemActionListener listener) {
            super(listener);
            this.iconResId = iconResId;
            this.title = title;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_MENU_ITEM;
        }
    }

    private class SlidingMenuItemViewHolder implements ItemViewHolder {

        private TextView titleView;
        private ImageView iconView;

        @Override
        public View createView(ViewGroup parent) {
            View root = inflate2(R.layout.sliding_menu_item, parent, false);

            // Views are looked up once per inflated row and reused on each bind.
            titleView = (TextView) root.findViewById(R.id.title);
            iconView = (ImageView) root.findViewById(R.id.icon);

            return root;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            // Both fields are set on every bind, so a recycled row shows the current item's title
            // and icon.
            titleView.setText(((SlidingMenuItem) item).getTitle());
            iconView.setImageResource(((SlidingMenuItem) item).getIconResId());
        }
    }

    private class SlidingDividerViewHolder implements ItemViewHolder {
        @Override
        public View createView(ViewGroup parent) {
            View root = inflate2(R.layout.sliding_menu_divider, parent, false);
            return root;
        }

        /**
         * Divider rows carry no data, so nothing is bound.
         */
        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {

        }
    }

}
