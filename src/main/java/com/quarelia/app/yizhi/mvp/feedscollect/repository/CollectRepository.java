package com.quarelia.app.yizhi.mvp.feedscollect.repository;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.proto.CollectProtos;

import java.util.List;

import rx.Observable;

/**
 * Collected feeds and their labels, from the local store and from the server.
 */
public interface CollectRepository {

    /**
     * Every locally collected feed, one at a time.
     */
    Observable<FeedEntity> loadCollectedFeeds();

    /**
     * Locally collected feeds carrying at least one of the labels; each feed is emitted once.
     */
    Observable<FeedEntity> loadCollectedFeedsByLabels(List<NameTimestamp> labels);

    /**
     * The server's collected feeds of the tag, filtered by label dates; null dates mean no filter.
     */
    Observable<FeedEntity> loadFeedsByLabels(int tagId, List<Long> labelDates);

    /**
     * The user's labels as the server knows them.
     */
    Observable<List<NameTimestamp>> loadLabels();

    Observable<CollectProtos.AckResponse> uploadCollect(FeedEntity entity);
}
