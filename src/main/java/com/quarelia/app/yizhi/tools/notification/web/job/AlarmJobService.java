/*
 * Runs one notification upload for each start request and stops the service once that upload
 * stream completes or fails. A single NotificationUploader is created in onCreate and shared by
 * every start request to this service instance.
 */
package com.quarelia.app.yizhi.tools.notification.web.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.tools.notification.web.NotificationUploader;

import java.util.List;

public class AlarmJobService extends Service {

    private NotificationUploader syncManager;

    @Override
    public void onCreate() {
        super.onCreate();
        syncManager = new NotificationUploader(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        syncManager.upload()
                .subscribe(new DefaultSubscriber<List<Long>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // stopSelf(startId) only stops the service if this is the most recent
                        // start id, so overlapping starts keep it running until the latest upload
                        // finishes.
                        stopSelf(startId);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopSelf(startId);
                    }
                });
        // Returns the default start mode from Service, because the upload runs asynchronously
        // after this method returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
