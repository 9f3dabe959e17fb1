/*
 * Callbacks that NotificationPresenterImpl drives: sorted record lists tagged by showStatus,
 * errors, and onChooseAll after a load completes.
 */
package com.quarelia.app.yizhi.mvp.notification.view;

import com.quarelia.app.yizhi.db.entity.Item;

import java.util.List;

public interface NotificationView {
    void showRecords(List<Item> records, boolean showStatus);

    void showError(Throwable error);

    void onChooseAll();
}
