/*
 * Downloads files by URL into the app's download directory and exposes each download as an
 * Observable that emits the saved local path once the download completes. A single process-wide
 * instance keeps the URLs in flight in ActiveDownloads and gives each one a fresh notification id,
 * so the same URL cannot run twice at once. downloadApk registers the URL before starting
 * ApiClient's download and unregisters it on completion or error. Unless silent, it also posts a
 * progress notification and broadcasts progress. The file name is the URL's last path segment plus
 * a suffix from the caller, and a failed download's file is deleted.
 */
package com.quarelia.app.yizhi.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;

/**
 * The apk downloader
 */

public class ApkDownloader {

    /**
     * Volatile so that the double-checked locking in getInstance never hands a partly constructed
     * instance to another thread.
     */
    private static volatile ApkDownloader instance;

    /**
     * Holds the application context, taken in the constructor, so the singleton does not keep an
     * Activity alive.
     */
    private Context appContext;

    private ActiveDownloads activeDownloads;

    /**
     * Holds the set of in-flight URLs and the notification-id counter; every access goes through
     * its synchronized methods, so both are guarded by the ActiveDownloads monitor.
     */
    private class ActiveDownloads {

        private int nextNotificationId;

        private Set<String> downloadingUrls;

        public ActiveDownloads() {
            // Ids start at 10000 and grow by one per successful registration, so each download in
            // this process gets a distinct notification id.
            nextNotificationId = 10000;
            downloadingUrls = new HashSet<>(10);
        }

        private synchronized boolean contains(String url) {
            return downloadingUrls.contains(url);
        }

        /**
         * Returns a new notification id when the URL was not yet in the set, or -1 when it already
         * was; the counter only advances on success.
         */
        private synchronized int register(String url) {
            boolean add = downloadingUrls.add(url);
            if (add) {
                return nextNotificationId++;
            } else {
                return -1;
            }
        }

        private synchronized void unregister(String url) {
            downloadingUrls.remove(url);
        }
    }

    /**
     * The first caller's context decides the stored application context; the context passed on
     * later calls is ignored.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }

        return instance;
    }

    private ApkDownloader(Context context) {
        this.appContext = context.getApplicationContext();
        this.activeDownloads = new ActiveDownloads();
    }

    private String extractFileName(final String url) {
        String modifiedUrl = url;
        int lastSlashIndex = modifiedUrl.lastIndexOf('/');
        int questionIndex = modifiedUrl.indexOf('?');
        if (questionIndex == -1) {
            questionIndex = modifiedUrl.length();
        }
        if (lastSlashIndex != -1) {
            modifiedUrl = modifiedUrl.substring(lastSlashIndex + 1, questionIndex);
        }
        return modifiedUrl;
    }

    /**
     * The same URL and suffix always map to the same absolute path, which is how the error
     * handlers find the file to delete.
     */
    public String getDownloadPath(String url, final String suffix) {
        String fileName = extractFileName(url) + suffix;
        File outputFile = new File(FileUtils.getDownloadDir(appContext), fileName);
        return outputFile.getAbsolutePath();
    }

