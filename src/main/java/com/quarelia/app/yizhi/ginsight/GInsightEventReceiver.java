/*
 * Broadcast receiver that, when the action extra names GIUID_GENERATED (case-insensitively),
 * passes the giuid to UserInfoUploader.uploadClientInfo and then to AppDataManager.setGiUid.
 */
package com.quarelia.app.yizhi.ginsight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.utils.UserInfoUploader;

public class GInsightEventReceiver extends BroadcastReceiver {

    public static final String TAG = GInsightEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // The action is read from a string extra named action, not from intent.getAction(), so the
        // broadcast must carry it as that extra.
        if (action.equalsIgnoreCase("com.getui.gis.action.GIUID_GENERATED")) {
            String giuid = intent.getStringExtra("giuid");
            Log.i(TAG, "giuid = " + giuid);

            UserInfoUploader.uploadClientInfo(context, giuid);

            AppDataManager.getInstance(context.getApplicationContext()).setGiUid(giuid);

        }
    }
}
