/*
 * Hosts the sync adapter that the Android sync framework binds to. One adapter instance is shared
 * by every instance of the service in the process. Each sync run transfers no data: it only posts
 * a change notification for SyncProvider.CONTENT_URI so that registered observers can react.
 * Creating the service also asks NotificationViewUtils to request a listener bind.
 */
package com.quarelia.app.yizhi.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.quarelia.app.yizhi.utils.NotificationViewUtils;

public class SyncService extends Service {
    /**
     * The lock guards the lazy creation of the static adapter, so concurrent onCreate calls cannot
     * build two adapters.
     */
    private static final Object syncLock = new Object();
    private static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("SyncService", "Service created");
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
        // This runs each time the service instance is created, not once per sync.
        NotificationViewUtils.requestListenerBind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("SyncService", "Service destroyed");
    }

    /**
     * Return an object that allows the system to invoke the sync adapter.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        // Depends on onCreate having set syncAdapter; Android calls onCreate before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }

    /**
     * Define a sync adapter for the app.
     */
    static class SyncAdapter extends AbstractThreadedSyncAdapter {
        SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(final Account account, final Bundle extras,
                final String authority, final ContentProviderClient provider,
                final SyncResult syncResult) {
            // The last argument, syncToNetwork, is false, so this notification does not request
            // another network sync and cannot start a sync loop.
            getContext().getContentResolver().notifyChange(SyncProvider.CONTENT_URI, null, false);
        }
    }
}
