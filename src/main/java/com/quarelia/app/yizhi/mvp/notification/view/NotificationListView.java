/*
 * Callbacks that NotificationSearchPresenterImpl drives on the main thread: the matching AppInfo
 * list, or an error.
 */
package com.quarelia.app.yizhi.mvp.notification.view;

import com.quarelia.app.yizhi.db.entity.AppInfo;

import java.util.List;

public interface NotificationListView {
    void showNotifications(List<AppInfo> appInfos);

    void showError(Throwable error);
}
