/*
 * Runs keyword searches through an AppSearchSource and hands each result list to a
 * NotificationListView on the main thread. Only the latest search is tracked, in
 * searchSubscription.
 */
package com.quarelia.app.yizhi.mvp.notification.presenter;

import android.content.Context;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.mvp.notification.repository.AppSearchSource;
import com.quarelia.app.yizhi.mvp.notification.repository.AppSearchSourceImpl;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationListView;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NotificationSearchPresenterImpl implements NotificationSearchPresenter {

    private NotificationListView view;
    private AppSearchSource repository;
    private Subscription searchSubscription;

    public NotificationSearchPresenterImpl(Context context, NotificationListView view) {
        this.view = view;
        // The search source is built on the application context, not the caller's.
        this.repository = new AppSearchSourceImpl(context.getApplicationContext());
    }

    @Override
    public void search(String keyword) {
        // The subscription is kept, so a new search cancels one still running and only the
        // latest keyword's results reach the view.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        // observeOn moves onNext and onError to the main thread; onCompleted is left to
        // DefaultSubscriber.
        searchSubscription = repository.searchApps(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AppInfo>>() {
                    @Override
                    public void onNext(List<AppInfo> appInfoList) {
                        publishResults(appInfoList);
                    }

                    public void publishResults(List<AppInfo> appInfoList) {
                        // When DeviceUtils.isListEmpty rejects the list, a new empty ArrayList is
                        // shown instead, so the view never receives the source's empty value.
                        view.showNotifications(DeviceUtils.isListEmpty(appInfoList) ? new ArrayList<AppInfo>() : appInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });
    }
}
