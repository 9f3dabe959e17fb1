/*
 * Declares what an article screen's presenter offers: loading the article and its feed detail,
 * paging top-level and child comments, posting a reply, and a detach that ends pending work.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.presenter;

import com.quarelia.app.yizhi.proto.FeedsCommentProtos;

public interface ArticlePresenter {

    void loadArticleData();

    void loadFeedDetail(long id);

    /**
     * groupPosition tells the view which group the fetched replies belong to.
     */
    void loadChildComments(int groupPosition, long commentId, long groupCmtTime, long rangeParentCmtId, int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type);

    void submitChildComment(int groupPosition, String content, long parentCommentId, long preCmtTime, String userNickname);

    void loadGroupCommentPage(int groupPosition, long commentId, int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type);

    void loadGroupCommentPageAfter(int groupPosition, long commentId, long pubTime, int pageSize, FeedsCommentProtos.FetchFeedsCommentParam.Type type);

    void detach();

}
