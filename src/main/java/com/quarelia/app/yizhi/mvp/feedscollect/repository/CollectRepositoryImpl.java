package com.quarelia.app.yizhi.mvp.feedscollect.repository;

import android.content.Context;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.FeedsConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Local collects come from AppDataManager, remote ones from ApiClient with the account's token
 * and yzid, the same pair CoreLogic sends when it syncs collects.
 */
public class CollectRepositoryImpl implements CollectRepository {

    private Context context;

    public CollectRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<FeedEntity> loadCollectedFeeds() {
        return AppDataManager.getInstance(context).getAllCollects()
                .flatMap(new Func1<List<ArticleInfo>, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(List<ArticleInfo> articleInfos) {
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

    @Override
    public Observable<FeedEntity> loadCollectedFeedsByLabels(List<NameTimestamp> labels) {
        return Observable.from(labels)
                .concatMap(new Func1<NameTimestamp, Observable<List<ArticleInfo>>>() {
                    @Override
                    public Observable<List<ArticleInfo>> call(NameTimestamp label) {
                        return AppDataManager.getInstance(context).searchCollectsByTag(label.getKey());
                    }
                })
                .flatMap(new Func1<List<ArticleInfo>, Observable<ArticleInfo>>() {
                    @Override
                    public Observable<ArticleInfo> call(List<ArticleInfo> articleInfos) {
                        return Observable.from(articleInfos);
                    }
                })
                // A feed tagged with several of the labels is found once per label.
                .distinct(new Func1<ArticleInfo, Long>() {
                    @Override
                    public Long call(ArticleInfo articleInfo) {
                        return articleInfo.getRowId();
                    }
                })
                .map(new Func1<ArticleInfo, FeedEntity>() {
                    @Override
                    public FeedEntity call(ArticleInfo articleInfo) {
                        return FeedsConverter.cardRecordToCard(context, articleInfo);
                    }
                });
    }

    @Override
    public Observable<FeedEntity> loadFeedsByLabels(int tagId, List<Long> labelDates) {
        AppDataManager dataManager = AppDataManager.getInstance(context);
        return ApiClient.getInstance()
                .fetchCollects(dataManager.getToken(), dataManager.getYzid(), "", labelDates, tagId)
                .flatMap(new Func1<CollectProtos.CollectInfoResponse, Observable<FeedsProtos.FeedItem>>() {
                    @Override
                    public Observable<FeedsProtos.FeedItem> call(CollectProtos.CollectInfoResponse response) {
                        return response == null
                                ? Observable.<FeedsProtos.FeedItem>empty()
                                : Observable.from(response.getItemsList());
                    }
                })
                .map(new Func1<FeedsProtos.FeedItem, FeedEntity>() {
                    @Override
                    public FeedEntity call(FeedsProtos.FeedItem item) {
                        return toCollectedFeed(item);
                    }
                });
    }

    @Override
    public Observable<List<NameTimestamp>> loadLabels() {
        AppDataManager dataManager = AppDataManager.getInstance(context);
        return ApiClient.getInstance()
                .fetchCollectsByIds(dataManager.getToken(), dataManager.getYzid(), Collections.<String>emptyList())
                .map(new Func1<CollectProtos.TagList, List<NameTimestamp>>() {
                    @Override
                    public List<NameTimestamp> call(CollectProtos.TagList tagList) {
                        // Ids and names are read by the same index, as CoreLogic reads them.
                        int size = tagList.getIdsCount();
                        List<NameTimestamp> labels = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            labels.add(new NameTimestamp(tagList.getNames(i), tagList.getIds(i)));
                        }
                        return labels;
                    }
                });
    }

    @Override
    public Observable<CollectProtos.AckResponse> uploadCollect(FeedEntity entity) {
        AppDataManager dataManager = AppDataManager.getInstance(context);
        // Built as CoreLogic builds it when it syncs collects: a read feed is named by its url, an
        // unread one by its id, and each label goes with its id (the label's timestamp).
        CollectProtos.TagItem.Builder tiBuilder = CollectProtos.TagItem.newBuilder();
        tiBuilder.setTimestamp(System.currentTimeMillis());
        if (entity.isRead()) {
            tiBuilder.setName(entity.getUrl());
            tiBuilder.setFlag(false);
        } else {
            tiBuilder.setName(String.valueOf(entity.getRowId()));
            tiBuilder.setFlag(true);
        }
        String noneLabel = context.getString(R.string.label_menu_none_label);
        if (entity.getTags() != null) {
            for (NameTimestamp label : entity.getTags()) {
                if (label != null && !noneLabel.equals(label.getKey())) {
                    tiBuilder.addLabels(label.getKey());
                    tiBuilder.addIds(label.getTimestamp());
                }
            }
        }
        CollectProtos.TagItem ti = tiBuilder.build();
        return ApiClient.getInstance().uploadCollect(dataManager.getToken(), dataManager.getYzid(),
                UserManager.getInstance(context).getUserId(), ti);
    }

    /**
     * A feed the server lists as collected, built as FeedsConverter.cardRecordToCard builds a local
     * one: keyed on its URL, with its source, its time (sent in seconds) in milliseconds, its
     * pictures (the tags list, read as FeedsSearchDataSourceImpl reads it), and a label list (the
     * item carries none) that the row can list.
     */
    private static FeedEntity toCollectedFeed(FeedsProtos.FeedItem item) {
        FeedEntity entity = new FeedEntity();
        entity.setRowId(item.getId());
        entity.setTitle(item.getName());
        entity.setSummary(item.getDescription());
        entity.setUrl(item.getUrl());
        entity.setCategory(item.getUrl());
        entity.setSource(item.getCategory());
        entity.setUpdateTime(item.getUpdateTime() * 1000L);
        entity.setImageUrls(item.getTagsList());
        entity.setNameTimestamps(new ArrayList<NameTimestamp>());
        return entity;
    }
}
