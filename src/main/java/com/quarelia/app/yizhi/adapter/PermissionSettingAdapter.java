/*
 * Lists permission-guide entries, each with a title, a description and a check box showing whether
 * that permission is currently in effect. setPermissions copies the items into an adapter-owned
 * list and refreshes the list. getView reuses rows through a holder stored in the view tag, and
 * every bind re-queries the permission state, so the check marks are current whenever rows are
 * redrawn.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrivik.autosetting.guide.PermissionItem;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;
import com.quarelia.app.yizhi.utils.SmsContactUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingAdapter extends BaseAdapter {
    private Context context;
    private List<PermissionItem> permissions;

    public PermissionSettingAdapter(Context context) {
        this.context = context;
    }

    public void setPermissions(List<PermissionItem> items) {
        // The list is created on the first call and reused after that; because it is refilled,
        // later changes to the caller's list do not reach the adapter.
        if (permissions == null) {
            permissions = new ArrayList<>();
        }

        permissions.clear();
        // A null items argument throws here, after the old entries have already been cleared.
        permissions.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (permissions != null) ? permissions.size() : 0;
    }

    public PermissionItem getPermission(int position) {
        // Requires setPermissions to have run first, since the list starts out null.
        return permissions.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getPermission(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionViewHolder holder;

        // Inflates only when nothing can be recycled; the holder caches the three child views, so
        // the lookups run once per row.
        if (convertView == null) {
            View root = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_permission_setting, parent, false);

            holder = new PermissionViewHolder();
            holder.bindViews(root);
            root.setTag(holder);
            convertView = root;
        } else {
            holder = (PermissionViewHolder) convertView.getTag();
        }

        holder.bindPermission(getPermission(position));
        return convertView;
    }

    private class PermissionViewHolder {
        private TextView nameView;
        private TextView descView;
        private CheckBox checkBox;

        public void bindViews(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_permission_setting_name);
            descView = (TextView) root.findViewById(R.id.tv_permission_setting_desc);
            checkBox = (CheckBox) root.findViewById(R.id.cb_permission_setting_result);
        }

        /**
         * Types 1 to 6 all set both visibility and checked state, so a recycled row shows the
         * current item; any other type leaves the check box as the previous item on that row left
         * it.
         */
        public void bindPermission(PermissionItem permission) {
            nameView.setText(permission.getTitle());
            descView.setText(permission.getDescription());

            // types 3, 4 and 6 cannot be queried and are always shown unchecked
            switch (permission.getType()) {
                // Types 1, 2 and 5 read live state on each bind: float card availability,
                // notification access and SMS receive permission.
                case 1:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(FloatCardManager.getInstance(context).isCardAvailable());
                    break;
                case 2:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(NotificationViewUtils.isNotificationAccessEnabled(context));
                    break;
                case 3:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(false);
                    break;
                case 4:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(false);
                    break;
                case 5:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(SmsContactUtils.hasReceiveSmsPermission(context));
                    break;
                case 6:
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(false);
                default:
                    break;
            }
        }
    }
}
