/*
 * Contract that NotificationPresenterImpl implements: loading noticed-app records by status or
 * package, saving settings, and cancelling all running work.
 */
package com.quarelia.app.yizhi.mvp.notification.presenter;

import com.quarelia.app.yizhi.db.entity.Item;

import java.util.List;

public interface NotificationPresenter {
    void loadRecords(int showStatus);

    void updateRecords(List<Item> records);

    void updateNoticeSetting(Item item);

    void loadRecordsByPackages(String[] appNames);

    void unsubscribeAll();
}
