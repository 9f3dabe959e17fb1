/*
 * Carries out the collect, like, comment and share actions on a feed article. Each one calls
 * ApiClient, updates the ArticleGroupInfo item and the views passed in, shows toasts and posts
 * FeedsEvent on RxEventBus. Collect changes the item, the view and the local collection store
 * right away, and only logs the server reply. Like, comment and share change their counts only
 * after the server reports success. Subscriptions from collect, like and share are kept in a list
 * that release cancels, so the owner should call release when its screen goes away.
 */
package com.quarelia.app.yizhi.mvp.feedarticle;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.dialog.ArticleShareDialog;
import com.quarelia.app.yizhi.entity.Article;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CollectRefreshEvent;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroupInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.adapter.FeedsArticleAdapter;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FeedArticlePresenter {
    /**
     * Log tag used by every Log.d call in the presenter.
     */
    private static final String TAG = FeedArticlePresenter.class.getSimpleName();

    /**
     * Grows with each collect, like and share call until unsubscribeAll clears it.
     */
    private List<Subscription> subscriptions;
    private Context context;

    public FeedArticlePresenter(Context context) {
        this.context = context;
        subscriptions = new ArrayList<>();
    }

    public void release() {
        unsubscribeAll();
    }

    /**
     * For example, an item with collected false and count 4 sends COLLECT, becomes collected with
     * count 5, is saved locally, and the view shows the click_mark icon and "5". The server reply
     * never reverts this, and an error only shows a toast.
     */
    public void toggleCollect(final String result, final long id, final DrawableCenterTextView collectTxt,
        final ArticleGroupInfo mItem) {

        // The direction is read from isCollected before the item is flipped below, so it must stay
        // ahead of the branch at 408.
        FeedsProtos.UploadFeedsCollectParam.CollectType type = !mItem.isCollected()
            ? FeedsProtos.UploadFeedsCollectParam.CollectType.COLLECT
            : FeedsProtos.UploadFeedsCollectParam.CollectType.UNCOLLECT;

        Subscription subscription = ApiClient.getInstance().uploadFeedsCollect(context, mItem.getFeedsId(), type, result, id,
            AppDataManager.getInstance(context).getToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<FeedsProtos.EnabledRequest>() {
                @Override
                public void onNext(FeedsProtos.EnabledRequest reply) {
                    onCollectResponse(reply);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d(TAG, "uploadFeedsCollect error:" + e.toString());
                    ToastHelper.getInstance(context).showToast(context.getString(R.string.collect_error));
                }

                private void onCollectResponse(FeedsProtos.EnabledRequest result) {

                    // Both outcomes are only logged; neither one changes the item or the view.
                    if (result.getEnabled() == true) {
                        Log.d(TAG, "uploadFeedsCollect success:");
                    } else {
                        Log.d(TAG, "uploadFeedsCollect failed:");
                    }
                }
            });

        addSubscription(subscription);
        if (!mItem.isCollected()) {

            mItem.setCollected(true);
            mItem.setCollectCount(mItem.getCollectCount() + 1);

            // The entity is filled setter by setter as shown. addToCollect reads these same
            // getters back into ArticleInfo, so both places must change together.
            ExtendedEntity entity = new ExtendedEntity();
            entity.setRowId(mItem.getFeedsId());
            entity.setTitle(mItem.getTitle());
            entity.setUrl(mItem.getSummary());
            entity.setSummary(mItem.getContent());
            List<String> mUrls = Arrays.asList(mItem.getSource());
            entity.setImageUrls(mUrls);
            entity.setAuthor(mItem.getForwardFrom());
            entity.setCategory(mItem.getUrl());
            entity.setImageCount(mItem.getLikeCount());
            entity.setViewCount(mItem.getCommentCount());
            entity.setPublishTime(mItem.getCreateTime());
            entity.setPinned(true);
            // isCollected has already been flipped to true here, so muted carries the new state,
            // which the FeedsEvent sent after saving reports.
            entity.setMuted(mItem.isCollected());
            entity.setRead(mItem.isLiked());

            addToCollect(entity);

        } else {
            mItem.setCollected(false);
            mItem.setCollectCount(mItem.getCollectCount() - 1);

            // This entity skips the summary and image fields, because removeFromCollect reads only
            // the row id, the category and isMuted. Muted is false here after the flip.
            ExtendedEntity entity = new ExtendedEntity();
            entity.setRowId(mItem.getFeedsId());
            entity.setTitle(mItem.getTitle());
            entity.setUrl(mItem.getSummary());
            entity.setAuthor(mItem.getForwardFrom());
            entity.setCategory(mItem.getUrl());
            entity.setImageCount(mItem.getLikeCount());
            entity.setViewCount(mItem.getCommentCount());
            entity.setPublishTime(mItem.getCreateTime());
            entity.setPinned(true);
            entity.setMuted(mItem.isCollected());
            entity.setRead(mItem.isLiked());

            removeFromCollect(entity);
        }
        // The icon and the count reflect the new local state at once, before any reply arrives.
        collectTxt.setDrawableLeft(mItem.isCollected() ? R.drawable.detailspage_navigationbar_click_mark
            : R.drawable.detailspage_navigationbar_default_mark);
        collectTxt.setText(Integer.toString(mItem.getCollectCount()));

        // Tracks the state after the toggle, so a new collect is logged as isCollect true.
        NullSafeProperties properties = new NullSafeProperties();
        properties.put("isCollect", mItem.isCollected());
        TrackerImpl.getInstance(context).trackKVEvent("feeds_article_collect", properties);
    }

    /**
     * The request direction comes from isLiked at call time, but the item changes only when a
     * reply arrives with enabled true. For example, liked false and count 7 becomes liked true and
     * count 8, posts a FeedsEvent with 8 and true, and shows "8".
     */
    public void toggleLike(final String result, final long id, final DrawableCenterTextView likeTxt,
        final ArticleGroupInfo mItem) {

        FeedsProtos.UploadFeedsLikeParam.LikeType type = !mItem.isLiked()
            ? FeedsProtos.UploadFeedsLikeParam.LikeType.LIKE
            : FeedsProtos.UploadFeedsLikeParam.LikeType.UNLIKE;

        Subscription subscription = ApiClient.getInstance().uploadFeedsLike(context, mItem.getFeedsId(), type, result, id,
            AppDataManager.getInstance(context).getToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<FeedsProtos.EnabledReply>() {
                @Override
                public void onNext(FeedsProtos.EnabledReply result) {
                    onLikeResponse(result);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d(TAG, "uploadFeedsLike error：" + e.toString());
                    ToastHelper.getInstance(context).showToast(context.getString(R.string.like_error));
                }

                private void onLikeResponse(FeedsProtos.EnabledReply result) {
                    if (result.getEnabled() == true) {
                        // isLiked is read again at reply time, so the flip follows the item's
                        // state when the reply lands, not when the request was sent.
                        if (!mItem.isLiked()) {
                            mItem.setLiked(true);
                            mItem.setLikeCount(mItem.getLikeCount() + 1);
                            ToastHelper.getInstance(context).showToast(context.getString(R.string.like_success));
                            RxEventBus.getInstance().post(new FeedsEvent(mItem.getFeedsId(),
                                "feeds_event_type_like", mItem.getLikeCount(), mItem.isLiked()));
                        } else {
                            mItem.setLiked(false);
                            mItem.setLikeCount(mItem.getLikeCount() - 1);
                            ToastHelper.getInstance(context).showToast(context.getString(R.string.unlike_success));
                            RxEventBus.getInstance().post(new FeedsEvent(mItem.getFeedsId(),
                                "feeds_event_type_like", mItem.getLikeCount(), mItem.isLiked()));
                        }

                        likeTxt.setDrawableLeft(mItem.isLiked() ? R.drawable.detailspage_navigationbar_click_good
                            : R.drawable.detailspage_navigationbar_default_good);
                        likeTxt.setText(Integer.toString(mItem.getLikeCount()));

                        NullSafeProperties properties = new NullSafeProperties();
                        properties.put("isLike", mItem.isLiked());

                        TrackerImpl.getInstance(context).trackKVEvent("feeds_article_like", properties);
                    } else {
                        // A refused like leaves the item and the view unchanged and only shows a
                        // toast.
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.like_failed));

                    }
                }
            });

        addSubscription(subscription);
    }

    /**
     * On a reply with flag true, the comment count goes up by one and a new CommentGroup built
     * from the user's nickname and text is handed to mAdapter.setItem at pos. A failed or refused
     * comment changes nothing apart from a toast. feedsId is sent alongside mItem.getFeedsId().
     */
    public void submitComment(final String id, long feedsId, final TextView commentCount, final ArticleGroupInfo mItem,
        final FeedsArticleAdapter mAdapter, final String mCommentTxt, final int pos) {

        ApiClient.getInstance().uploadComment(context, mItem.getFeedsId(), mCommentTxt, id, feedsId,
            -1L, "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<FeedsCommentProtos.FeedsCommentState>() {
                @Override
                public void onNext(FeedsCommentProtos.FeedsCommentState result) {
                    onCommentResponse(result);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d(TAG, "uploadFeedsComment error：" + e.toString());
                    ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_error));
                }

                private void onCommentResponse(FeedsCommentProtos.FeedsCommentState result) {
                    if (result.getFlag() == true) {
                        mItem.setCommentCount(mItem.getCommentCount() + 1);

                        commentCount.setText(Integer.toString(mItem.getCommentCount()));

                        CommentGroup comment = new CommentGroup(null, 102);
                        comment.setFeedsId(mItem.getFeedsId());
                        // The comment id is taken from the reply's count field.
                        comment.setCommentId(result.getCount());
                        comment.setAvatar(String.valueOf(AppDataManager.getInstance(context).getPersonalIcon()));
                        comment.setAvatar(id);
                        comment.setNickname(AppDataManager.getInstance(context).getNickName());
                        comment.setVideoUrl(DateUtils.formatDateTime(System.currentTimeMillis()));
                        comment.setReplyCount(0);
                        comment.setLiked(false);
                        comment.setContent(mCommentTxt);
                        mAdapter.setItem(pos, comment);
                        RxEventBus.getInstance()
                            .post(new FeedsEvent(mItem.getFeedsId(), "feeds_event_type_comment",
                                mItem.getCommentCount(), false));
                        // The FeedsEvent carries the updated comment count, and its last flag is
                        // always false.
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_success));
                        TrackerImpl.getInstance(context).trackEvent("feeds_article_comment");
                    } else {
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_failed));

                    }
                }
            });

    }

    /**
     * Builds an Article from the title, summary and url, and shows ArticleShareDialog with a
     * listener. Opening the dialog changes no counts.
     */
    public void share(final android.support.v4.app.FragmentManager manager, final String platform ,final TextView shareCount, final ArticleGroupInfo mItem) {
        ArticleShareDialog.ShareListener mShareListener = new ArticleShareDialog.ShareListener() {
            @Override
            public void onShared() {

                // The share upload starts only when the dialog calls onShared, not when the dialog
                // opens.
                Subscription subscription = ApiClient.getInstance().uploadFeedsShare(context, mItem.getFeedsId(), platform,
                    AppDataManager.getInstance(context).getYzid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<FeedsProtos.UploadFeedsShareResult>() {
                        @Override
                        public void onNext(FeedsProtos.UploadFeedsShareResult result) {
                            onShareResponse(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "uploadFeedsShare error：" + e.toString());
                        }

                        private void onShareResponse(FeedsProtos.UploadFeedsShareResult result) {

                            // Only an enabled reply raises the share count, updates shareCount and
                            // posts the event. Errors are logged without a toast.
                            if (result.getEnabled() == true) {
                                mItem.setShareCount(mItem.getShareCount() + 1);
                                shareCount.setText(Integer.toString(mItem.getShareCount()));
                                RxEventBus.getInstance()
                                    .post(new FeedsEvent(mItem.getFeedsId(), "feeds_event_type_share",
                                        mItem.getShareCount(), false));

                            }
                        }
                    });
                // Added inside the listener, so a subscription exists only after the dialog
                // reports a share.
                addSubscription(subscription);
            }
        };
        Article article = new Article(mItem.getTitle(), mItem.getSummary(), mItem.getUrl());
        ArticleShareDialog shareDialog = ArticleShareDialog.newInstance();
        shareDialog.setArticle(article);
        shareDialog.setShareListener(mShareListener);
        shareDialog.show(manager, shareDialog.getClass().getSimpleName());
    }

    /**
     * On success it shows a toast and posts CollectRefreshEvent and then a FeedsEvent with count 0
     * and the entity's muted flag, which is false on this path. Errors are only logged.
     */
    private void removeFromCollect(final ExtendedEntity entity) {
        FeedsCollectRepository.setCollected(context, entity.getRowId(), true, entity.getCategory(),
            new FeedsCollectRepository.CollectCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, context.getString(R.string.delete_from_collect));
                    ToastHelper.getInstance(context).showToast(context.getString(R.string.delete_from_collect));
                    RxEventBus.getInstance().post(new CollectRefreshEvent());

                    RxEventBus.getInstance()
                        .post(
                            new FeedsEvent(entity.getRowId(), "feeds_event_type_collet", 0, entity.isMuted()));
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.d(TAG, "removeCollectRecordByFeedIdRx error " + throwable.toString());
                }
            });
    }


    /**
     * A null entity does nothing. The image url list is stored as JSON from
     * DeviceUtils.listToJson, and the current time fills one timestamp field. On success it posts
     * the same two events as removal, with muted true.
     */
    private void addToCollect(final ExtendedEntity entity) {
        if (entity != null) {
            String mUrlsStr = DeviceUtils.listToJson(entity.getImageUrls());
            ArticleInfo collectRecord = new ArticleInfo(
                null,
                entity.getRowId(),
                entity.getTitle(),
                entity.getUrl(),
                entity.getAuthor(),
                entity.getCategory(),
                mUrlsStr,
                entity.getImageCount(),
                entity.isRead(),
                entity.getViewCount(),
                entity.getPublishTime(),
                System.currentTimeMillis(),
                "",
                entity.isDownloaded(),
                "",
                entity.getSummary()
            );

            FeedsCollectRepository.collect(context, collectRecord, new FeedsCollectRepository.CollectCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, context.getString(R.string.collect_success));
                    ToastHelper.getInstance(context).showToast(context.getString(R.string.collect_success));
                    RxEventBus.getInstance().post(new CollectRefreshEvent());
                    RxEventBus.getInstance()
                        .post(
                            new FeedsEvent(entity.getRowId(), "feeds_event_type_collet", 0, entity.isMuted()));
                }

                @Override
                public void onError(Throwable throwable) {

                    Log.d(TAG, context.getString(R.string.collect_failed));

                }

            });
        }
    }

    /**
     * Keeps the subscription so that unsubscribeAll can cancel it.
     */
    protected void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    protected void unsubscribeAll() {
        for (Subscription sub : this.subscriptions) {
            // Skips null entries and subscriptions that have already ended.
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        // Emptied after cancelling, so the presenter can take new subscriptions after release.
        subscriptions.clear();
    }

}
