/*
 * Callback the list adapter invokes with the record of a tapped row.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import com.quarelia.app.yizhi.db.entity.AppInfo;

public interface NotificationClickListener {

    void onItemClick(AppInfo record);
}
