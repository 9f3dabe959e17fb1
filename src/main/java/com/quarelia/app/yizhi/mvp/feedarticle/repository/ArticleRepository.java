/*
 * Defines the article screen's data source as RxJava Observables: the stored article, the feed
 * detail, three forms of comment page query, and posting a comment with its result state.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.repository;

import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;

import rx.Observable;

public interface ArticleRepository {

    Observable<UserInfo> loadArticle(long feedId);

    Observable<FeedsProtos.FeedDetailResponse> loadFeed(String userId, long feedId, long timestamp);

    /**
     * loadCommentPage, loadCommentPageAfter and loadCommentPageRange each add one bound in turn: a
     * start timestamp, then a last timestamp, then a range parent comment id.
     */
    Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPage(
            long feedId, String sourceKey, long timestamp, int type,
            FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPageAfter(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    Observable<FeedsCommentProtos.FeedsCommentList> loadCommentPageRange(
            long feedId, String sourceKey, long timestamp, long lastTimestamp,
            long rangeParentCmtId, int type, FeedsCommentProtos.FetchFeedsCommentParam.Type commentType);

    Observable<FeedsCommentProtos.FeedsCommentState> postComment(
            long feedId, String content, String nickName, long timestamp,
            long parentCommentId, String userNickname);

}
