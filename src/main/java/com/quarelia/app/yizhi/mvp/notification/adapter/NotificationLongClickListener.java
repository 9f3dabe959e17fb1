package com.quarelia.app.yizhi.mvp.notification.adapter;

import com.quarelia.app.yizhi.db.entity.AppInfo;

/**
 * Callback the adapter invokes on long press with the record and its row type.
 */
public interface NotificationLongClickListener {

    void onItemLongClick(AppInfo notifiRecord, int viewType);
}
