/*
 * Contract between the collected-feeds screen and its presenter: loading collected feeds and
 * labels, collecting and uncollecting, liking, refreshing stored counts, and releasing work on
 * destroy.
 */
package com.quarelia.app.yizhi.mvp.feedscollect.presenter;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;

import java.util.List;

public interface CollectPresenter {

    void loadCollectFeeds(int type, List<NameTimestamp> nameTimestamps, boolean fromNetwork);

    void collectFeed(FeedEntity entity);

    void uncollectFeed(FeedEntity entity);

    void likeFeed(long rowId, boolean isLike, int likeCount);

    boolean isLoggedIn();

    void updateCounts(long rowId, int likeCount, int commentCount);

    void destroy();
}
