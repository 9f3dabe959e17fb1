/*
 * Feed search operations that emit one item per result: paged remote search and local article
 * search.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.data;

import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;

import rx.Observable;

public interface FeedsSearchDataSource {

    Observable<ExtendedEntity> searchFeeds(int page, String keyword);

    Observable<FeedEntity> searchArticles(String keyword);
}
