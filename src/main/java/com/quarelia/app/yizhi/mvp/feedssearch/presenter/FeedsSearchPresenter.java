/*
 * Search-screen operations: feed and article search, liking, removing from the collection, and
 * release.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.presenter;

import com.quarelia.app.yizhi.entity.FeedEntity;

public interface FeedsSearchPresenter {

    void searchFeeds(int page, String keyword);

    void searchArticles(String keyword);

    void likeFeed(long rowId, boolean isLike, int likeCount);

    void removeFromCollect(FeedEntity feedEntity);

    void release();
}
