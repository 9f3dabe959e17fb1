package com.quarelia.app.yizhi.mvp.feedarticle.repository;

import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;

import rx.d_2;

/**
 * Source of article and comment data for the article screen; every call returns a lazy rx stream.
 */
public interface ArticleRepository {

    d_2<UserInfo> loadArticle(long feedId);

    d_2<FeedsProtos.FeedDetailResponse> loadFeed(String userId, long feedId, long timestamp);

    /**
     * Fetches the first comment page; sourceKey and commentType pass through unchanged.
     */
    d_2<FeedsCommentProtos.FeedsCommentList> loadCommentPage(
            long feedId, String sourceKey, long timestamp, int type,
            FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    d_2<FeedsCommentProtos.FeedsCommentList> loadCommentPageAfter(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    /**
     * Fetches child comments under rangeParentCmtId that follow lastTimestamp.
     */
    d_2<FeedsCommentProtos.FeedsCommentList> loadCommentPageRange(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            long rangeParentCmtId, int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    d_2<FeedsCommentProtos.FeedsCommentState> postComment(
            long feedId, String content, String nickName, long timestamp,
            long parentCommentId, String userNickname);

}
