/*
 * Source of feed lists: a cached copy from local storage and server pages filtered by tags.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.repository;

import com.quarelia.app.yizhi.entity.ExtendedEntity;

import java.util.List;

import rx.Observable;

public interface FeedsFlowRepository {

    Observable<List<ExtendedEntity>> loadCachedFeeds();

    Observable<List<ExtendedEntity>> fetchFeeds(int pageSize, int page, List<String> tags);
}
