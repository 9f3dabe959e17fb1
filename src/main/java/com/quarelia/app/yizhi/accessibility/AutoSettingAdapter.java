/*
 * Adapts the list of ActionQueue steps to rows on the auto-setting screen, in two display modes.
 * In selection mode each row shows an icon for whether its step is enabled; otherwise it shows a
 * check box for whether the step is running. setItems copies the given elements into an internal
 * list and redraws. The mode flag takes effect only on the next redraw, so callers change it
 * before setting items or notify afterwards.
 */
package com.quarelia.app.yizhi.accessibility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivik.access.action.ActionQueue;
import com.quarelia.app.yizhi.R;

import java.util.ArrayList;
import java.util.List;

class AutoSettingAdapter extends BaseAdapter {

    private Context context;
    private List<ActionQueue> items;
    private boolean selectionMode;

    AutoSettingAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ActionQueue> values) {
        // The list is created on first use and then refilled in place; its elements are the
        // caller's ActionQueue objects, so later changes to them show on the next redraw.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(values);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setItems has run, the adapter reports zero rows.
        return items != null ? items.size() : 0;
    }

    public ActionQueue getItemAt(int pos) {
        return items.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a row slot, not a particular step.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AutoSettingViewHolder viewHolder;
        // Recycled rows carry their holder in the tag, so lookups are skipped; new rows inflate
        // the layout and store a fresh holder.
        if (convertView != null) {
            viewHolder = (AutoSettingViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_auto_setting_result, parent, false);
            viewHolder = new AutoSettingViewHolder();
            viewHolder.findViews(convertView);
            convertView.setTag(viewHolder);
        }
        ActionQueue item = getItemAt(position);
        viewHolder.bindItem(item, selectionMode);
        return convertView;
    }

    public void setSelectionMode(boolean value) {
        selectionMode = value;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    private static class AutoSettingViewHolder {
        private TextView nameView;
        private TextView descView;
        private ImageView iconView;
        private CheckBox checkBox;

        public void findViews(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_auto_setting_name);
            descView = (TextView) view.findViewById(R.id.tv_auto_setting_desc);
            iconView = (ImageView) view.findViewById(R.id.iv_auto_setting_enable);
            checkBox = (CheckBox) view.findViewById(R.id.cb_auto_setting_result);
        }

        public void bindItem(ActionQueue item, boolean isSelectionMode) {
            // The package and page strings serve as the row's name and description.
            nameView.setText(item.getAppPackage());
            descView.setText(item.getAppPage());

            // Outside selection mode the check box reflects getRunning, not getEnabled.
            if (!isSelectionMode) {
                iconView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.getRunning());
            } else {
                iconView.setVisibility(View.VISIBLE);
                int resId = item.getEnabled() ? R.drawable.choice_selected : R.drawable.choice_default;
                iconView.setImageResource(resId);
                checkBox.setVisibility(View.GONE);
            }
        }

    }
}
