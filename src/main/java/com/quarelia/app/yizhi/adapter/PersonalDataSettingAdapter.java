/*
 * Builds a personal-data settings list on top of BaseItemAdapter from three row kinds: a title row
 * with display text and an edit icon, a row with a round icon and a title, and a divider row.
 * Callers append rows in display order with the add methods, each of which returns the item so it
 * can be kept; setCircleIconValue later swaps an icon and redraws. Each item's getViewType selects
 * the holder that createViewHolder builds, and the ViewTypes constants fix the type count passed
 * to the base adapter.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.image.ImageLoader;

public class PersonalDataSettingAdapter extends BaseItemAdapter {
    public PersonalDataSettingAdapter(Context context, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
        // The view type count comes from ViewTypes and equals 3, matching types 0, 1 and 2.
        super(context, LayoutInflater.from(context), ViewTypes.getViewTypeCount(), skinChangeListener);
    }

    @Override
    protected ItemViewHolder createViewHolder(int viewType) {
        ItemViewHolder holder = null;
        // Maps each item's view type to its holder; a type outside the three constants yields
        // null.
        switch (viewType) {
            case ViewTypes.CIRCLE_ICON:
                holder = new CircleIconViewHolder();
                break;

            case ViewTypes.TITLE_ITEM:
                holder = new TitleItemViewHolder();
                break;
            case ViewTypes.DIVIDER_ITEM:
                holder = new DividerViewHolder();
            default:
                break;
        }

        return holder;
    }

    /**
     * 添加设置项，展示为title + 可编辑项
     * */
    public TitleItem addTitleItem(int titleId, String text, int iconId, ItemActionListener listener) {
        // titleId is a string resource and iconId a drawable resource; a null listener makes the
        // row disabled through isActionable.
        TitleItem item = new TitleItem(titleId, text, iconId, listener);
        addItem(item);
        return item;
    }

    /**
     * 添加设置项，展示为头像icon + 文字title
     * */
    public CircleIconItem addCircleIconItem(int titleId, int iconId, ItemActionListener actionListener, ItemClickListener listener) {
        // actionListener drives the row click through the base adapter, while listener is attached
        // only to the icon view, when the row is bound.
        CircleIconItem item = new CircleIconItem(titleId, iconId, actionListener, listener);
        addItem(item);

        return item;
    }

    public BaseItem addDividerItem(ItemActionListener listener, int viewId) {
        // viewId picks which child view of the divider layout this row displays.
        DividerItem item = new DividerItem(listener, viewId);
        addItem(item);
        return item;
    }

    public void setCircleIconValue(int position, int iconId) {
        // Does nothing for a position that is not a circle-icon row; otherwise it changes the
        // stored icon id and redraws the whole list, so bindView reloads the icon.
        if(getItemAt(position).getViewType() == ViewTypes.CIRCLE_ICON) {
            CircleIconItem item = (CircleIconItem) getItemAt(position);
            item.setIconResId(iconId);
            notifyDataSetChanged();
        }
    }

    private static class ViewTypes {
        static final int CIRCLE_ICON = 0x00;
        static final int TITLE_ITEM = 0x01;
        static final int DIVIDER_ITEM = 0x02;

        static int getViewTypeCount() {
            // Types are consecutive from 0, so the count is the last type plus one: 2 + 1 = 3.
            return DIVIDER_ITEM + 1;
        }
    }

    private class DividerViewHolder implements ItemViewHolder {
        private ViewGroup container;

        @Override
        public View createView(ViewGroup parent) {
            View root = inflate2(R.layout.layout_setting_divider_item, parent, false);
            // The layout root must be a ViewGroup, or this cast throws; its children are the
            // alternative dividers.
            container = (ViewGroup) root;
            return root;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            DividerItem dividerItem = (DividerItem) item;
            int selected = dividerItem.getSelectedId();
            // only the child whose id matches the item's selected id is shown
            for(int i = 0 ; i < container.getChildCount() ; i++) {
                View child = container.getChildAt(i);
                if(child.getId() == selected)
                    child.setVisibility(View.VISIBLE);
                else
                    child.setVisibility(View.GONE);
            }
        }
    }

    class TitleItemViewHolder implements ItemViewHolder {
        @BindView(R.id.tv_setting_title)
        TextView tvSettingTitle;
        @BindView(R.id.tv_setting_display)
        TextView tvDisplay;
        @BindView(R.id.iv_setting_edit_icon)
        ImageView ivIcon;

        @Override
        public View createView(ViewGroup parent) {
            View view = inflate2(R.layout.layout_setting_title_display_item, parent, false);
            // Fills the annotated fields from the new row; this must happen before bindView, which
            // uses them.
            ButterKnife.bind(this, view);

            return view;
        }

        @Override
        public void bindView(Context context, BaseItem baseItem, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            TitleItem item = (TitleItem) baseItem;
            // Title and icon are set on every bind, so recycled rows show the current item.
            tvSettingTitle.setText(item.getTitleResId());
            tvDisplay.setText(item.getDisplayText());
            ivIcon.setImageResource(item.getIconResId());
        }
    }

    class CircleIconViewHolder implements ItemViewHolder {
        @BindView(R.id.tv_setting_title)
        TextView tvSettingTitle;
        @BindView(R.id.iv_setting_icon)
        SimpleDraweeView sdvSettingIcon;

        @Override
        public View createView(ViewGroup parent) {
            View view = inflate2(R.layout.layout_setting_circle_icon_title_item, parent, false);
            ButterKnife.bind(this, view);

            return view;
        }

        @Override
        public void bindView(Context context, BaseItem baseItem, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            CircleIconItem item = (CircleIconItem) baseItem;
            tvSettingTitle.setText(item.getTitleResId());
            // The icon is reloaded from its resource on each bind; the item then takes this view
            // as its icon and sets the icon's click listener, replacing any listener left from a
            // previous item.
            ImageLoader.setResourceImage(item.getIconResId(), sdvSettingIcon);
            item.attachIconView(sdvSettingIcon);
        }
    }

    private class DividerItem extends BaseItem {
        /**
         * Id of the child view to show in the divider layout.
         */
        private int selectedId;

        DividerItem(ItemActionListener actionListener, int selectedId){
            super(actionListener);
            this.selectedId = selectedId;
        }

        int getSelectedId() {
            return selectedId;
        }

        @Override
        public int getViewType() {
            return ViewTypes.DIVIDER_ITEM;
        }
    }

    public class TitleItem extends BaseItem {
        private int titleResId;
        private String displayText;
        private int iconResId;

        TitleItem(int titleResId, String displayText, int iconResId, ItemActionListener actionListener) {
            super(actionListener);
            this.titleResId = titleResId;
            this.displayText = displayText;
            this.iconResId = iconResId;
        }

        int getTitleResId() {
            return titleResId;
        }

        String getDisplayText() {
            return displayText;
        }

        int getIconResId() {
            return iconResId;
        }

        @Override
        public int getViewType() {
            return ViewTypes.TITLE_ITEM;
        }

    }

    public class CircleIconItem extends BaseItem {
        private int titleResId;
        private int iconResId;
        /**
         * The last view this item was bound to; it is replaced on every bind.
         */
        private View iconView;

        private ItemClickListener listener;

        CircleIconItem(int titleResId, int iconResId, ItemActionListener actionListener, ItemClickListener listener) {
            super(actionListener);
            this.titleResId = titleResId;
            this.iconResId = iconResId;
            this.listener = listener;
        }

        public void attachIconView(View v) {
            iconView = v;
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the icon goes to ItemClickListener, separate from the row's
                    // ItemActionListener.
                    listener.onAction();
                }
            });
        }

        int getTitleResId() {
            return titleResId;
        }

        int getIconResId() {
            return iconResId;
        }

        void setIconResId(int id) {
            // Only the stored id changes; setCircleIconValue triggers the redraw.
            iconResId = id;
        }

        @Override
        public int getViewType() {
            return ViewTypes.CIRCLE_ICON;
        }

    }

    public interface ItemClickListener {
        void onAction();
    }
}
