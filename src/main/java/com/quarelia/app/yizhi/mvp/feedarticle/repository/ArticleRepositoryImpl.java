/*
 * Implements the repository by delegation: the stored article comes from the AppDataManager
 * singleton and everything else from the ApiClient singleton, with no caching or transformation
 * here. The three comment queries share one fetchFeedsComments call and differ only in which of
 * its bounds they fill with -1.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.repository;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;

import rx.Observable;

public class ArticleRepositoryImpl implements ArticleRepository {

    /**
     * Passed to AppDataManager.getInstance and to the ApiClient calls that take a context.
     */
    private Context context;

    public ArticleRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<UserInfo> loadArticle(long feedId) {
        return AppDataManager.getInstance(context).getArticle(feedId);
    }

    @Override
    public Observable<FeedsProtos.FeedDetailResponse> loadFeed(String userId, long feedId, long timestamp) {
        return ApiClient.getInstance().fetchFeedDetail(context, userId, feedId, timestamp);
    }

    @Override
    public Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPage(
            long feedId, String sourceKey, long timestamp, int type,
            FeedsCommentProtos.FetchFeedsCommentParam.Type commentType)  {
        // Both the last timestamp and the range parent id are sent as -1, leaving only the start
        // timestamp.
        return ApiClient.getInstance().fetchFeedsComments(
                feedId, sourceKey, timestamp, -1, -1, type, commentType);
    }

    @Override
    public Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPageAfter(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType) {
        // Only the range parent id is sent as -1.
        return ApiClient.getInstance().fetchFeedsComments(
                feedId, sourceKey, timestamp, lastTimestamp, -1, type, commentType);
    }

    @Override
    public Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPageRange(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            long rangeParentCmtId, int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType) {
        // All bounds are passed through unchanged.
        return ApiClient.getInstance().fetchFeedsComments(
                feedId, sourceKey, timestamp, lastTimestamp, rangeParentCmtId, type, commentType);
    }

    @Override
    public Observable<FeedsCommentProtos.FeedsCommentState> postComment(
            long feedId, String content, String nickName, long timestamp,
            long parentCommentId, String userNickname) {
        // Adds the context and forwards the other six arguments in the order received.
        return ApiClient.getInstance().uploadComment(context, feedId, content, nickName, timestamp,
                parentCommentId, userNickname);
    }
}