    /**
     * Emits the local file path once the download has finished, then completes. Nothing is
     * emitted when the URL is empty or already downloading.
     */
    public Observable<String> downloadApk(final String url, final String suffix, final boolean silent) {
        // Pipeline: filter drops empty or already active URLs, and flatMap registers the URL and
        // starts the download. The outer doOnError and doOnCompleted release the registration, and
        // map turns each progress value into the local path. takeLast(1) keeps only the final
        // path, so it arrives once, at completion, and nothing is emitted if the download
        // completes without any item.
        return Observable.just(url)
                .filter(new rx.functions.Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Checks the captured url, which equals s here because the source is
                        // Observable.just(url).
                        return !TextUtils.isEmpty(url) && !activeDownloads.contains(url);
                    }
                })
                .flatMap(new rx.functions.Func1<String, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(String s) {
                        final String targetFile = getDownloadPath(s, suffix);
                        // Registers right before starting, so isDownloading reports the URL from
                        // here until the outer completion or error handler unregisters it.
                        final int notificationId = activeDownloads.register(s);
                        Observable<Integer> downloadObservable = ApiClient.getInstance().downloadFile(s, targetFile);
                        if (!silent) {
                            // One intent is reused for every broadcast; each send overwrites the
                            // progress extra, and -1 marks failure.
                            final Intent progressIntent = new Intent();
                            progressIntent.setAction("action_download_apk");
                            downloadObservable.doOnNext(new rx.functions.Action1() {
                                // Last percentage shown for this subscription, starting at 0.
                                private int progress = 0;

                                @Override
                                public void call(Object o) {
                                    onProgress((Integer) o);
                                }

                                public void onProgress(Integer integer) {
                                    // Refreshes only when the value has grown by more than one
                                    // point since the last shown value. Example: with 0 shown, 1
                                    // is skipped, 2 is shown and stored, 3 is skipped and 4 is
                                    // shown. This limits how often the notification is rebuilt and
                                    // the broadcast sent.
                                    if (integer - progress > 1) {
                                        progress = integer;
                                        Notification.Builder mBuilder = new Notification.Builder(appContext);
                                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                        Intent resultIntent = new Intent(appContext, MainActivity.class);
                                        RemoteViews mRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_download_notification);
                                        String downloadText = String.format(appContext.getString(R.string.download), progress);
                                        // Using notificationId as the request code keeps each
                                        // download's PendingIntent apart; FLAG_UPDATE_CURRENT
                                        // refreshes an existing one on each update.
                                        PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        mBuilder.setContentIntent(resultPendingIntent);
                                        // Ongoing and not auto-cancel, so the progress
                                        // notification stays while the download runs.
                                        mBuilder.setOngoing(true);
                                        mBuilder.setAutoCancel(false);
                                        mRemoteViews.setTextViewText(R.id.download_notification_text, downloadText + appContext.getString(R.string.download_success));
                                        mRemoteViews.setProgressBar(R.id.download_notification_progress_bar, 100, progress, false);
                                        mBuilder.setContent(mRemoteViews);
                                        showNotification(notificationId, mBuilder.build());
                                        progressIntent.putExtra("apk_download_progress", integer);
                                        appContext.sendBroadcast(progressIntent);
                                    }
                                }
                            }).doOnError(new rx.functions.Action1() {
                                @Override
                                public void call(Object o) {
                                    onError((Throwable) o);
                                }

                                // Replaces the progress notification under the same id with a
                                // dismissable failure notice, broadcasts -1 and deletes the
                                // partial file.
                                public void onError(Throwable throwable) {
                                    Intent mIntent = new Intent(appContext, MainActivity.class);
                                    Bitmap largeIcon = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher);
                                    Notification.Builder mBuilder = new Notification.Builder(appContext);
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                    mBuilder.setLargeIcon(largeIcon);
                                    mBuilder.setContentTitle(appContext.getString(R.string.download_failed_title))
                                            .setContentText(appContext.getString(R.string.download_failed_text));
                                    PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, notificationId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    mBuilder.setContentIntent(resultPendingIntent);
                                    mBuilder.setOngoing(false);
                                    mBuilder.setAutoCancel(true);
                                    showNotification(notificationId, mBuilder.build());
                                    largeIcon.recycle();
                                    progressIntent.putExtra("apk_download_progress", -1);
                                    appContext.sendBroadcast(progressIntent);
                                    FileUtils.deleteFile(getDownloadPath(url, suffix));
                                }
                            })
                                    .doOnCompleted(new rx.functions.Action0() {
                                        @Override
                                        public void call() {
                                            // Removes the progress notification once the download
                                            // has completed.
                                            cancelNotification(notificationId);
                                        }
                                    })
                                    .subscribe(new DefaultSubscriber() {
                                        // Subscribing here is what makes the doOnNext, doOnError
                                        // and doOnCompleted actions above run; onNext itself only
                                        // logs the value.
                                        @Override
                                        public void onNext(Object o) {
                                            onProgress((Integer) o);
                                        }

                                        public void onProgress(Integer integer) {
                                            Logger.debug("Download process:" + integer);
                                        }
                                    });
                        } else {
                            // In silent mode there is no notification or broadcast; this
                            // subscription only deletes the partial file if the download fails.
                            downloadObservable.subscribe(new DefaultSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    onProgress((Integer) o);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    FileUtils.deleteFile(getDownloadPath(url, suffix));
                                }

                                public void onProgress(Integer integer) {

                                }
                            });
                        }
                        // The observable handed downstream is downloadObservable itself, not the
                        // chain with the notification actions, so the operators below see its raw
                        // progress values.
                        return downloadObservable;
                    }
                }).doOnError(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        // Unregisters before deleting, so the same URL can be requested again
                        // after a failure.
                        activeDownloads.unregister(url);
                        FileUtils.deleteFile(getDownloadPath(url, suffix));
                    }
                }).doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        activeDownloads.unregister(url);
                    }
                }).map(new rx.functions.Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {
                        // Ignores the progress value: every item maps to the same path, and
                        // takeLast keeps only the last one.
                        return getDownloadPath(url, suffix);
                    }
                }).takeLast(1);
    }

    private void showNotification(int notificationId, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * @param url downloadable url
     * @return if the given url is identical to the url from an active download
     */
    public boolean isDownloading(String url) {
        // Synchronized lookup in the in-flight set; it stays true from registration in downloadApk
        // until that download completes or fails.
        return activeDownloads.contains(url);
    }
}
