package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 通知栏记录按应用分组的adapter: one group per package, newest group first, each holding that
 * app's records newest first. The group header shows the newest record's app; the children use
 * the same item layouts and holders as NotificationListAdapter.
 */
public class NotificationExpandableListAdapter extends ExpandableRecyclerAdapter<
        NotificationExpandableListAdapter.AppGroup, AppInfo,
        NotificationExpandableListAdapter.GroupViewHolder,
        NotificationExpandableListAdapter.RecordViewHolder> {

    private static final Comparator<AppInfo> BY_TIMESTAMP = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo o1, AppInfo o2) {
            return o1.compareByTimestamp(o2);
        }
    };

    private Context context;
    private LayoutInflater inflater;
    private String[] weekdayNames;
    /**
     * Whether groups open expanded; otherwise they open when tapped.
     */
    private boolean expanded;
    private List<AppGroup> groups;
    private NotificationClickListener itemClickListener;
    private NotificationLongClickListener itemLongClickListener;
    private NotificationLongClickListener groupLongClickListener;

    public NotificationExpandableListAdapter(Context context, boolean expanded) {
        this(context, expanded, new ArrayList<AppGroup>());
    }

    private NotificationExpandableListAdapter(Context context, boolean expanded, List<AppGroup> groups) {
        super(groups);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.weekdayNames = context.getResources().getStringArray(R.array.weekday_string);
        this.expanded = expanded;
        this.groups = groups;
    }

    public void setRecords(List<AppInfo> records) {
        groups.clear();
        if (records != null) {
            for (AppInfo record : records) {
                findOrAddGroup(record.getPackageName()).records.add(record);
            }
        }
        sortGroups();
        setParentList(groups, false);
    }

    /**
     * Re-adding a record already shown replaces it, relying on AppInfo equality.
     */
    public void addRecord(AppInfo record) {
        AppGroup group = findOrAddGroup(record.getPackageName());
        group.records.remove(record);
        group.records.add(record);
        sortGroups();
        notifyParentDataSetChanged(true);
    }

    public void removeRecord(AppInfo record) {
        for (Iterator<AppGroup> iterator = groups.iterator(); iterator.hasNext(); ) {
            AppGroup group = iterator.next();
            if (group.records.remove(record)) {
                if (group.records.isEmpty()) {
                    iterator.remove();
                }
                notifyParentDataSetChanged(true);
                return;
            }
        }
    }

    /**
     * Drops the group of the app the record stands for and deletes its records from storage, as
     * NotificationListAdapter.removeNotificationsFor does for the flat list.
     */
    public void setAppRecord(Item appRecord) {
        if (appRecord == null) {
            return;
        }
        AppGroup group = findGroup(appRecord.getKey());
        if (group == null) {
            return;
        }
        groups.remove(group);
        for (AppInfo record : group.records) {
            AppDataManager.getInstance(context).deleteNotification(record).subscribe(new DefaultSubscriber<Void>() {
                @Override
                public void onCompleted() {
                    Logger.info("delete notification success");
                }
            });
        }
        notifyParentDataSetChanged(true);
    }

    /**
     * Marks every record of the app read, the way the store marks them (the enabled flag).
     */
    public void markPackageRead(String appName) {
        for (int i = 0; i < groups.size(); i++) {
            AppGroup group = groups.get(i);
            if (appName != null && appName.equals(group.getHeader().getAppName())) {
                for (AppInfo record : group.records) {
                    record.setEnabled(true);
                }
                notifyParentChanged(i);
            }
        }
    }

    public void clearAll() {
        groups.clear();
        notifyParentDataSetChanged(false);
    }

    /**
     * The newest record of the group, which stands for its app.
     */
    public AppInfo getGroup(int groupPosition) {
        return groups.get(groupPosition).getHeader();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public void expandGroup(int groupPosition) {
        expandParent(groupPosition);
    }

    public void setItemClickListener(NotificationClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(NotificationLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setGroupLongClickListener(NotificationLongClickListener listener) {
        this.groupLongClickListener = listener;
    }

    public void setGroupExpandListener(ExpandCollapseListener listener) {
        setExpandCollapseListener(listener);
    }

    @Override
    public GroupViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.notification_record_group_item, parent, false));
    }

    @Override
    public RecordViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // 102: hidden notification shown as a standard item, 101: custom item
        if (viewType == 102) {
            View itemView = inflater.inflate(R.layout.notification_record_standard_item, parent, false);
            return new RecordViewHolder(itemView, new NotificationListViewHolders.StandardViewHolder(itemView));
        }
        View itemView = inflater.inflate(R.layout.notification_record_custom_item, parent, false);
        return new RecordViewHolder(itemView, new NotificationListViewHolders.CustomViewHolder(itemView));
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return groups.get(parentPosition).records.get(childPosition).isHidden() ? 102 : 101;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType != 101 && viewType != 102;
    }

    @Override
    public void onBindParentViewHolder(GroupViewHolder holder, final int parentPosition, AppGroup group) {
        final AppInfo header = group.getHeader();
        ImageLoader.loadImage(header.getPackageName(), holder.icon);
        holder.name.setText(header.getAppName());
        holder.count.setText(String.valueOf(group.records.size()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (groupLongClickListener != null) {
                    groupLongClickListener.onItemLongClick(header, parentPosition);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBindChildViewHolder(RecordViewHolder holder, int parentPosition, int childPosition, AppInfo record) {
        final AppInfo notification = record;
        List<AppInfo> records = groups.get(parentPosition).records;
        NotificationListViewHolders.BaseViewHolder vHolder = holder.holder;
        vHolder.updateDividers(childPosition == 0, childPosition == records.size() - 1);
        if (vHolder instanceof NotificationListViewHolders.StandardViewHolder) {
            ((NotificationListViewHolders.StandardViewHolder) vHolder).bind(notification, weekdayNames);
        } else {
            ((NotificationListViewHolders.CustomViewHolder) vHolder).bind(notification, weekdayNames);
        }
        View contentView = vHolder.getContentView();
        if (contentView != null) {
            contentView.setTranslationX(0);
        }
        final int viewType = getChildViewType(parentPosition, childPosition);
        vHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(notification);
                }
            }
        });
        vHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(notification, viewType);
                    return true;
                }
                return false;
            }
        });
    }

    private AppGroup findGroup(String packageName) {
        for (AppGroup group : groups) {
            if (group.packageName != null && group.packageName.equals(packageName)) {
                return group;
            }
        }
        return null;
    }

    private AppGroup findOrAddGroup(String packageName) {
        AppGroup group = findGroup(packageName);
        if (group == null) {
            group = new AppGroup(packageName, expanded);
            groups.add(group);
        }
        return group;
    }

    private void sortGroups() {
        for (AppGroup group : groups) {
            Collections.sort(group.records, BY_TIMESTAMP);
        }
        Collections.sort(groups, new Comparator<AppGroup>() {
            @Override
            public int compare(AppGroup o1, AppGroup o2) {
                return BY_TIMESTAMP.compare(o1.getHeader(), o2.getHeader());
            }
        });
    }

    /**
     * One app's records; never empty while it is in the list.
     */
    static class AppGroup implements Parent<AppInfo> {
        final String packageName;
        final boolean initiallyExpanded;
        final List<AppInfo> records = new ArrayList<>();

        AppGroup(String packageName, boolean initiallyExpanded) {
            this.packageName = packageName;
            this.initiallyExpanded = initiallyExpanded;
        }

        AppInfo getHeader() {
            return records.get(0);
        }

        @Override
        public List<AppInfo> getChildList() {
            return records;
        }

        @Override
        public boolean isInitiallyExpanded() {
            return initiallyExpanded;
        }
    }

    static class GroupViewHolder extends ParentViewHolder<AppGroup, AppInfo> {
        SimpleDraweeView icon;
        TextView name;
        TextView count;

        GroupViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_group_icon);
            name = (TextView) itemView.findViewById(R.id.tv_group_app_name);
            count = (TextView) itemView.findViewById(R.id.tv_group_count);
        }
    }

    /**
     * Wraps the flat list's holder for the same item view, which binds the item.
     */
    static class RecordViewHolder extends ChildViewHolder<AppInfo> {
        final NotificationListViewHolders.BaseViewHolder holder;

        RecordViewHolder(View itemView, NotificationListViewHolders.BaseViewHolder holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
