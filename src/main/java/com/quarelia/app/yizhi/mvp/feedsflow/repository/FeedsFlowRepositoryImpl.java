/*
 * Repository for the feed stream that reads server pages through ApiClient and cached records
 * through AppDataManager. Each fetched item becomes an ExtendedEntity marked with whether a liked
 * or collected record already exists, and is also written back as a GroupInfo record.
 * loadCachedFeeds turns those stored records back into entities.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.repository;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.FeedsConverter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FeedsFlowRepositoryImpl implements FeedsFlowRepository {

    private Context context;

    public FeedsFlowRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * Emits one list of entities for the requested page, or nothing when the response or its item
     * list is null.
     */
    @Override
    public Observable<List<ExtendedEntity>> fetchFeeds(int pageSize, int page, List<String> tags) {
        // ApiClient takes page before pageSize, the reverse of this method's parameters.
        return ApiClient.getInstance()
                .fetchFeeds(
                        context,
                        UserManager.getInstance(context).getUserId(),
                        AppDataManager.getInstance(context).getYzid(),
                        page,
                        pageSize,
                        tags,
                        ""
                )
                .filter(new Func1<FeedsProtos.FeedsListResponse, Boolean>() {
                    @Override
                    public Boolean call(FeedsProtos.FeedsListResponse feedsListResponse) {
                        // Responses failing this check are dropped, so the map below never sees a
                        // null list.
                        return feedsListResponse != null
                                && feedsListResponse.getItemsList() != null;
                    }
                })
                .map(new Func1<FeedsProtos.FeedsListResponse, List<ExtendedEntity>>() {
                    @Override
                    public List<ExtendedEntity> call(FeedsProtos.FeedsListResponse feedsListResponse) {
                        List<FeedsProtos.FeedItem> feedItems = feedsListResponse.getItemsList();
                        List<ExtendedEntity> entityList = new ArrayList<>(feedItems.size());
                        for (int i = 0, n = feedItems.size(); i < n; i++) {
                            FeedsProtos.FeedItem feedItem = feedItems.get(i);
                            // The two lookups run synchronously per item; the first asks for a
                            // liked record and the second for a collected one.
                            ExtendedEntity entity = FeedsConverter.feedToEntity(feedItem, isFeedStored(feedItem.getItemId()), isFeedSaved(feedItem.getItemId()));
                            entityList.add(entity);
                            // 静默保存
                            GroupInfo group = FeedsConverter.entityToFeedRecord(entity);
                            // The group id is the item's index within this page, e.g. the third
                            // item gets 2, and it restarts at 0 for every fetch.
                            group.setGroupId(Long.valueOf(i));
                            group.setLocked(false);
                            AppDataManager.getInstance(context).saveFeedRecord(group);
                        }
                        return entityList;
                    }
                });
    }

    /**
     * Rebuilds entities from all stored feed records, in stored order.
     */
    @Override
    public Observable<List<ExtendedEntity>> loadCachedFeeds() {
        return AppDataManager.getInstance(context).loadFeedRecords()
                .filter(new Func1<List<GroupInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<GroupInfo> groups) {
                        // Null or empty lists are dropped before Observable.from, yet toList still
                        // emits an empty list once the source completes.
                        return groups != null && !groups.isEmpty();
                    }
                })
                .flatMap(new Func1<List<GroupInfo>, Observable<GroupInfo>>() {
                    @Override
                    public Observable<GroupInfo> call(List<GroupInfo> groups) {
                        return Observable.from(groups);
                    }
                })
                .map(new Func1<GroupInfo, ExtendedEntity>() {
                    @Override
                    public ExtendedEntity call(GroupInfo group) {
                        return FeedsConverter.feedRecordToEntity(group);
                    }
                })
                .toList();
    }

    /**
     * True when a liked-article record exists for the id.
     */
    public boolean isFeedStored(long cardId) {
        return AppDataManager.getInstance(context).getLikedArticle(cardId) != null;
    }

    /**
     * True when a collected-article record exists for the id.
     */
    public boolean isFeedSaved(long cardId) {
        return AppDataManager.getInstance(context).getCollectedArticle(cardId) != null;
    }
}
