/*
 * Drives the feed-flow screen. It pulls fresh and cached feeds through FeedsFlowRepositoryImpl and
 * merges locally stored feeds into a fresh fetch. It also sends like changes to the server,
 * mirrors them into the local article record, and marks feeds hidden. Each stream switches to the
 * Android main thread before it touches the view or shows a toast. Subscriptions from loading and
 * liking are gathered in one list so that release can cancel them together.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.presenter;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.db.entity.RowIdHolder;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.feedsflow.repository.FeedsFlowRepository;
import com.quarelia.app.yizhi.mvp.feedsflow.repository.FeedsFlowRepositoryImpl;
import com.quarelia.app.yizhi.mvp.feedsflow.view.FeedsFlowView;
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

public class FeedsFlowPresenterImpl implements FeedsFlowPresenter {

    private Context context;
    private FeedsFlowView view;
    private FeedsFlowRepository dataSource;
    /**
     * Holds every subscription made by loadFeeds, loadCachedFeeds and likeFeed. Entries are never
     * removed, so the list grows with each call and release only marks them unsubscribed.
     */
    private List<Subscription> subscriptions;

    public FeedsFlowPresenterImpl(Context context, FeedsFlowView view) {
        this.context = context;
        this.view = view;

        // The repository is built here from the context, not injected, so this presenter always
        // fetches through FeedsFlowRepositoryImpl.
        this.dataSource = new FeedsFlowRepositoryImpl(this.context);
        this.subscriptions = new ArrayList<>();
    }

    @Override
    public void loadFeeds(int fetchType, List<String> tags) {
        // A null tag list becomes an empty one, so the repository never receives null for tags.
        final List<String> filterTags = tags != null? tags : Collections.<String>emptyList();

        // Requests 20 feeds per call and forwards fetchType as is. The map step sits before
        // observeOn, so the local-feed merge runs on whatever thread the fetch emits on, not
        // necessarily the main thread.
        Subscription subscription = dataSource.fetchFeeds(fetchType, 20, filterTags)
                .map(new Func1<List<ExtendedEntity>, List<ExtendedEntity>>() {
                    @Override
                    public List<ExtendedEntity> call(List<ExtendedEntity> entityList) {
                        return mergeLocalFeeds(entityList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object entities) {
                        // The unchecked cast relies on the map step above emitting a
                        // List<ExtendedEntity>.
                        handleFeeds((List<ExtendedEntity>) entities);
                    }

                    public void handleFeeds(List<ExtendedEntity> entityList) {
                        Logger.debug("fetch list size:" + entityList.size());
                        view.showFeeds(entityList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(throwable);
                        view.onDelete();
                    }

                    @Override
                    public void onCompleted() {
                        view.onChooseAll();
                    }

                });
        addSubscription(subscription);
    }

    // Prepends the locally stored feeds to a non-empty fetched list, then clears them.
    private List<ExtendedEntity> mergeLocalFeeds(List<ExtendedEntity> entityList) {
        // An empty fetch, as DeviceUtils.isEmpty judges it, leaves the local feeds stored until a
        // later non-empty fetch. Each stored feed is inserted at index 0, so they end up in
        // reverse stored order: stored [A, B] with fetched [X] gives [A, X], then [B, A, X]. The
        // fetched list is changed in place and must support add.
        if (!DeviceUtils.isEmpty(entityList)) {
            List<GroupInfo> groupInfoList = AppDataManager.getInstance(context).getLocalFeeds();
            if (!DeviceUtils.isEmpty(groupInfoList)) {
                for (GroupInfo groupInfo : groupInfoList) {
                    entityList.add(0, FeedsConverter.feedRecordToEntity(groupInfo));
                }
                // Clearing comes only after the merge, so each stored feed is prepended once and
                // stays stored until a non-empty fetch uses it.
                AppDataManager.getInstance(context).clearLocalFeeds();
            }
        }

        return entityList;
    }

    @Override
    public void loadCachedFeeds() {
        // Cached feeds skip the local-feed merge. Errors are only logged, and the view gets no
        // callback for an error or for completion.
        Subscription subscription = dataSource.loadCachedFeeds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object entities) {
                        handleCachedFeeds((List<ExtendedEntity>) entities);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(throwable);
                    }

                    public void handleCachedFeeds(List<ExtendedEntity> cachedEntityList) {
                        view.showCachedFeeds(cachedEntityList);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void release() {
        // Cancels the tracked work but leaves the presenter usable; later calls still add to the
        // same list.
        unsubscribeAll();
    }

    @Override
    public void likeFeed(final long rowId, final boolean isLike, final int likeCount) {
        final FeedsProtos.UploadFeedsLikeParam.LikeType likeType = isLike ?
                FeedsProtos.UploadFeedsLikeParam.LikeType.LIKE : FeedsProtos.UploadFeedsLikeParam.LikeType.UNLIKE;

        // Sends the change with the current user id, yzid and token. The local article record is
        // loaded only when the reply's enabled flag is set; otherwise a RuntimeException routes to
        // onError and the like_failed toast.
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
                        // The caller's likeCount is stored as given; nothing is counted here.
                        articleInfo.setStarred(isLike);
                        articleInfo.setLikeCount(likeCount);
                        return AppDataManager.getInstance(context).saveArticleInfo(articleInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    // Runs only when the stored like state differed. When it already matched, the
                    // filter drops the record and the stream completes with no toast at all.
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
    public void hideFeed(final long rowId) {
        // The resulting subscription is not added to the tracked list, so release does not cancel
        // it.
        AppDataManager.getInstance(context).hideFeedRecord(new RowIdHolder(rowId)).subscribe();
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        // Already-finished subscriptions are skipped, and the list itself is not cleared.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
