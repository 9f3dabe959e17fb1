/*
 * Searches apps by a query string and emits the matches as one list.
 */
package com.quarelia.app.yizhi.mvp.notification.repository;

import com.quarelia.app.yizhi.db.entity.AppInfo;

import java.util.List;

import rx.Observable;

public interface AppSearchSource {
    Observable<List<AppInfo>> searchApps(String query);
}
