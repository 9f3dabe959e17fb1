/*
 * Operations a notification detail presenter offers: refreshing an app record or notification,
 * removing an entry by position or app id, changing status, choosing all.
 */
package com.quarelia.app.yizhi.mvp.notification.presenter;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;

public interface NotificationDetailPresenter {
    void updateAppRecord(Item item);

    void updateNotification(AppInfo item);

    void updateNotificationAt(AppInfo item, int position);

    void removeAt(int position);

    void removeById(long appId);

    void changeStatus(int showStatus);

    void onChooseAll();
}
