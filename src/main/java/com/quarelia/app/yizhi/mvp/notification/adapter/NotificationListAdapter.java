/*
 * Backs a RecyclerView with a list of AppInfo records kept in the order given by
 * compareByTimestamp. It picks one of two row layouts per record: hidden records get the standard
 * layout (type 102), all others the custom one (type 101). Binding hands off to the matching
 * holder from NotificationListViewHolders, resets the row's content offset, and wires taps and
 * long presses to the optional listeners. Changes are announced with notifyDataSetChanged rather
 * than item-level notifications, and setNotifications and addNotification re-sort first.
 * removeNotificationsFor also deletes each matched record through AppDataManager.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 通知栏记录adapter
 */

public class NotificationListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference: setNotifications stores and sorts the caller's list in place, and clear
     * and the remove methods change that same list; null until first set or added.
     */
    private List<AppInfo> notifications;
    private Context context;
    private LayoutInflater inflater;
    private NotificationClickListener clickListener;
    private NotificationLongClickListener longClickListener;
    /**
     * Loaded once from R.array.weekday_string and passed to every bind for the relative date
     * labels.
     */
    private String[] weekdayNames;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NotificationListViewHolders.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }

    public NotificationListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.weekdayNames = context.getResources().getStringArray(R.array.weekday_string);
    }

    /**
     * Sorts before notifying, so positions follow timestamp order; passing null yields a count of
     * 0, since sortNotifications and getItemCount both tolerate null.
     */
    public void setNotifications(List<AppInfo> notifications) {
        this.notifications = notifications;
        sortNotifications();
        notifyDataSetChanged();

    }

    public AppInfo getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    /**
     * Any view type other than 102 gets the custom layout, matching the else branch in
     * bindViewHolder.
     */
    public NotificationListViewHolders.BaseViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {
        NotificationListViewHolders.BaseViewHolder holder;
        // 102: hidden notification shown as a standard item, 101: custom item
        if (viewType == 102) {
            View itemView = inflater.inflate(R.layout.notification_record_standard_item, parent, false);
            holder = new NotificationListViewHolders.StandardViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.notification_record_custom_item, parent, false);
            holder = new NotificationListViewHolders.CustomViewHolder(itemView);
        }
        return holder;
    }

    public void bindViewHolder(NotificationListViewHolders.BaseViewHolder vHolder, int position) {
        // Divider state depends on the position and the current count; with 3 items, position 0 is
        // first only and position 2 is last only.
        vHolder.updateDividers(position == 0, isLastPosition(position));
        final AppInfo notification = getItem(position);
        final int viewType = getItemViewType(position);
        if (viewType == 102) {
            NotificationListViewHolders.StandardViewHolder holder = (NotificationListViewHolders.StandardViewHolder) vHolder;
            holder.bind(notification, weekdayNames);
        } else {
            NotificationListViewHolders.CustomViewHolder holder = (NotificationListViewHolders.CustomViewHolder) vHolder;
            holder.bind(notification, weekdayNames);
        }
        // Holders are recycled, so a translation left on the content view from earlier use is
        // reset here so the row starts at rest.
        final View contentView = vHolder.getContentView();
        if (contentView != null) {
            contentView.setTranslationX(0);
        }

        // The record and type are captured per bind, while the listener fields are read at click
        // time, so listeners set after binding still receive events.
        vHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(notification);
                }
            }
        });
        vHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener handled it; otherwise false
                // leaves the event unconsumed.
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(notification, viewType);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        AppInfo notification = getItem(position);
        return notification.isHidden() ? 102 : 101;
    }

    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    public void clear() {
        if (notifications != null) {
            notifications.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes any equal record first so re-adding an updated record does not duplicate it, then
     * appends and re-sorts; the list is created on the first add if none was set.
     */
    public void addNotification(AppInfo notification) {
        if (notifications == null) {
            notifications = new ArrayList<>();
        } else {
            notifications.remove(notification);
        }
        notifications.add(notification);
        sortNotifications();
        notifyDataSetChanged();
    }

    private void sortNotifications() {
        if (notifications != null) {
            // Sorts in place with the record's own timestamp comparison; the direction of the
            // order is whatever compareByTimestamp defines.
            Collections.sort(notifications, new Comparator<AppInfo>() {
                @Override
                public int compare(AppInfo o1, AppInfo o2) {
                    return o1.compareByTimestamp(o2);
                }
            });
        }
    }

    public void removeNotification(AppInfo record) {
        if (notifications.remove(record)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every record whose package name equals the item's key and asks AppDataManager to
     * delete each one; it does nothing for a null item or an empty or unset list.
     */
    public void removeNotificationsFor(Item item) {
        if (item == null || notifications == null || notifications.isEmpty()) {
            return;
        }
        String pkgName = item.getKey();
        boolean modified = false;
        // An explicit iterator is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        for (Iterator<AppInfo> iterator = notifications.iterator(); iterator.hasNext(); ) {
            final AppInfo record = iterator.next();
            if (record.getPackageName().equals(pkgName)) {
                iterator.remove();

                // The row has already left the list before this delete is subscribed to, and only
                // completion is logged.
                AppDataManager.getInstance(context).deleteNotification(record).subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.info("delete notification successs");
                    }

                });
                modified = true;
            }
        }

        if (modified) {
            notifyDataSetChanged();
        }
    }

    public void setClickListener(NotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(NotificationLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
