package com.quarelia.app.yizhi.mvp.feedarticle.view;

import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;

import java.util.List;

/**
 * The article screen as its presenter drives it: the article itself, then the hot comments, then
 * the pages of comments and their replies.
 */
public interface ArticleView {

    void processArticleData(UserInfo record);

    void loadHotCommentData();

    void loadCommentData(int parentPosition, long lastCommentId);

    void loadMoreGroupCommentList(int parentPosition, List<ArticleGroup> groupList, boolean hasMore);

    void loadMoreChildCommentList(int parentPosition, List<CommentItem> listData, boolean success);

    void addChildComment(int parentPosition, CommentItem commentRecordsInfo);

    void stopLoadMoreRefreshView();

    void setErrorViewText();

    void setHotCommentCount(int count);

    void processActionComment();
}
