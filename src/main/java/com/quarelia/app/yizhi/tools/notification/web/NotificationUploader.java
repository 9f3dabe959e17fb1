package com.quarelia.app.yizhi.tools.notification.web;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.tools.common.text.CommonUtils;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.IdSetEvent;
import com.quarelia.app.yizhi.proto.NotificationProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Handle notification uploading
 */
public class NotificationUploader {
    private Context appContext;
    /**
     * Width of the look-back window in milliseconds; upload() queries records from this far back
     * up to now.
     */
    private long windowMillis;

    public NotificationUploader(Context context) {
        this.appContext = context.getApplicationContext();
        // default to 10 mins
        this.windowMillis = 600 * 1000;
    }

    public Observable<List<Long>> upload() {
        // One cache per upload() call. The records step fills it, and the insert step reads it
        // later in the same chain.
        final NotificationCache cache = new NotificationCache();
        long currentTime = System.currentTimeMillis();
        // With the default window, a call at t = 1,000,000 ms gives fromTime = 400,000 ms (600 *
        // 1000 = 600,000 ms).
        long fromTime = currentTime - this.windowMillis;
        return AppDataManager.getInstance(appContext)
                .deleteWebUrlJobsInRange(fromTime, currentTime)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return DeviceUtils.isNetworkAvailable(appContext);
                    }
                })
                .flatMap(new Func1<Void, Observable<List<UsageRecord>>>() {
                    @Override
                    public Observable<List<UsageRecord>> call(Void aVoid) {
                        return AppDataManager.getInstance(appContext).loadAllRecords();
                    }
                })
                .filter(new Func1<List<UsageRecord>, Boolean>() {
                    @Override
                    public Boolean call(List<UsageRecord> records) {
                        boolean isNotEmpty = DeviceUtils.isNotEmpty(records);
                        if (isNotEmpty) {
                            // The cache is filled only for a non-empty list. Until then findByKey
                            // returns null for every key.
                            cache.fill(records);
                        }
                        return isNotEmpty;
                    }
                })
                .flatMap(new Func1<List<UsageRecord>, Observable<NotificationProtos.SyncResponse>>() {
                    @Override
                    public Observable<NotificationProtos.SyncResponse> call(List<UsageRecord> records) {
                        return ApiClient.getInstance().syncNotifications(records);
                    }
                })
                .filter(new Func1<NotificationProtos.SyncResponse, Boolean>() {
                    @Override
                    public Boolean call(NotificationProtos.SyncResponse result) {
                        return CommonUtils.hasItems(result.getResultsList());
                    }
                })
                .flatMap(new Func1<NotificationProtos.SyncResponse, Observable<NotificationProtos.SyncResult>>() {
                    @Override
                    public Observable<NotificationProtos.SyncResult> call(NotificationProtos.SyncResponse result) {
                        return Observable.from(result.getResultsList());
                    }
                })
                .filter(new Func1<NotificationProtos.SyncResult, Boolean>() {
                    @Override
                    public Boolean call(NotificationProtos.SyncResult result) {
                        boolean hasContent = !TextUtils.isEmpty(result.getContent());
                        // results without content that are not pending are dropped locally
                        if (!hasContent && !result.getPending()) {
                            AppDataManager.getInstance(appContext)
                                    .removeByPackage(result.getKey());
                        }
                        return hasContent;
                    }
                })
                .flatMap(new Func1<NotificationProtos.SyncResult, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(NotificationProtos.SyncResult rawRecord) {
                        // Server results are matched to local records by notification key. The key
                        // sent back must equal the one stored by fill().
                        UsageRecord record = cache.findByKey(rawRecord.getKey());
                        AppDataManager dataManager = AppDataManager.getInstance(appContext);
                        // Stored entries under this key are removed before the new notification
                        // row is inserted.
                        dataManager.removeByPackage(rawRecord.getKey());
                        return dataManager.insertNotification(record.getId(),
                                record.getNotificationKey(),
                                rawRecord.getContent());
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Long>>() {
                    @Override
                    public void call(List<Long> ids) {
                        // The ids from the inserts are posted on the event bus as one IdSetEvent.
                        RxEventBus.getInstance().post(new IdSetEvent(ids));
                    }
                });
    }

    /**
     * Lookup of the uploaded records by notification key, kept for the length of one upload()
     * chain.
     */
    private static class NotificationCache {
        private Map<String, UsageRecord> notificationsByKey;

        void fill(List<UsageRecord> notifications) {
            // Records that share a notification key overwrite one another, so the last one in list
            // order is kept.
            notificationsByKey = new HashMap<>(notifications.size());
            for (UsageRecord record : notifications) {
                notificationsByKey.put(record.getNotificationKey(), record);
            }
        }

        UsageRecord findByKey(String key) {
            // Returns null when fill() was never called or the key is unknown.
            return notificationsByKey == null ? null : notificationsByKey.get(key);
        }
    }
}
