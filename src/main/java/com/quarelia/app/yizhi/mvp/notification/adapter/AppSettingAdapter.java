/*
 * Feeds a RecyclerView with a flat list of section headers and app rows, and lets the user switch
 * each app between passing and intercepting its notifications. updateItems builds the list;
 * getItemViewType and createHolder pick the holder from each entry's view type, and bindViewHolder
 * fills the holder and attaches listeners. A tap or toggle changes the app's priority, posts an
 * ItemEvent on RxEventBus and redraws every row holding an equal app. Rows and listeners therefore
 * share the Item objects passed to updateItems.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemEvent;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppSettingAdapter extends RecyclerView.Adapter {
    /**
     * Flat display list with one entry per adapter position, headers included; updateItems
     * rebuilds it in place, and everything else reads it by position.
     */
    private List<AppSettingAdapter.AdapterItem> items;
    private List<Item> noticedApps;

    public AppSettingAdapter() {
        items = new ArrayList<>(64);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // View type 1 is a section header, view type 2 an app row
    public void updateItems(List<Item> noticedApps, List<Item> systemApps) {
        this.noticedApps = noticedApps;
        // Rebuilding starts from empty, so repeated calls do not append; this method never
        // notifies the RecyclerView itself.
        items.clear();

        // The noticed section, header included, appears only when there is at least one noticed
        // app.
        if (!DeviceUtils.isEmpty(noticedApps)) {
            AdapterItem latestSection = new AdapterItem();
            latestSection.setViewType(1);
            latestSection.setTitleRes(R.string.latest_noticed_app_list);
            items.add(latestSection);

            for (Item item: noticedApps) {
                AdapterItem noticedAdapterItem = new AdapterItem();
                noticedAdapterItem.setViewType(2);
                noticedAdapterItem.setApp(item);
                items.add(noticedAdapterItem);
            }
        }

        // The all-apps header is added even when systemApps is empty or null, so the list holds at
        // least one entry after any update. For example, two noticed apps and three system apps
        // give seven entries: header, two rows, header, three rows.
        AdapterItem allAppSection = new AdapterItem();
        allAppSection.setViewType(1);
        allAppSection.setTitleRes(R.string.all_app_list);
        items.add(allAppSection);
        if (!DeviceUtils.isEmpty(systemApps)) {
            for (Item item: systemApps) {
                AdapterItem systemAppAdapterItem = new AdapterItem();
                systemAppAdapterItem.setViewType(2);
                systemAppAdapterItem.setApp(item);
                items.add(systemAppAdapterItem);
            }
        }
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only view type 2 gets an app row; every other value, including 1, gets a section header.
        if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.layout_app_setting_item, parent, false);
            baseViewHolder = new AppSettingViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.layout_app_setting_section, parent, false);
            baseViewHolder = new SectionViewHolder(itemView);
        }
        return baseViewHolder;
    }

    public void bindViewHolder(BaseViewHolder holder, int pos) {
        AdapterItem item = items.get(pos);
        // bindItem runs first and sets the toggle state while listeners from an earlier bind may
        // still be attached; bindItemWithAdapter then replaces those listeners with ones for this
        // item.
        holder.bindItem(item);
        holder.bindItemWithAdapter(item, this);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdapterItem getItem(int position) {
        // Returns null instead of throwing when DeviceUtils.isValidIndex rejects the position.
        return DeviceUtils.isValidIndex(items, position) ? items.get(position) : null;
    }

    // Noticed apps plus their section header
    public int getNoticedCount() {
        // The result is also the position of the all-apps header: three noticed apps give 3 + 1 =
        // 4, and an empty or null list gives 0.
        return DeviceUtils.isEmpty(noticedApps) ? 0 : noticedApps.size() + 1;
    }

    /**
     * One display-list entry: a header uses viewType and titleRes, and an app row uses viewType
     * and app.
     */
    public static class AdapterItem {
        private int viewType;
        private int titleRes;
        private Item app;

        public AdapterItem() {
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public Item getApp() {
            return app;
        }

        public void setApp(Item app) {
            this.app = app;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AdapterItem that = (AdapterItem) o;

            // Equality ignores titleRes, so any two headers, whose app is null, compare equal; app
            // rows are equal when their view types match and their Items are equal.
            if (viewType != that.viewType) return false;
            return app != null ? app.equals(that.app) : that.app == null;

        }

        @Override
        public int hashCode() {
            int result = viewType;
            result = 31 * result + (app != null ? app.hashCode() : 0);
            return result;
        }
    }

    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Fills the subclass's @BindView fields from itemView during construction, so they are
            // set before any bind call.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(AdapterItem item) {}

        public void bindItemWithAdapter(final AdapterItem item, final AppSettingAdapter adapter) {}
    }

    static class AppSettingViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_app_icon) SimpleDraweeView mIVAppIcon;
        @BindView(R.id.tv_app_name) TextView mTVAppName;
        @BindView(R.id.tv_app_setting) TextView mTVAppSettingName;
        @BindView(R.id.tb_app_setting_normal) ToggleButton mTBAppSetting;

        public AppSettingViewHolder(View itemView) {
            super(itemView);
        }

        // Priority 1 lets the app's notifications pass, 0 intercepts them
        @Override
        public void bindItem(AdapterItem item) {
            Item app = item.getApp();
            // The icon is loaded by the app's key, and the label comes from its summary.
            ImageLoader.loadImage(app.getKey(), mIVAppIcon);
            mTVAppName.setText(app.getSummary());

            boolean isPass = app.getPriority() == 1;
            mTBAppSetting.setChecked(isPass);
            mTVAppSettingName.setText(isPass ? R.string.app_setting_pass : R.string.app_setting_intercept);
        }

        @Override
        public void bindItemWithAdapter(final AdapterItem item, final AppSettingAdapter adapter) {
            // The listeners hold the adapter only weakly; if it has been collected, the priority
            // change and event still happen but no rows are redrawn.
            final WeakReference<AppSettingAdapter> adapterRef = new WeakReference<>(adapter);
            final Item app = item.getApp();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row flips the stored priority, so 1 becomes 0 and 0
                    // becomes 1, without reading the toggle; the toggle catches up when the row is
                    // rebound.
                    int priority = app.getPriority() == 1 ? 0 : 1;
                    app.setPriority(priority);
                    RxEventBus.getInstance().post(new ItemEvent(app));

                    AppSettingAdapter currentAdapter = adapterRef.get();
                    if (currentAdapter != null) {
                        refreshMatchingItems(app, currentAdapter);
                    }
                }
            });
            mTBAppSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change made by the user's press acts. setChecked from bindItem or a
                    // rebind leaves isPressed false and is ignored, so drawing a row does not
                    // write a priority.
                    if (buttonView.isPressed()) {
                        int priority = isChecked ? 1 : 0;
                        app.setPriority(priority);
                        RxEventBus.getInstance().post(new ItemEvent(app));

                        AppSettingAdapter currentAdapter = adapterRef.get();
                        if (currentAdapter != null) {
                            refreshMatchingItems(app, currentAdapter);
                        }
                    }
                }
            });
        }

        // The same app may be listed in both sections, so update every row showing it
        private void refreshMatchingItems(Item matchItem, AppSettingAdapter adapter) {
            if (matchItem == null) {
                return;
            }

            int index = 0;
            // index counts every entry, headers too, so it matches the adapter position passed to
            // notifyItemChanged, which rebinds that row with the new priority.
            for (AdapterItem i : adapter.items) {
                if (matchItem.equals(i.getApp())) {
                    // Copies the priority onto matching entries, which may hold a separate but
                    // equal Item object.
                    i.getApp().setPriority(matchItem.getPriority());
                    adapter.notifyItemChanged(index);
                }
                index++;
            }
        }
    }

    static class SectionViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_app_setting_section) TextView mTVAppSettingSection;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(AdapterItem item) {
            mTVAppSettingSection.setText(item.getTitleRes());
        }
    }
}
