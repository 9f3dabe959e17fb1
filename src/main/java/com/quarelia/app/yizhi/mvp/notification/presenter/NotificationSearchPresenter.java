/*
 * Single-method contract for a keyword search over apps.
 */
package com.quarelia.app.yizhi.mvp.notification.presenter;

public interface NotificationSearchPresenter {
    void search(String keyword);
}
