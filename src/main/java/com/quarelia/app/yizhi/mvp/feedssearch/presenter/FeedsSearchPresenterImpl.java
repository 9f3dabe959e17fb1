/*
 * Drives the feed-search screen. Remote feed search and local article search each keep one live
 * subscription, which is cancelled and replaced when a new search of the same kind starts, so an
 * older query never reaches the view. Each search gathers its items into its own list and hands
 * them over on completion. Liking follows the feed-flow presenter: upload, update the local
 * article record, then toast. release cancels the tracked like work and both search subscriptions.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.presenter;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.mvp.feedssearch.data.FeedsSearchDataSource;
import com.quarelia.app.yizhi.mvp.feedssearch.data.FeedsSearchDataSourceImpl;
import com.quarelia.app.yizhi.mvp.feedssearch.view.FeedsSearchView;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class FeedsSearchPresenterImpl implements FeedsSearchPresenter {

    private Context context;
    private FeedsSearchView view;
    private FeedsSearchDataSource dataSource;
    /**
     * Holds only like subscriptions; the two search subscriptions live in their own fields below.
     */
    private List<Subscription> subscriptions;

    /**
     * Holds at most one live search of each kind. It is cancelled by the next search of the same
     * kind and by unsubscribeAll.
     */
    private Subscription feedsSearchSubscription;
    private Subscription articlesSearchSubscription;

    public FeedsSearchPresenterImpl(Context context, FeedsSearchView view) {
        this.context = context;
        this.view = view;

        this.dataSource = new FeedsSearchDataSourceImpl(this.context);
        this.subscriptions = new ArrayList<>();
    }

    @Override
    public void searchFeeds(int page, String keyword) {
        // Cancelling first stops the previous query from delivering items after the new one
        // begins.
        if (feedsSearchSubscription != null && !feedsSearchSubscription.isUnsubscribed()) {
            feedsSearchSubscription.unsubscribe();
        }
        feedsSearchSubscription = dataSource.searchFeeds(page, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {

                    // A new list is created for each subscriber, so every search starts empty and
                    // results from different queries never mix.
                    private List<ExtendedEntity> results = new ArrayList<>();

                    @Override
                    public void onNext(Object result) {
                        addResult((ExtendedEntity) result);
                    }

                    @Override
                    public void onCompleted() {
                        // An empty result calls onChooseAll, never showFlowFeeds with an empty
                        // list.
                        if (!results.isEmpty()) {
                            view.showFlowFeeds(results);
                        } else {
                            view.onChooseAll();
                        }
                    }

                    public void addResult(ExtendedEntity result) {
                        results.add(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void searchArticles(String keyword) {
        if (articlesSearchSubscription != null && !articlesSearchSubscription.isUnsubscribed()) {
            articlesSearchSubscription.unsubscribe();
        }
        articlesSearchSubscription = dataSource.searchArticles(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {

                    // Same per-search accumulation as in searchFeeds, with results sent to
                    // showCollectFeeds.
                    private List<FeedEntity> results = new ArrayList<>();

                    @Override
                    public void onNext(Object result) {
                        addResult((FeedEntity) result);
                    }

                    @Override
                    public void onCompleted() {
                        if (!results.isEmpty()) {
                            view.showCollectFeeds(results);
                        } else {
                            view.onChooseAll();
                        }
                        // addPageOffset(0) is called after either branch, whether or not results
                        // were found.
                        view.addPageOffset(0);
                    }

                    public void addResult(FeedEntity result) {
                        results.add(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void release() {
        unsubscribeAll();
    }

    @Override
    public void likeFeed(final long rowId, final boolean isLike, final int likeCount) {
        final FeedsProtos.UploadFeedsLikeParam.LikeType likeType = isLike ?
                FeedsProtos.UploadFeedsLikeParam.LikeType.LIKE : FeedsProtos.UploadFeedsLikeParam.LikeType.UNLIKE;

        // Same chain as the feed-flow like: the record is updated only when the reply is enabled
        // and the stored starred state differs. No toast appears when the state already matched.
        Subscription subscription = ApiClient.getInstance().uploadFeedsLike(context, rowId, likeType,
                UserManager.getInstance(context).getUserId(),
                AppDataManager.getInstance(context).getYzid(),
                AppDataManager.getInstance(context).getToken())
                .flatMap(new Func1<FeedsProtos.EnabledReply, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(FeedsProtos.EnabledReply enabledReply) {
                        if (enabledReply.getEnabled()) {
                            return AppDataManager.getInstance(context).loadArticleInfo(rowId);
                        } else {
                            return Observable.error(new RuntimeException());
                        }
                    }
                })
                // Only update records whose stored like state differs.
                .filter(new Func1<ArticleInfo, Boolean>() {
                    @Override
                    public Boolean call(ArticleInfo articleInfo) {
                        return articleInfo.getStarred() != isLike;
                    }
                })
                .flatMap(new Func1<ArticleInfo, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(ArticleInfo articleInfo) {
                        articleInfo.setStarred(isLike);
                        articleInfo.setLikeCount(likeCount);
                        return AppDataManager.getInstance(context).saveArticleInfo(articleInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleLikeResult((ArticleInfo) result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.like_failed));
                    }

                    public void handleLikeResult(ArticleInfo articleInfo) {
                        ToastHelper.getInstance(context).showToast(context.getString(isLike ?
                                R.string.like_success : R.string.unlike_success));
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void removeFromCollect(final FeedEntity feed) {
        // Sends the negation of the feed's starred flag as the new collected state, together with
        // its category; a starred feed sends false. The result arrives through a callback, so
        // nothing is tracked and release cannot cancel it.
        FeedsCollectRepository.setCollected(context, feed.getRowId(), !feed.isStarred(), feed.getCategory(), new FeedsCollectRepository.CollectCallback() {
            @Override
            public void onSuccess() {
                // On success, shows the delete_from_collect toast and records the
                // collect_feeds_delete event.
                ToastHelper.getInstance(context).showToast(context.getString(R.string.delete_from_collect));
                TrackerImpl.getInstance(context).trackEvent("collect_feeds_delete");
            }

            // Failures are ignored: there is no toast, log or view callback.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        // The search subscriptions are outside the list, so they are cancelled here on their own;
        // the null checks cover searches that never ran.
        if (feedsSearchSubscription != null && !feedsSearchSubscription.isUnsubscribed()) {
            feedsSearchSubscription.unsubscribe();
        }

        if (articlesSearchSubscription != null && !articlesSearchSubscription.isUnsubscribed()) {
            articlesSearchSubscription.unsubscribe();
        }
    }
}
