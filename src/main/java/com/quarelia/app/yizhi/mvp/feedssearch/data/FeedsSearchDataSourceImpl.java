/*
 * Backs feed search with two sources: a paged keyword query to the server through ApiClient, and a
 * keyword query over locally stored articles through AppDataManager. Both flatten their list
 * result into one emission per item, so subscribers must gather items themselves until completion.
 * Remote items are copied field by field into ExtendedEntity and enriched with local liked and
 * collected lookups. Local articles go through FeedsConverter.cardRecordToCard.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.data;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.FeedsConverter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FeedsSearchDataSourceImpl implements FeedsSearchDataSource {

    private Context context;

    public FeedsSearchDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ExtendedEntity> searchFeeds(int page, String keyword) {
        // Requests 20 results for the given page with the current user id and yzid; the null
        // argument is passed through untouched, and no token is sent.
        return ApiClient.getInstance().fetchFeeds(context,
                UserManager.getInstance(context).getUserId(),
                AppDataManager.getInstance(context).getYzid(),
                20, page, null, keyword)
                .flatMap(new Func1<FeedsProtos.FeedsListResponse, Observable<FeedsProtos.FeedItem>>() {
                    @Override
                    public Observable<FeedsProtos.FeedItem> call(FeedsProtos.FeedsListResponse listResponse) {
                        // Splits the response so that each FeedItem is emitted on its own; an
                        // empty item list completes without any emission.
                        return Observable.from(listResponse.getItemsList());
                    }
                })
                .map(new Func1<FeedsProtos.FeedItem, ExtendedEntity>() {
                    @Override
                    public ExtendedEntity call(FeedsProtos.FeedItem feedItem) {
                        // The category takes the detail URL, the image URLs the tags (as the flow's
                        // setTags does), the image count the like count, and read takes the
                        // server's collected flag.
                        ExtendedEntity entity = new ExtendedEntity();
                        entity.setRowId(feedItem.getItemId());
                        entity.setTitle(feedItem.getTitle());
                        entity.setSummary(feedItem.getSummary());
                        entity.setUrl(feedItem.getUrl());
                        entity.setAuthor(feedItem.getSourceName());
                        entity.setCategory(feedItem.getDetailUrl());
                        entity.setImageUrls(feedItem.getTagsList());
                        entity.setImageCount(feedItem.getLikeCount());
                        entity.setViewCount(feedItem.getReadCount());
                        entity.setPublishTime(feedItem.getPublishTimeMillis());
                        // Pinned and muted come from local records rather than the response, which
                        // costs two AppDataManager lookups per item.
                        entity.setPinned(isLiked(feedItem.getItemId()));
                        entity.setMuted(isCollected(feedItem.getItemId()));
                        entity.setRead(feedItem.isCollected());
                        return entity;
                    }
                });
    }

    @Override
    public Observable<FeedEntity> searchArticles(String keyword) {
        return AppDataManager.getInstance(context).queryArticles(keyword)
                .flatMap(new Func1<List<ArticleInfo>, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(List<ArticleInfo> articleInfos) {
                        // An empty query result emits nothing and simply completes.
                        return Observable.from(articleInfos);
                    }
                })
                .map(new Func1<ArticleInfo, FeedEntity>() {
                    @Override
                    public FeedEntity call(ArticleInfo articleInfo) {
                        return FeedsConverter.cardRecordToCard(context, articleInfo);
                    }
                });
    }

    /**
     * True whenever any liked record exists for the id; its contents are not checked.
     */
    private boolean isLiked(long feedId) {
        return AppDataManager.getInstance(context).getLikedArticle(feedId) != null;
    }

    /**
     * True whenever any collected record exists for the id, independent of the server's collected
     * flag used for read.
     */
    private boolean isCollected(long feedId) {
        return AppDataManager.getInstance(context).getCollectedArticle(feedId) != null;
    }
}
