/*
 * Turns a clipboard item whose title is a URL into stored data: a collected article, a group
 * record, an optional feed entity and an updated item. syncItem picks the path. A non-zero
 * lastUpdate reuses a stored FeedEntity; otherwise fetchUrlFeeds asks the server. When the server
 * has no usable data, the page title is fetched and the records are built from the URL instead.
 * validateClipboardUrl checks that a URL can be reached before fetchUrlFeedItem links the item to
 * a feed. Saves are started with subscribe and their results are not awaited. Saved items are
 * announced with PositionItemEvent code 2, and the item object is changed in place from the Rx
 * callbacks, including the filter predicates.
 */
package com.quarelia.app.yizhi.clipboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.user.UserManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.FeedEntity;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxAsyncHelper;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemSetEvent;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.proto.ClipboardProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.FeedsConverter;
import com.quarelia.app.yizhi.utils.WebUtils;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A helper class to help sync clipboard item.
 *
 */
class ClipboardSyncHelper {
    private static final String TAG = ClipboardSyncHelper.class.getSimpleName();
    private Context context;

    private static volatile ClipboardSyncHelper instance;

    /**
     * Double-checked locking on a volatile field; only the first caller's context is kept, as its
     * application context.
     */
    public static ClipboardSyncHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardSyncHelper.class) {
                if (instance == null) {
                    instance = new ClipboardSyncHelper(context);
                }
            }
        }
        return instance;
    }

    private ClipboardSyncHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A null item or an empty title does nothing, because the title is the URL that every path
     * uses.
     */
    public void syncItem(ItemState item) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getTitle())) {
            return;
        }

        // lastUpdate holds the id of a linked feed entity; null or 0 means none is linked yet, so
        // the server is asked.
        Long entityId = item.getLastUpdate();

        if (entityId == null || entityId == 0) {

            fetchUrlFeeds(item);

        } else {

            AppDataManager dataManager = AppDataManager.getInstance(context);
            // The stored entity may be missing; applyFeedEntity then builds the article from the
            // item's own title and note.
            FeedEntity entity = dataManager.getFeedEntity(entityId);
            applyFeedEntity(item, entity);
        }
    }

    /**
     * The reply is only logged when its status is true. Errors go to DefaultSubscriber, and
     * nothing on the item changes.
     */
    void uploadClipboardUrl(final String url) {
        String userId = UserManager.getInstance(context).getUserId();

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.fetchClipboardDetail(userId, url)
                .subscribe(new DefaultSubscriber<ClipboardProtos.ClipboardDetailResponse>() {
                    @Override
                    public void onNext(ClipboardProtos.ClipboardDetailResponse reply) {
                        handleUploadResult(reply);
                    }

                    public void handleUploadResult(ClipboardProtos.ClipboardDetailResponse reply) {
                        if (reply.getStatus()) {
                            Log.d(TAG, "uploadClipboardUrl:" + url + "success");
                        }
                    }
                });

    }

    /**
     * Both branches unlock the item and clear its note. Only a reachable URL is archived and goes
     * on to the server lookup.
     */
    void validateClipboardUrl(final ItemState item) {
        isValidUrlAsync(item.getTitle())
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isValid) {
                        handleValidation(isValid);
                    }

                    public void handleValidation(Boolean isValid) {
                        if (isValid) {
                            item.setArchived(true);
                            item.setLocked(false);
                            item.setNote("");

                            // The lookup finishes later and saves the item again through
                            // applyFeedItem. The save below runs first, with archived set and no
                            // feed data yet.
                            ClipboardSyncHelper.getInstance(context)
                                    .fetchUrlFeedItem(item);
                        } else {
                            item.setArchived(false);
                            item.setLocked(false);
                            item.setNote("");
                        }

                        // The event is posted right away, without waiting for this save to finish.
                        AppDataManager.getInstance(context).saveItem(item).subscribe(new DefaultSubscriber<ItemState>() {});

                        PositionItemEvent event = new PositionItemEvent(2, item);
                        RxEventBus.getInstance().post(event);
                    }
                });
    }


    /**
     * Example: text that is not a web URL returns false without checking the network. A valid URL
     * while offline also returns false. Only a valid URL with a network is probed, and the probe
     * runs on a new thread because observeOn moves the map there.
     */
    Observable<Boolean> isValidUrlAsync(final String url) {
        boolean isUrlValid = WebUtils.isValidWebUrl(url);
        boolean isConnected = isUrlValid && DeviceUtils.isNetworkAvailable(context);
        if (isUrlValid && isConnected) {
            return Observable.just(url)
                    .observeOn(Schedulers.newThread())
                    .map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String url) {
                            return WebUtils.isUrlReachable(url);
                        }
                    });
        }
        return Observable.just(false);
    }

    private void fetchUrlFeeds(final ItemState item) {
        final String userId = UserManager.getInstance(context).getUserId();
        final String url = item.getTitle();

        // The filter also does the work. A reply it could parse is saved here and dropped (false),
        // so nothing downstream runs. A null reply, a false status or unreadable data passes
        // through (true) to the page-title fallback.
        final Func1<ClipboardProtos.ClipboardFeedsResponse, Boolean> parseReply =
                new Func1<ClipboardProtos.ClipboardFeedsResponse, Boolean>() {
                    @Override
                    public Boolean call(ClipboardProtos.ClipboardFeedsResponse reply) {
                        if (reply != null) {
                            long entityId = reply.getFeedId();
                            // The server's feed id is stored even when the status is false, so the
                            // fallback group record gets it as its parent id.
                            item.setLastUpdate(entityId);

                            Log.e("onegot", "fetchUrlFeedsResult status:" + reply.getStatus());
                            if (reply.getStatus()) {
                                try {
                                    FeedsProtos.FeedItem feedItem = FeedsProtos.FeedItem.parseFrom(reply.getData());

                                    // Order matters: saveArticleRecord sets lastUpdate to the feed
                                    // item's id, and saveFlowRecord then reads it as the group's
                                    // parent id.
                                    saveArticleRecord(item, feedItem);
                                    saveFlowRecord(item, feedItem);

                                    return false;
                                } catch (InvalidProtocolBufferException e) {
                                    Logger.error(e);
                                }
                            }
                        }
                        return true;
                    }
                };

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.fetchClipboard(userId, url)
                .onErrorReturn(new Func1<Throwable, ClipboardProtos.ClipboardFeedsResponse>() {
                    @Override
                    public ClipboardProtos.ClipboardFeedsResponse call(Throwable throwable) {
                        // Network errors become a null reply, so they reach the filter and take
                        // the fallback path instead of onError.
                        return null;
                    }
                })
                .filter(parseReply)
                .flatMap(new Func1<ClipboardProtos.ClipboardFeedsResponse, Observable<String>>() {
                    @Override
                    public Observable<String> call(ClipboardProtos.ClipboardFeedsResponse s) {
                        // The page title is fetched on the io scheduler; the title is the only
                        // value that reaches the subscriber.
                        return (Observable<String>) RxAsyncHelper.toAsync(new Func0<String>() {
                            @Override
                            public String call() {
                                return fetchTitle();
                            }

                            public String fetchTitle() {
                                return WebUtils.fetchPageTitle(item.getTitle());
                            }

                        }, Schedulers.io())
                                .call();
                    }
                })
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the title fetch fails, the records are still saved from the URL and
                        // any note the item already has.
                        saveArticleRecord(item, null);
                        saveFlowRecord(item, null);
                    }

                    @Override
                    public void onNext(String s) {
                        applyTitle(s);
                    }

                    public void applyTitle(String s) {
                        // An empty title keeps the old note. The fallback records use the note as
                        // the display name and the URL as the secondary text when a note exists.
                        if (!TextUtils.isEmpty(s)) {
                            item.setNote(s);
                        }
                        saveArticleRecord(item, null);
                        saveFlowRecord(item, null);
                    }
                });
    }


    /**
     * Follows the same request, filter and title fallback as fetchUrlFeeds. The data is read as a
     * list response, only its first item is used, and the result goes through applyFeedItem, so no
     * article or group record is written.
     */
    void fetchUrlFeedItem(final ItemState item) {
        final String userId = UserManager.getInstance(context).getUserId();
        final String url = item.getTitle();

        final Func1<ClipboardProtos.ClipboardFeedsResponse, Boolean> parseReply =
                new Func1<ClipboardProtos.ClipboardFeedsResponse, Boolean>() {
                    @Override
                    public Boolean call(ClipboardProtos.ClipboardFeedsResponse reply) {
                        if (reply != null) {
                            long entityId = reply.getFeedId();
                            item.setLastUpdate(entityId);

                            if (reply.getStatus()) {
                                try {
                                    FeedsProtos.FeedItem feedItem =
                                            FeedsProtos.FeedsListResponse.parseFrom(reply.getData())
                                                    .getItems(0);
                                    applyFeedItem(item, feedItem);
                                    return false;

                                } catch (InvalidProtocolBufferException e) {
                                    Logger.error(e);
                                }
                            }
                        }
                        return true;
                    }
                };

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.fetchClipboard(userId, url)
                .onErrorReturn(new Func1<Throwable, ClipboardProtos.ClipboardFeedsResponse>() {
                    @Override
                    public ClipboardProtos.ClipboardFeedsResponse call(Throwable throwable) {
                        return null;
                    }
                })
                .filter(parseReply)
                .flatMap(new Func1<ClipboardProtos.ClipboardFeedsResponse, Observable<String>>() {
                    @Override
                    public Observable<String> call(ClipboardProtos.ClipboardFeedsResponse s) {
                        return (Observable<String>) RxAsyncHelper.toAsync(new Func0<String>() {
                            @Override
                            public String call() {
                                return fetchTitle();
                            }

                            public String fetchTitle() {
                                return WebUtils.fetchPageTitle(item.getTitle());
                            }

                        }, Schedulers.io())
                                .call();
                    }
                })
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and the item is still saved without feed data.
                        Logger.warn(e);
                        applyFeedItem(item, null);
                    }

                    @Override
                    public void onNext(String s) {
                        applyTitle(s);
                    }

                    public void applyTitle(String s) {
                        // Both branches save the item without feed data; a non-empty title is also
                        // stored as the note.
                        if (!TextUtils.isEmpty(s)) {
                            item.setNote(s);
                            applyFeedItem(item, null);
                            return;
                        }
                        applyFeedItem(item, null);
                    }
                });
    }

    private void applyFeedItem(ItemState item, FeedsProtos.FeedItem feedItem) {
        // A null item does nothing. With a feed item, the item is linked to its id, marked shared
        // and a FeedEntity is stored under the item's row id.
        if (item != null) {
            if (feedItem != null) {
                item.setLastUpdate(feedItem.getItemId());
                item.setShared(true);

                FeedEntity feedEntity = new FeedEntity(item.getRowId(), feedItem);
                AppDataManager.getInstance(context)
                        .saveFeedEntity(feedEntity)
                        .subscribe();
            }

            // PositionItemEvent is posted after the save with the saved instance, and only if it
            // is non-null.
            AppDataManager.getInstance(context)
                    .saveItem(item)
                    .subscribe(new DefaultSubscriber<ItemState>() {
                        @Override
                        public void onNext(ItemState s) {
                            handleSaved(s);
                        }

                        public void handleSaved(ItemState s) {
                            if (s != null) {
                                PositionItemEvent event = new PositionItemEvent(2, s);
                                RxEventBus.getInstance().post(event);
                            }
                        }
                    });

            // ItemSetEvent is posted at once, before the save above completes.
            ItemSetEvent itemSetEvent = new ItemSetEvent();
            itemSetEvent.setItem(item);
            RxEventBus.getInstance().post(itemSetEvent);
        }
    }

    private void saveFlowRecord(final ItemState item, FeedsProtos.FeedItem feedItem) {
        GroupInfo groupInfo;
        // The converter gets two flags from local lookups: whether the article is liked and
        // whether it is already collected. Without a feed item, the URL goes into color. The name
        // is the note if there is one, else the URL, and the URL becomes the description when a
        // note is used.
        if (feedItem != null) {
            groupInfo = FeedsConverter.feedToFeedRecord(
                    feedItem,
                    hasFeedsById(feedItem.getItemId()),
                    hasDbRecord(feedItem.getItemId()),
                    true);
        } else {
            groupInfo = new GroupInfo();
            groupInfo.setColor(item.getTitle());
            if (TextUtils.isEmpty(item.getNote())) {
                groupInfo.setName(item.getTitle());
            } else {
                groupInfo.setName(item.getNote());
                groupInfo.setDescription(item.getTitle());
            }
        }

        // Callers set lastUpdate before this runs, from the server's feed id or the feed item's
        // id; otherwise it holds whatever the item already had.
        groupInfo.setParentId(item.getLastUpdate());

        // Every group record written here is locked and muted, disabled, placed at position 0 with
        // a count of 0, and stamped with the current time.
        groupInfo.setLocked(true);
        groupInfo.setUpdatedAt(System.currentTimeMillis());
        groupInfo.setEnabled(false);
        groupInfo.setMuted(true);
        groupInfo.setPosition(0);
        groupInfo.setCount(0);

        String shareName = AppDataManager.getInstance(context).getNickName();
        // If the nickname equals the app name string, the share_from_myself string is stored
        // instead; any other nickname is stored as it is.
        groupInfo.setIconUrl(context.getResources().getString(R.string.app_name).equals(shareName)
                ? context.getResources().getString(R.string.share_from_myself)
                : shareName);

        AppDataManager.getInstance(context)
                .saveGroupInfo(groupInfo)
                .subscribe(new DefaultSubscriber<GroupInfo>() {
                    @Override
                    public void onNext(GroupInfo s) {
                        onFlowSaved(s);
                    }

                    public void onFlowSaved(GroupInfo s) {
                        Logger.debug("addOrUpdateFeedsFlowRecordRx success");
                    }
                });
    }

    /**
     * True when a liked article with this id is stored.
     */
    private boolean hasFeedsById(long itemId) {
        return AppDataManager.getInstance(context).getLikedArticle(itemId) != null;
    }

    /**
     * True when a collected article with this id is stored.
     */
    private boolean hasDbRecord(long itemId) {
        return AppDataManager.getInstance(context).getCollectedArticle(itemId) != null;
    }

    private void saveArticleRecord(final ItemState item, FeedsProtos.FeedItem feedItem) {
        ArticleInfo article = new ArticleInfo();
        // Without a feed item, the URL is the cover URL and also the title, unless a note exists.
        // In that case the note is the title and the URL becomes the author.
        if (feedItem == null) {

            if (TextUtils.isEmpty(item.getNote())) {
                article.setTitle(item.getTitle());
            } else {
                article.setTitle(item.getNote());
                article.setAuthor(item.getTitle());
            }
            article.setCoverUrl(item.getTitle());

        } else {
            article.setAuthor(feedItem.getSummary());
            article.setTitle(feedItem.getTitle());
            article.setContent(feedItem.getSourceName());
            article.setCommentCount(feedItem.getReadCount());

            // The tag list is stored as a JSON array string in the link field.
            JSONArray jsonArray = new JSONArray(feedItem.getTagsList());
            article.setLink(jsonArray.toString());

            article.setSummary(feedItem.getCoverUrl());
            article.setLikeCount(feedItem.getLikeCount());
            article.setPublishTime(feedItem.getPublishTimeMillis());

            article.setFeedId(feedItem.getItemId());
            article.setCoverUrl(feedItem.getDetailUrl());
        }

        article.setUpdateTime(System.currentTimeMillis());

        String shareName = AppDataManager.getInstance(context).getNickName();
        // The summary ends up as the share-name label, chosen the same way as in saveFlowRecord.
        article.setSummary(context.getResources().getString(R.string.app_name).equals(shareName)
                ? context.getResources().getString(R.string.share_from_myself)
                : shareName);
        article.setRead(true);

        // The callbacks are empty, so whether the collect succeeds does not change what follows.
        FeedsCollectRepository.collect(context, article, new FeedsCollectRepository.CollectCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

        // A feed item links the item: its FeedEntity is stored under the item's row id, and
        // lastUpdate becomes the feed item's id.
        if (feedItem != null) {
            FeedEntity feedEntity = new FeedEntity(item.getRowId(), feedItem);
            AppDataManager.getInstance(context)
                    .saveFeedEntity(feedEntity)
                    .subscribe();

            item.setShared(true);
            item.setLastUpdate(feedItem.getItemId());
        }

        // The item is locked in every case, then saved and announced with PositionItemEvent code 2
        // once the save returns a non-null item.
        item.setLocked(true);
        AppDataManager.getInstance(context)
                .saveItem(item)
                .subscribe(new DefaultSubscriber<ItemState>() {
                    @Override
                    public void onNext(ItemState s) {
                        handleSaved(s);
                    }

                    public void handleSaved(ItemState s) {
                        if (s != null) {
                            PositionItemEvent event = new PositionItemEvent(2, s);
                            RxEventBus.getInstance().post(event);
                        }
                    }
                });
    }

    private void applyFeedEntity(final ItemState item, FeedEntity feedEntity) {
        ArticleInfo article = new ArticleInfo();
        // Without an entity, the article uses the URL as title and cover URL and the note as
        // author, even when the note is null.
        if (feedEntity == null) {
            article.setTitle(item.getTitle());
            article.setAuthor(item.getNote());
            article.setCoverUrl(item.getTitle());

        } else {
            article.setAuthor(feedEntity.getAuthor());
            article.setTitle(feedEntity.getTitle());
            article.setCommentCount(feedEntity.getCommentCount());
            article.setLink(feedEntity.getContentJson());

            article.setSummary(feedEntity.getCoverUrl());
            article.setLikeCount(feedEntity.getLikeCount());
            article.setPublishTime(feedEntity.getPublishTime());

            article.setFeedId(feedEntity.getSourceId());
            article.setCoverUrl(feedEntity.getLink());
        }

        article.setUpdateTime(System.currentTimeMillis());

        String shareName = AppDataManager.getInstance(context).getNickName();
        article.setSummary(context.getResources().getString(R.string.app_name).equals(shareName)
                ? context.getResources().getString(R.string.share_from_myself)
                : shareName);
        article.setRead(true);

        FeedsCollectRepository.collect(context, article, new FeedsCollectRepository.CollectCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

        // Only a found entity marks the item shared; lastUpdate is not changed on this path.
        if (feedEntity != null) {
            item.setShared(true);
        }

        // The item is locked and saved, and PositionItemEvent code 2 is posted for a non-null
        // saved item, as in saveArticleRecord.
        item.setLocked(true);
        AppDataManager.getInstance(context)
                .saveItem(item)
                .subscribe(new DefaultSubscriber<ItemState>() {
                    @Override
                    public void onNext(ItemState s) {
                        handleSaved(s);
                    }

                    public void handleSaved(ItemState s) {
                        if (s != null) {
                            PositionItemEvent event = new PositionItemEvent(2, s);
                            RxEventBus.getInstance().post(event);
                        }
                    }
                });
    }

}
