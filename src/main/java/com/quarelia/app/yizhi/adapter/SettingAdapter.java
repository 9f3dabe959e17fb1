/*
 * Feeds the settings screen list: callers add items, each item reports a view type number, and
 * createViewHolder turns that number into a holder that inflates a row layout and fills it from
 * the item. The holders are inner classes, so they share the adapter's context2 and the base
 * adapter's inflate2. Toggle and spinner rows keep their last value in a view tag and pass the new
 * value to the item's listener, plus a finish flag that is true when the value differs from that
 * tag. Row icons are registered with SkinManager under the src attribute together with the
 * caller's skinChangeListener.
 */
package com.quarelia.app.yizhi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;

/**
 * 应用设置界面的适配器
 */
public class SettingAdapter extends BaseItemAdapter {

    /**
     * The view type count handed to the base adapter is 8, matching the numbers 0 to 7 that
     * createViewHolder switches on.
     */
    public SettingAdapter(Context context, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
        super(context, LayoutInflater.from(context), ViewTypeCounter.getViewTypeCount(), skinChangeListener);
        // Kept for the holders, which read strings, string arrays and colours through it rather
        // than through the context passed to bindView.
        this.context2 = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(int viewType) {
        ItemViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TitleViewHolder();
                break;
            case 1:
                holder = new DisClosureViewHolder();
                break;
            case 2:
                holder = new ToggleViewHolder();
                break;
            case 3:
                holder = new SpinnerViewHolder();
                break;
            case 4:
                holder = new DividerViewHolder();
                break;
            case 5:
                break;
            case 6:
                holder = new FunctionalTitleViewHolder();
                break;
            case 7:
                holder = new BadgeTitleViewHolder();
                break;
        }
        return holder;
    }

    public TitleItem addTitleItem(int iconRes, int titleRes, String content,
                                  int textColorRes, int backgroundRes,
                                  ItemActionListener itemActionListener) {
        // The item is returned so the caller can change its text later through setContent.
        TitleItem item = new TitleItem(iconRes, titleRes, content, textColorRes, backgroundRes, itemActionListener);
        addItem(item);
        return item;
    }

    public void addDisclosureItem(int iconRes, int titleRes, int typeIconRes,
                                  ItemActionListener itemActionListener) {
        // DisclosureItem fills content with an empty string, which its holder never shows.
        addItem(new DisclosureItem(iconRes, titleRes, typeIconRes, itemActionListener));
    }

    public BaseItem addDividerItem(ItemActionListener listener, int selectedView) {
        // selectedView is the id of the single divider child that stays visible; for a layout with
        // three children, an id matching the second hides the first and third.
        DividerItem item = new DividerItem(listener, selectedView);
        addItem(item);
        return item;
    }

    private Context context2;

    /**
     * Adding a new row kind means raising this number and adding a case to createViewHolder.
     */
    private static class ViewTypeCounter {
        static int getViewTypeCount() {
            return 8;
        }
    }

    /**
     * selectedId is compared against child view ids in DividerViewHolder.bindView, and an id
     * matching no child hides every child.
     */
    private static class DividerItem extends BaseItem {
        private int selectedId;

        DividerItem(ItemActionListener itemActionListener, int selectedId) {
            super(itemActionListener);
            this.selectedId = selectedId;
        }

