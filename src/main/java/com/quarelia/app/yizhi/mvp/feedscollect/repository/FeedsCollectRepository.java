package com.quarelia.app.yizhi.mvp.feedscollect.repository;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.event.DefaultSubscriber;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Writes collects and collect labels to the local store off the main thread and reports the
 * outcome to a callback on the main thread.
 */
public class FeedsCollectRepository {

    private FeedsCollectRepository() {
    }

    /**
     * Removes the collect saved under the url. The row id and the flag (true for a server article,
     * which the caller then uncollects on the server too) are the caller's.
     */
    public static void setCollected(Context context, long rowId, boolean serverArticle, String url,
                                    final CollectCallback callback) {
        AppDataManager.getInstance(context).deleteCollectAsync(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void collect(Context context, ArticleInfo article, final CollectCallback callback) {
        AppDataManager.getInstance(context).saveArticleInfo(article)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<ArticleInfo>() {
                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void addLabel(Context context, NameTimestamp label, final AddLabelCallback callback) {
        AppDataManager.getInstance(context).saveCollectLabel(label)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<NameTimestamp>() {
                    @Override
                    public void onNext(NameTimestamp saved) {
                        callback.onSuccess(saved);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void deleteLabels(final Context context, final List<NameTimestamp> labels,
                                    final DeleteLabelsCallback callback) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                AppDataManager dataManager = AppDataManager.getInstance(context);
                for (NameTimestamp label : labels) {
                    dataManager.deleteCollectLabel(label.getKey());
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public interface CollectCallback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    public interface AddLabelCallback {
        void onSuccess(NameTimestamp label);

        void onError(Throwable throwable);
    }

    public interface DeleteLabelsCallback {
        void onSuccess();

        void onError(Throwable throwable);
    }
}
