/*
 * Declares the feed-flow presenter operations: loading fresh or cached feeds, liking or hiding a
 * feed by row id, and releasing work.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.presenter;

import java.util.List;

public interface FeedsFlowPresenter {

    void loadFeeds(int page, List<String> tags);

    void loadCachedFeeds();

    void release();

    void likeFeed(long rowId, boolean isLike, int likeCount);

    void hideFeed(long rowId);
}
