/*
 * Drives an article screen: each public method starts one repository request, maps its protobuf
 * response into ArticleGroup or CommentItem lists, switches to the main thread and hands the
 * result to the ArticleView. Comment responses arrive as a flat list that buildGroupedComments
 * folds into groups with child items and footers. Every request's Subscription is kept in one list
 * so that detach can cancel whatever is still running. The feed id and source key given at
 * construction are reused by every request.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.presenter;

import android.content.Context;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;
import com.quarelia.app.yizhi.mvp.feedarticle.view.ArticleView;
import com.quarelia.app.yizhi.mvp.feedarticle.repository.ArticleRepository;
import com.quarelia.app.yizhi.mvp.feedarticle.repository.ArticleRepositoryImpl;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.FeedsConverter;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.b.TrackerImpl;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscription;

public class ArticlePresenterImpl implements ArticlePresenter {

    /**
     * Used to build the repository, read strings for toasts, and reach AppDataManager, ToastHelper
     * and TrackerImpl.
     */
    private Context context;
    private ArticleView view;
    private ArticleRepository repository;
    /**
     * addSubscription fills this for each request, and detach walks it to unsubscribe.
     */
    private List<Subscription> subscriptions;

    /**
     * Article id sent with every repository call and stamped on each comment item built here.
     */
    private long feedId;
    /**
     * Passed as the string argument of every repository call.
     */
    private String sourceKey;

    public ArticlePresenterImpl(Context context, ArticleView view, long id, String sourceKey) {
        this.context = context;
        this.view = view;

        repository = new ArticleRepositoryImpl(context);
        subscriptions = new ArrayList<>();

        this.feedId = id;
        this.sourceKey = sourceKey;
    }

    @Override
    public void loadArticleData() {

        // Reads the article from AppDataManager's store rather than the network, then shows it and
        // appends a single ArticleGroup(103) at group position 1.
        addSubscription(repository.loadArticle(feedId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The unchecked cast relies on loadArticle emitting UserInfo.
                        onArticleLoaded((UserInfo) o);
                    }

                    public void onArticleLoaded(UserInfo articleData) {
                        view.processArticleData(articleData);

                        List<ArticleGroup> data = new ArrayList<>();
                        data.add(new ArticleGroup(103, false));
                        view.loadMoreGroupCommentList(1, data, false);
                    }
                }));
    }

    @Override
    public void loadFeedDetail(long id) {
        // Fetches the feed detail from the network. On success it marks the feed read, shows and
        // stores the article, then asks the view to load hot comments; on error it shows error
        // text.
        addSubscription(repository.loadFeed(sourceKey, id, feedId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onFeedLoaded((FeedsProtos.FeedDetailResponse) o);
                    }

                    public void onFeedLoaded(FeedsProtos.FeedDetailResponse response) {
                        // Posted on the RxEventBus so other subscribers learn that this feed id
                        // was read.
                        RxEventBus.getInstance().post(new FeedsEvent(feedId, "feeds_event_type_readed", 0, false));

                        UserInfo articleData = FeedsConverter.feedToUserInfo(response.getFeed());
                        view.processArticleData(articleData);
                        // subscribe() subscribes to the save without observing its result, so a failure
                        // here never reaches the view.
                        AppDataManager.getInstance(context).saveArticle(articleData).subscribe();

                        // Called only after processArticleData, so comment loading starts once the
                        // article is shown.
                        view.loadHotCommentData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setErrorViewText();
                    }
                }));
    }

    @Override
    public void loadGroupCommentPage(final int groupPosition, long commentId, int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type) {
        addSubscription(repository.loadCommentPage(feedId, sourceKey, commentId, pageSize, type)
                .map(new Func1<FeedsCommentProtos.FeedsCommentList, List<ArticleGroup>>() {
                    @Override
                    public List<ArticleGroup> call(FeedsCommentProtos.FeedsCommentList response) {
                        // Runs in the map operator before observeOn(mainThread()), away from the main thread.
                        return buildGroupedComments(feedId, response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCommentsLoaded((List<ArticleGroup>) o);
                    }

                    public void onCommentsLoaded(List<ArticleGroup> data) {
                        // An empty page appends nothing and leaves the hot comment count
                        // untouched.
                        if (!data.isEmpty()) {
                            data.add(new ArticleGroup(104, false));
                            // The count includes the appended 104 entry, so three groups become
                            // four entries and setHotCommentCount(4).
                            view.setHotCommentCount(data.size());
                        }
                        view.loadMoreGroupCommentList(groupPosition, data, false);
                        // The next section starts right after the inserted entries: with
                        // groupPosition 2 and four entries it is position 6, and with an empty
                        // page it stays at 2.
                        view.loadCommentData(groupPosition + data.size(), -1);
                    }
                }));
    }

    @Override
    public void loadGroupCommentPageAfter(final int groupPosition, final long commentId, final long pubTime, int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type) {
        // Loads the page after commentId and pubTime; a pubTime of -1 marks the first load of this
        // list.
        addSubscription(repository.loadCommentPageAfter(feedId, sourceKey, commentId, pubTime, pageSize, type)
                .map(new Func1<FeedsCommentProtos.FeedsCommentList, List<ArticleGroup>>() {
                    @Override
                    public List<ArticleGroup> call(FeedsCommentProtos.FeedsCommentList response) {
                        return buildGroupedComments(feedId, response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCommentsLoaded((List<ArticleGroup>) o);
                    }

                    public void onCommentsLoaded(List<ArticleGroup> data) {
                        // On a first load with no comments, a single ArticleGroup(103) placeholder
                        // is shown instead, with no toast and no call to stopLoadMoreRefreshView.
                        if (pubTime == -1 && data.isEmpty()) {
                            data.add(new ArticleGroup(103, false));
                            view.loadMoreGroupCommentList(groupPosition, data, false);
                        } else {
                            // A later page tells the user whether anything came back and always
                            // stops the load-more indicator, even when data is empty.
                            if (data.isEmpty()) {
                                ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_no_more));
                            } else {
                                ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_load_success));
                            }
                            view.loadMoreGroupCommentList(groupPosition, data, false);
                            view.stopLoadMoreRefreshView();
                        }
                        // On a first load this runs after either branch, whether or not comments
                        // were found.
                        if (pubTime == -1) {
                            view.processActionComment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the load-more indicator is reset; no message is shown.
                        view.stopLoadMoreRefreshView();
                    }
                }));
    }

    @Override
    public void loadChildComments(final int groupPosition, long commentId, long groupCmtTime, long rangeParentCmtId, final int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type) {
        // Fetches replies within one parent's range and maps each to a CommentItem with code 201.
        // Unlike buildGroupedComments, entries with create time -1 are not skipped and no footer
        // is added.
        addSubscription(repository.loadCommentPageRange(feedId, sourceKey, commentId, groupCmtTime, rangeParentCmtId, pageSize, type)
                .map(new Func1<FeedsCommentProtos.FeedsCommentList, List<CommentItem>>() {
                    @Override
                    public List<CommentItem> call(FeedsCommentProtos.FeedsCommentList response) {
                        List<CommentItem> commentItemList = new ArrayList<>();

                        for (FeedsCommentProtos.FeedsCommentData commentData: response.getItemsList()) {
                            commentItemList.add(new CommentItem(feedId, commentData.getTimestamp(),
                                    commentData.getContent(), commentData.getNickname(), commentData.getTitle(),
                                    commentData.getAvatarUrl(), 201));
                        }
                        return commentItemList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onChildCommentsLoaded((List<CommentItem>) o);
                    }

                    public void onChildCommentsLoaded(List<CommentItem> data) {
                        // A short page means no more replies. With pageSize 10, seven items pass
                        // false and ten items pass true, so a full page keeps load-more enabled.
                        if (data.size() < pageSize) {
                            view.loadMoreChildCommentList(groupPosition, data, false);
                        } else {
                            view.loadMoreChildCommentList(groupPosition, data, true);
                        }
                    }
                }));
    }

    @Override
    public void submitChildComment(final int groupPosition, final String content, long parentCommentId, long preCmtTime, final String userNickname) {
        // Posts a reply under parentCommentId and, on success, inserts it into the group at
        // groupPosition locally.
        addSubscription(repository.postComment(feedId, content, sourceKey, parentCommentId, preCmtTime, userNickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCommentPosted((FeedsCommentProtos.FeedsCommentState) o);
                    }

                    public void onCommentPosted(FeedsCommentProtos.FeedsCommentState response) {
                        // When the flag is false the comment was not accepted, and the view is
                        // left unchanged.
                        if (!response.getFlag()) {
                            ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_failed));
                            return;
                        }

                        // The new item is built locally from the response count, sourceKey, the
                        // nickname stored in AppDataManager, userNickname and content.
                        CommentItem commentItem = new CommentItem(feedId, response.getCount(),
                                        sourceKey, AppDataManager.getInstance(context).getNickName(),
                                        userNickname, content, 201);

                        view.addChildComment(groupPosition, commentItem);

                        ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_success));
                        // Tracked only after a successful post.
                        TrackerImpl.getInstance(context).trackEvent("feeds_article_comment_child");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request get the comment_error toast, which is distinct
                        // from comment_failed, used when the flag is false.
                        ToastHelper.getInstance(context).showToast(context.getString(R.string.comment_error));
                    }
                }));
    }

    // Entries with a create time of -1 open a new group; following entries are its children.
    // Groups with children get a trailing footer item.
    private List<ArticleGroup> buildGroupedComments(long feedId, FeedsCommentProtos.FeedsCommentList response) {
        List<ArticleGroup> groupList = new ArrayList<>();
        List<FeedsCommentProtos.FeedsCommentData> comments = response.getItemsList();

        CommentGroup group = null;
        // Entries before the first -1 entry have no group and are dropped. For example, [A(-1), b,
        // c, D(-1), E(-1), f] yields A with b and c, D empty, and E with f.
        for (FeedsCommentProtos.FeedsCommentData comment : comments) {
            if (comment.getCreateTime() == -1L) {
                group = new CommentGroup(feedId, comment, null, 102);
                groupList.add(group);
            } else if (group != null) {
                CommentItem commentItem = new CommentItem(feedId, comment.getTimestamp(),
                        comment.getContent(), comment.getNickname(), comment.getTitle(),
                        comment.getAvatarUrl(), 201);
                group.getChildList().add(commentItem);
            }
        }

        // Footer 202 is added only to groups with children, and its flag is true for two or more.
        // In the example A gets (202, true), E gets (202, false) and D gets none.
        for (ArticleGroup articleGroup : groupList) {
            if (articleGroup.getChildList().size() > 1) {
                articleGroup.getChildList().add(new CommentItem(202, true));
            } else if (articleGroup.getChildList().size() == 1){
                articleGroup.getChildList().add(new CommentItem(202, false));
            }
        }

        return groupList;
    }

    @Override
    public void detach() {
        // Subscriptions that have already ended are skipped by the isUnsubscribed check, so a
        // repeat call unsubscribes nothing twice.
        unsubscribeAll();
    }

    /**
     * Every request must go through here, or detach cannot cancel it.
     */
    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

}
