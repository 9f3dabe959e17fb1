/*
 * Answers app searches by handing the query to AppDataManager's searchNotifications.
 */
package com.quarelia.app.yizhi.mvp.notification.repository;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;

import java.util.List;

import rx.Observable;

public class AppSearchSourceImpl implements AppSearchSource {

    private Context context;

    public AppSearchSourceImpl(Context context) {
        // Stores the application context rather than the given one, so the source does not keep a
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<List<AppInfo>> searchApps(String query) {
        return AppDataManager.getInstance(context).searchNotifications(query);
    }

}
