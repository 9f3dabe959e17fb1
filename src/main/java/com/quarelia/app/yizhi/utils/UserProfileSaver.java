/*
 * Saves the current server host and account id through AppDataManager and announces a change on
 * RxEventBus.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.entity.AppVersion;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.UpdateInfoEvent;

public class UserProfileSaver {

    /**
     * Stores the given host/account pair and posts an event when it differs from the stored one.
     */
    public static void saveAccount(Context context, String serverHost, String accountId) {
        AppDataManager appDataManager = AppDataManager.getInstance(context);

        AppVersion newUserVersion = new AppVersion(serverHost, accountId);
        AppVersion oldUserVersion = appDataManager.getRecentVersionInfo();

        // The new pair is stored before the event is posted, so listeners reading AppDataManager
        // see it; saving the same pair twice writes and posts only once.
        if (!newUserVersion.equals(oldUserVersion)) {
            appDataManager.setRecentVersionInfo(newUserVersion);
            RxEventBus.getInstance().post(new UpdateInfoEvent());
        }
    }

}
