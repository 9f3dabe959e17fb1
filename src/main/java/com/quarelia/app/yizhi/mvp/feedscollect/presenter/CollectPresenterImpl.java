/*
 * Presenter for the collected-feeds screen that combines label lists and feed items from the local
 * store and, when the user is logged in, from the server, then hands them to a CollectView.
 * Loading first gets the labels (local and remote, merged by key) and shows them, then chains the
 * locally collected feeds and the remote ones into one list for the view. Collecting,
 * uncollecting, liking and count updates write ArticleInfo records through AppDataManager and
 * upload changes through the repository or ApiClient. Streams registered with addSubscription are
 * cancelled together by destroy.
 */
package com.quarelia.app.yizhi.mvp.feedscollect.presenter;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.CollectRepository;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.CollectRepositoryImpl;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.mvp.feedscollect.view.CollectView;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.FeedsConverter;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CollectPresenterImpl implements CollectPresenter {
    private Context context;
    private CollectRepository repository;
    private CollectView view;
    /**
     * Streams that destroy will cancel; only what goes through addSubscription lands here, so the
     * fire-and-forget saves and uploads below are not cancelled.
     */
    private List<Subscription> subscriptions;

    public CollectPresenterImpl(Context context, CollectView view) {
        this.context = context;
        this.view = view;
        repository = new CollectRepositoryImpl(this.context);
        subscriptions = new ArrayList<>();
    }

    @Override
    public void destroy() {
        unsubscribeAll();
    }

    /**
     * Shows labels first, then one combined list of feeds; with hasNetwork false, only the remote
     * branch below can still yield feeds.
     */
    @Override
    public void loadCollectFeeds(int tagId, List<NameTimestamp> nameTimestamps, boolean hasNetwork) {
        // Label text that the view uses for the "no label" entry; a selected label with this key
        // is sent to the server as -1 instead of its timestamp.
        String noneText = context.getString(R.string.label_menu_none_label);
        Observable<List<NameTimestamp>> labels;
        Observable<FeedEntity> source;
        // An empty label selection loads every collected feed; otherwise only feeds under the
        // selected labels are loaded.
        if (hasNetwork) {
            source = DeviceUtils.isEmpty(nameTimestamps)
                    ? repository.loadCollectedFeeds()
                    : repository.loadCollectedFeedsByLabels(nameTimestamps);
            labels = queryCollectedFeeds();
        } else {
            source = Observable.from(Collections.<FeedEntity>emptyList());
            // Uses just(emptyList) rather than an empty stream so that exactly one item still
            // reaches map and flatMap; with no emission the feed loading chained after the labels
            // would never be subscribed.
            labels = Observable.just(Collections.<NameTimestamp>emptyList());
        }
        Observable<FeedEntity> remote;
        if (LoginHelper.isLoggedIn(context)) {
            // Stays null when no labels are selected, which loadFeedsByLabels receives as is.
            List<Long> labelDateList = null;
            if (DeviceUtils.isNotEmpty(nameTimestamps)) {
                labelDateList = new ArrayList<>();
                for (NameTimestamp nameTimestamp : nameTimestamps) {
                    // Example: selected labels [none, Work@1700] become [-1, 1700], keeping the
                    // selection order.
                    if (nameTimestamp.getKey().equals(noneText)) {
                        labelDateList.add(-1L);
                    } else {
                        labelDateList.add(nameTimestamp.getTimestamp());
                    }
                }
            }
            remote = repository.loadFeedsByLabels(tagId, labelDateList);
        } else {
            remote = Observable.from(Collections.<FeedEntity>emptyList());
        }
        // 先在主线程显示标签，再加载收藏内容
        addSubscription(labels
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<NameTimestamp>, Object>() {
                    @Override
                    public Object call(List<NameTimestamp> cached) {
                        // observeOn before this map puts showLabels on the main thread, while
                        // subscribeOn(io) below makes the label queries start on an io thread.
                        view.showLabels(cached);
                        // The null carries no data; its single emission only triggers the flatMap
                        // that starts loading feeds.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Object, Observable<FeedEntity>>() {
                    @Override
                    public Observable<FeedEntity> call(Object ignored) {
                        // concatWith subscribes to remote only after source completes, so local
                        // collected feeds come before server ones in the final list.
                        return source.concatWith(remote);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<FeedEntity>>() {
                    @Override
                    public void onNext(List<FeedEntity> entityList) {
                        // toList makes this a single call holding every feed from both sources,
                        // delivered on the main thread.
                        view.showFeeds(entityList);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after showFeeds once the whole chain completes.
                        view.onChooseAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        // Any failure in the label query, either feed source or showLabels ends
                        // here instead of showFeeds.
                        view.onDelete();
                    }
                }));
    }

    /**
     * Emits one list holding the local labels followed by the server labels (server only when
     * logged in), with entries sharing a key merged into one.
     */
    private Observable<List<NameTimestamp>> queryCollectedFeeds() {
        // An empty stream of lists, so when logged out the concat below yields only the local
        // labels.
        Observable<List<NameTimestamp>> remote = Observable.from(Collections.<List<NameTimestamp>>emptyList());
        if (LoginHelper.isLoggedIn(context)) {
            remote = repository.loadLabels();
        }
        Observable<List<NameTimestamp>> local = AppDataManager.getInstance(context).getNameTimestamps();
        // 合并结果，去除重复
        return Observable.concat(local, remote)
                .flatMap(new Func1<List<NameTimestamp>, Observable<NameTimestamp>>() {
                    @Override
                    public Observable<NameTimestamp> call(List<NameTimestamp> nameTimestamps) {
                        return Observable.from(nameTimestamps);
                    }
                })
                .toList()
                .map(new Func1<List<NameTimestamp>, List<NameTimestamp>>() {
                    @Override
                    public List<NameTimestamp> call(List<NameTimestamp> nameTimestamps) {
                        // For each duplicate key the earlier entry takes the later one's timestamp
                        // and the later entry is removed, so a server timestamp replaces the local
                        // one; e.g. [A:1, B:2, A:5] becomes [A:5, B:2].
                        for (int i = 0; i < nameTimestamps.size(); i++) {
                            for (int j = i + 1; j < nameTimestamps.size(); j++) {
                                NameTimestamp name1 = nameTimestamps.get(i);
                                NameTimestamp name2 = nameTimestamps.get(j);
                                if (name1.getKey().equals(name2.getKey())) {
                                    if (name1.getTimestamp() != name2.getTimestamp()) {
                                        name1.setTimestamp(name2.getTimestamp());
                                    }
                                    nameTimestamps.remove(j);
                                }
                            }
                        }
                        return nameTimestamps;
                    }
                });
    }

    /**
     * Stores the feed locally when it has a cache id and uploads the collect when logged in;
     * failures are only logged.
     */
    @Override
    public void collectFeed(FeedEntity entity) {
        // A negative cache id skips the local ArticleInfo save; the save is subscribed without
        // being tracked.
        if (entity.getCacheId() >= 0) {
            ArticleInfo articleInfo = FeedsConverter.cardToCardRecord(entity);
            AppDataManager.getInstance(context).saveArticleInfo(articleInfo).subscribe();
        }
        if (LoginHelper.isLoggedIn(context)) {
            addSubscription(repository.uploadCollect(entity)
                    .subscribe(new DefaultSubscriber<CollectProtos.AckResponse>() {

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(e);
                        }

                        @Override
                        public void onNext(CollectProtos.AckResponse ackResponse) {

                        }
                    }));
        }
    }

    /**
     * Flips the starred flag through FeedsCollectRepository and, on success, shows the removal
     * toast and tracks the event.
     */
    @Override
    public void uncollectFeed(FeedEntity entity) {
        // The requested new flag: the opposite of the entity's current starred state.
        final boolean collectCopy = !entity.isStarred();
        final long rowId = entity.getRowId();
        FeedsCollectRepository.setCollected(context,
                rowId,
                collectCopy,
                entity.getCategory(),
                new FeedsCollectRepository.CollectCallback() {
                    @Override
                    public void onSuccess() {
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.delete_from_collect));
                        TrackerImpl.getInstance(context).trackEvent("collect_feeds_delete");
                        // The UNCOLLECT upload is sent only when the new flag is true; its stream
                        // is not added to subscriptions.
                        if (collectCopy) {
                            String token = AppDataManager.getInstance(context).getToken();
                            long yzid = AppDataManager.getInstance(context).getYzid();
                            String userId = UserManager.getInstance(context).getUserId();
                            FeedsProtos.UploadFeedsCollectParam.CollectType type = FeedsProtos.UploadFeedsCollectParam.CollectType.UNCOLLECT;
                            ApiClient.getInstance()
                                    .uploadFeedsCollect(context, rowId, type, userId, yzid, token)
                                    .subscribe(new DefaultSubscriber<FeedsProtos.EnabledRequest>() {
                                        @Override
                                        public void onNext(FeedsProtos.EnabledRequest enabledRequest) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Uploads the like or unlike, then writes isLike and likeCount into the stored ArticleInfo for
     * that row.
     */
    @Override
    public void likeFeed(long rowId, boolean isLike, int likeCount) {
        FeedsProtos.UploadFeedsLikeParam.LikeType type =
                isLike ? FeedsProtos.UploadFeedsLikeParam.LikeType.LIKE
                        : FeedsProtos.UploadFeedsLikeParam.LikeType.UNLIKE;
        addSubscription(ApiClient.getInstance()
                .uploadFeedsLike(context,
                        rowId,
                        type,
                        UserManager.getInstance(context).getUserId(),
                        AppDataManager.getInstance(context).getYzid(),
                        AppDataManager.getInstance(context).getToken())
                .flatMap(new Func1<FeedsProtos.EnabledReply, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(FeedsProtos.EnabledReply enabledReply) {
                        // A reply with enabled false becomes an error, which surfaces as the
                        // like_failed toast.
                        return enabledReply.getEnabled()
                                ? AppDataManager.getInstance(context)
                                .loadArticleInfo(rowId)
                                : Observable.<ArticleInfo>error(new RuntimeException());
                    }
                })
                .filter(new Func1<ArticleInfo, Boolean>() {
                    @Override
                    public Boolean call(ArticleInfo group) {
                        // The stored row is rewritten only when its starred flag differs from
                        // isLike; when it already matches nothing is emitted, so neither the
                        // success toast nor tracking runs.
                        return group.getStarred().booleanValue() != isLike;
                    }
                })
                .flatMap(new Func1<ArticleInfo, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(ArticleInfo entity) {
                        entity.setStarred(isLike);
                        entity.setLikeCount(likeCount);
                        return AppDataManager.getInstance(context).saveArticleInfo(entity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<ArticleInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Reached for network failures, a disabled reply, or a failed load or
                        // save.
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.like_failed));
                    }

                    @Override
                    public void onNext(ArticleInfo card) {
                        ToastHelper.getInstance(context).showToast(context.getString(isLike ? R.string.like_success : R.string.unlike_success));
                        NullSafeProperties properties = new NullSafeProperties();
                        properties.put("isLike", isLike);
                        TrackerImpl.getInstance(context).trackKVEvent("collect_feeds_like", properties);
                    }
                }));
    }

    @Override
    public boolean isLoggedIn() {
        return LoginHelper.isLoggedIn(context);
    }

    /**
     * Writes new counts into the stored ArticleInfo for rowId; the stream is not tracked, so
     * destroy does not cancel it.
     */
    @Override
    public void updateCounts(long rowId, int likeCount, int commentCount) {
        AppDataManager.getInstance(context)
                .loadArticleInfo(rowId)
                .flatMap(new Func1<ArticleInfo, Observable<?>>() {
                    @Override
                    public Observable<?> call(ArticleInfo entity) {
                        // A count of zero or less leaves the stored value unchanged, e.g. (0, 7)
                        // updates only the comment count.
                        if (likeCount > 0) {
                            entity.setLikeCount(likeCount);
                        }
                        if (commentCount > 0) {
                            entity.setCommentCount(commentCount);
                        }
                        return AppDataManager.getInstance(context).saveArticleInfo(entity);
                    }
                })
                .subscribe();
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Skips streams that have already finished or been cancelled; entries stay in the list
     * afterwards.
     */
    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