        int getSelectedId() {
            return selectedId;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    private class DividerViewHolder implements ItemViewHolder {

        /**
         * The inflated root, kept from createView so bindView can walk its children; the layout
         * root must be a ViewGroup or the cast in createView fails.
         */
        private ViewGroup container;

        @Override
        public View createView(ViewGroup parent) {
            View view = inflate2(R.layout.layout_setting_divider_item, parent, false);
            container = (ViewGroup) view;
            return container;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            DividerItem dividerItem = (DividerItem) item;

            // show only choosen child
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // Every child is set on each bind, so a recycled divider row does not keep the
                // visibility chosen for an earlier item.
                child.setVisibility(child.getId() == dividerItem.getSelectedId() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The toggle works only when listener is set, since isActionable decides whether the holder
     * enables the row and attaches the change listener.
     */
    static class ToggleItem extends TitleItem {
        private boolean checked;
        private ToggleCheckListener listener;

        protected ToggleItem() {
            super(0, 0, null, null);
        }

        boolean isChecked() {
            return checked;
        }

        /**
         * Stores the state before notifying, so a listener that reads isChecked sees the new
         * value.
         */
        void updateChecked(boolean check, boolean finish) {
            this.checked = check;
            listener.onToggleChanged(check, finish);
        }

        @Override
        public int getViewType() {
            return 2;
        }

        @Override
        public boolean isActionable() {
            // A null listener makes ToggleViewHolder.bindView render the row disabled.
            return listener != null;
        }
    }

    /**
     * A title row whose value comes from a string-array resource: selectedPosition indexes that
     * array and selectedText holds the label picked last.
     */
    private static class SpinnerItem extends TitleItem {
        private int arrayResId;
        private int hintResId;
        private int selectedPosition;
        private String selectedText;
        private SpinnerSelectionListener listener;

        protected SpinnerItem() {
            super(0, 0, null, null);
        }

        int getArrayResId() {
            return arrayResId;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Updates the position before telling the listener, in the same order as
         * ToggleItem.updateChecked.
         */
        void selectPosition(int position, boolean finish) {
            this.selectedPosition = position;
            listener.onPositionSelected(position, finish);
        }

        int getHintResId() {
            return hintResId;
        }

        public void setSelectedText(String text) {
            this.selectedText = text;
        }

        @Override
        public int getViewType() {
            return 3;
        }

        @Override
        public boolean isActionable() {
            return listener != null;
        }
    }

    /**
     * finish is true when the chosen position differs from the one last recorded in the spinner's
     * tag. It is false when the spinner reports the same position again, such as the selection set
     * during binding.
     */
    interface SpinnerSelectionListener {
        void onPositionSelected(int position, boolean finish);
    }

    /**
     * item is replaced on each bindView, and the selection listener reads it at callback time, so
     * a recycled row reports to the item it currently shows.
     */
    class SpinnerViewHolder implements ItemViewHolder {

        @BindView(R.id.rl_setting_spinner_item)
        RelativeLayout rlSettingSpinnerItem;
        @BindView(R.id.iv_setting_title_icon)
        ImageView ivSettingTitleIcon;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingName;
        @BindView(R.id.spinner_setting_type)
        Spinner spinnerSettingType;
        @BindView(R.id.tv_setting_hint)
        TextView mTVSettingHint;

        private SpinnerItem item;

        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_spinner_item, parent, false);
            // Fills the @BindView fields and hooks the row click to onRLSettingSpinnerItemClicked;
            // bindView relies on all five fields being set.
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            this.item = (SpinnerItem) item;
            // Icon resource 0 means no icon; otherwise the icon is shown and registered with
            // SkinManager under the src attribute.
            if (this.item.getIconRes() == 0) {
                ivSettingTitleIcon.setVisibility(View.GONE);
            } else {
                ivSettingTitleIcon.setVisibility(View.VISIBLE);
                ivSettingTitleIcon.setImageResource(this.item.getIconRes());
                solid.ren.skinlibrary.loader.SkinManager.getInstance().dynamicAddView(skinChangeListener, ivSettingTitleIcon, "src", this.item.getIconRes());
            }
            tvSettingName.setText(context2.getString(this.item.getTitleRes()));
            // Hint ids of 0 or below hide the hint line; visibility is set in both branches so
            // recycled rows are reset.
            if (this.item.getHintResId() <= 0) {
                mTVSettingHint.setVisibility(View.GONE);
            } else {
                mTVSettingHint.setVisibility(View.VISIBLE);
                mTVSettingHint.setText(this.item.getHintResId());
            }
            // The labels come from the item's array resource, and a new SpinnerAdapter is built on
            // every bind.
            String[] itemArray = context2.getResources().getStringArray(this.item.getArrayResId());
            SpinnerAdapter adapter = new SpinnerAdapter(context2, itemArray);

            // fixed offset while the spinner has not been measured yet
            int height = spinnerSettingType.getHeight();
            // The offset is the spinner's measured height in pixels, for example 96 once it is
            // laid out at 96 pixels tall, and 72 on a bind before the first layout.
            spinnerSettingType.setDropDownVerticalOffset(height == 0 ? 72 : height);

            spinnerSettingType.setAdapter(adapter);

            if (this.item.isActionable()) {
                rlSettingSpinnerItem.setEnabled(true);
                spinnerSettingType.setEnabled(true);
                // The modulo wraps the stored position into the list, for example position 4 with
                // 3 entries selects entry 1.
                spinnerSettingType.setSelection(this.item.getSelectedPosition() % spinnerSettingType.getCount());
                // The tag records the starting position, and the listener compares against it to
                // decide finish.
                spinnerSettingType.setTag(R.id.pos, this.item.getSelectedPosition());
                spinnerSettingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Example: the tag holds 2; the spinner's own callback for the initial
                        // selection of 2 gives finish false, while the user picking 0 gives finish
                        // true and the tag then becomes 0.
                        boolean finish = ((int) spinnerSettingType.getTag(R.id.pos)) != position;
                        if (SpinnerViewHolder.this.item != null) {
                            SpinnerViewHolder.this.item.selectPosition(position, finish);
                            // getSelectedItem returns SpinnerAdapter.getItem, which is the label
                            // text, so toString gives the visible string.
                            SpinnerViewHolder.this.item.setSelectedText(spinnerSettingType.getSelectedItem().toString());
                        }
                        spinnerSettingType.setTag(R.id.pos, position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                // A row whose item has no listener is disabled, so it neither opens the spinner
                // nor changes the selection.
                rlSettingSpinnerItem.setEnabled(false);
                spinnerSettingType.setEnabled(false);
            }
        }

        @OnClick(R.id.rl_setting_spinner_item)
        void onRLSettingSpinnerItemClicked() {
            spinnerSettingType.performClick();
        }
    }

    /**
     * Supplies the spinner's labels from a String array; a null array gives an empty list.
     */
    class SpinnerAdapter extends BaseAdapter {

        private Context context;
        private String[] items;

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        SpinnerAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        public String getItemText(int position) {
            // A null array yields an empty string rather than an exception.
            return items == null ? "" : items[position];
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the labels carry no ids of their own.
            return position;
        }

        @SuppressLint("RtlHardcoded")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates the entry layout only when the spinner offers no view to reuse, and caches
            // the ViewHolder in the view's tag for later reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_setting_spinner_item_view,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.spinnerItem.setText(getItemText(position));
            // The closed spinner shows its label right-aligned; getDropDownView re-centres the
            // same views in the open list.
            holder.spinnerItem.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // BaseAdapter.getDropDownView delegates to getView, so drop-down rows use the same
            // layout, and the cast below needs that layout's root to be the TextView.
            View view = super.getDropDownView(position, convertView, parent);

            TextView tv = (TextView) view;
            tv.setGravity(Gravity.CENTER);

            return view;
        }

        class ViewHolder {

            @BindView(R.id.tv_setting_spinner_item_view)
            TextView spinnerItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Like SpinnerViewHolder, it keeps the last bound item and records the previous state in a
     * view tag to compute finish.
     */
    class ToggleViewHolder implements ItemViewHolder {

        @BindView(R.id.rl_setting_toggle_item)
        RelativeLayout rlSettingToggleItem;
        @BindView(R.id.iv_setting_title_icon)
        ImageView ivSettingTitleIcon;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingName;
        @BindView(R.id.switch_setting_type)
        ToggleButton switchSettingType;

        private ToggleItem item;

        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_toggle_item, parent, false);
            ButterKnife.bind(this, rootView);

            return rootView;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            this.item = (ToggleItem) item;

            if (this.item.getIconRes() == 0) {
                ivSettingTitleIcon.setVisibility(View.GONE);
            } else {
                ivSettingTitleIcon.setVisibility(View.VISIBLE);
                ivSettingTitleIcon.setImageResource(this.item.getIconRes());
                solid.ren.skinlibrary.loader.SkinManager.getInstance().dynamicAddView(skinChangeListener, ivSettingTitleIcon, "src", this.item.getIconRes());
            }
            tvSettingName.setText(context2.getString(this.item.getTitleRes()));

            // Rows whose item has no listener are disabled and keep whatever checked state the
            // view already had.
            if (this.item.isActionable()) {
                rlSettingToggleItem.setEnabled(true);
                switchSettingType.setEnabled(true);
                // The checked state and the tag are set to the same value before the new listener
                // is attached, so finish compares later changes against the state the row was
                // bound with.
                switchSettingType.setChecked(this.item.isChecked());
                switchSettingType.setTag(R.id.toggle, this.item.isChecked());
                switchSettingType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Example: bound unchecked, so the tag is false; a tap that checks it
                        // gives finish true, and the tag then becomes true.
                        boolean finish = ((boolean) switchSettingType.getTag(R.id.toggle)) != isChecked;
                        if (ToggleViewHolder.this.item != null) {
                            ToggleViewHolder.this.item.updateChecked(isChecked, finish);
                        }
                        switchSettingType.setTag(R.id.toggle, isChecked);
                    }
                });
            } else {
                rlSettingToggleItem.setEnabled(false);
                switchSettingType.setEnabled(false);
            }
        }

        @OnClick(R.id.rl_setting_toggle_item)
        void onRLSettingToggleItemClicked() {
            // Flipping the toggle here fires onCheckedChanged, so a row click and a tap on the
            // toggle follow the same path.
            switchSettingType.setChecked(!switchSettingType.isChecked());
        }
    }

