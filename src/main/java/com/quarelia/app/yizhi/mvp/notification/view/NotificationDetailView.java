/*
 * Callbacks for a notification detail screen: one app record, one notification, a notification
 * list, and a choose-all signal.
 */
package com.quarelia.app.yizhi.mvp.notification.view;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;

import java.util.List;

public interface NotificationDetailView {
    void showAppRecord(Item item);

    void showNotification(AppInfo item);

    void showNotifications(List<AppInfo> appInfos);

    void onChooseAll();
}