    /**
     * Holds the data for title-style rows: resource ids for icon and title, plus optional text,
     * colour and background. The subclasses change the view type and add their own fields.
     */
    public static class TitleItem extends BaseItem {
        private int iconRes;
        private int titleRes;
        private String content;
        private int textColorRes;
        private int backgroundRes;

        /**
         * Leaves textColorRes and backgroundRes at 0, which TitleViewHolder treats as keeping the
         * layout's own styling.
         */
        TitleItem(int iconRes, int titleRes, String content, ItemActionListener itemActionListener) {
            super(itemActionListener);
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.content = content;
        }

        TitleItem(int iconRes, int titleRes, String content,
                  int textColorRes, int backgroundRes, ItemActionListener itemActionListener) {
            super(itemActionListener);
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.content = content;
            this.textColorRes = textColorRes;
            this.backgroundRes = backgroundRes;
        }

        int getTextColorRes() {
            return textColorRes;
        }

        int getBackgroundRes() {
            return backgroundRes;
        }

        int getIconRes() {
            return iconRes;
        }

        int getTitleRes() {
            return titleRes;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * Row data for the badge row; it is built with a null action listener.
     */
    private static class BadgeTitleItem extends BaseItem {
        private int iconRes;
        private int titleRes;
        private String content;
        private boolean badgeVisible;

        protected BadgeTitleItem() {
            super(null);
        }

        int getIconRes() {
            return iconRes;
        }

        int getTitleRes() {
            return titleRes;
        }

        String getContent() {
            return content;
        }

        boolean isBadgeVisible() {
            return badgeVisible;
        }

        @Override
        public int getViewType() {
            return 7;
        }
    }

    private static class DisclosureItem extends TitleItem {
        private int typeIconRes;

        DisclosureItem(int iconRes, int titleRes, int typeIconRes, ItemActionListener itemActionListener) {
            super(iconRes, titleRes, "", itemActionListener);
            this.typeIconRes = typeIconRes;
        }

        int getTypeIconRes() {
            return typeIconRes;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    class TitleViewHolder implements ItemViewHolder {

        @BindView(R.id.iv_setting_title_icon)
        ImageView ivSettingTitleIcon;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingTitle;
        @BindView(R.id.tv_setting_content)
        TextView tvSettingContent;

        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_title_item, parent, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            TitleItem titleItem = (TitleItem) item;
            if (titleItem.getIconRes() == 0) {
                ivSettingTitleIcon.setVisibility(View.GONE);
            } else {
                ivSettingTitleIcon.setVisibility(View.VISIBLE);
                ivSettingTitleIcon.setImageResource(titleItem.getIconRes());
                solid.ren.skinlibrary.loader.SkinManager.getInstance().dynamicAddView(skinChangeListener, ivSettingTitleIcon, "src", titleItem.getIconRes());
            }
            // Background and colour are applied only for ids above 0, so a recycled content view
            // keeps those set for an earlier item when the new item has none.
            if (titleItem.getBackgroundRes() > 0) {
                tvSettingContent.setBackgroundResource(titleItem.getBackgroundRes());
            }
            if (titleItem.getTextColorRes() > 0) {
                tvSettingContent.setTextColor(ContextCompat.getColor(context2, titleItem.getTextColorRes()));
            }
            // setText with an int loads the string resource directly, whereas the spinner and
            // toggle holders resolve it through context2 first.
            tvSettingTitle.setText(titleItem.getTitleRes());
            // A null content hides the view; any other content shows it again on a recycled view.
            if (titleItem.getContent() == null) {
                tvSettingContent.setVisibility(View.GONE);
            } else {
                tvSettingContent.setVisibility(View.VISIBLE);
            }
            // Runs for null content too, which clears any text left over from a recycled row.
            tvSettingContent.setText(titleItem.getContent());
        }
    }

    /**
     * Shares TitleViewHolder's fields and bindView and only swaps the layout, which must therefore
     * contain the same three view ids.
     */
    private class FunctionalTitleViewHolder extends SettingAdapter.TitleViewHolder {
        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_functional_title_item, parent, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }
    }

    /**
     * Holds a disclosure row, which shows an icon, a title and a trailing type icon but no content
     * text.
     */
    class DisClosureViewHolder implements ItemViewHolder {

        @BindView(R.id.iv_setting_title_icon)
        ImageView ivSettingTitleIcon;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingName;
        @BindView(R.id.iv_setting_type_icon)
        ImageView ivSettingTypeIcon;

        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_disclosure_item, parent, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            DisclosureItem disclosureItem = (DisclosureItem) item;
            if (disclosureItem.getIconRes() == 0) {
                ivSettingTitleIcon.setVisibility(View.GONE);
            } else {
                ivSettingTitleIcon.setVisibility(View.VISIBLE);
                ivSettingTitleIcon.setImageResource(disclosureItem.getIconRes());
                solid.ren.skinlibrary.loader.SkinManager.getInstance().dynamicAddView(skinChangeListener, ivSettingTitleIcon, "src", disclosureItem.getIconRes());
            }
            tvSettingName.setText(context2.getString(disclosureItem.getTitleRes()));
            // Unlike the title icon, the type icon is set even when its id is 0, which clears the
            // image, and it is not registered with SkinManager.
            ivSettingTypeIcon.setImageResource(disclosureItem.getTypeIconRes());
        }
    }

    /**
     * Works like TitleViewHolder, plus a badge image whose visibility follows the item's
     * badgeVisible flag.
     */
    class BadgeTitleViewHolder implements ItemViewHolder {

        @BindView(R.id.iv_setting_title_icon)
        ImageView ivSettingTitleIcon;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingTitle;
        @BindView(R.id.tv_setting_content)
        TextView tvSettingContent;
        @BindView(R.id.iv_setting_badge)
        ImageView ivSettingBadge;

        @Override
        public View createView(ViewGroup parent) {
            View rootView = inflate2(R.layout.layout_setting_badge_title_item, parent, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener) {
            BadgeTitleItem titleItem = (BadgeTitleItem) item;
            if (titleItem.getIconRes() == 0) {
                ivSettingTitleIcon.setVisibility(View.GONE);
            } else {
                ivSettingTitleIcon.setVisibility(View.VISIBLE);
                ivSettingTitleIcon.setImageResource(titleItem.getIconRes());
                solid.ren.skinlibrary.loader.SkinManager.getInstance().dynamicAddView(skinChangeListener, ivSettingTitleIcon, "src", titleItem.getIconRes());
            }
            tvSettingTitle.setText(titleItem.getTitleRes());
            tvSettingContent.setText(titleItem.getContent());
            // Visibility is set in both cases so a recycled row does not keep the badge state of
            // an earlier item.
            ivSettingBadge.setVisibility(titleItem.isBadgeVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * finish is true when the new state differs from the one recorded in the toggle's tag.
     */
    interface ToggleCheckListener {
        void onToggleChanged(boolean check, boolean finish);
    }
}
