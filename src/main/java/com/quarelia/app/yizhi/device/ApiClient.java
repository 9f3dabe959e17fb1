package com.quarelia.app.yizhi.device;

import android.content.Context;
import android.text.TextUtils;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.evrivik.tools.net.RetrofitFactory;
import com.evrivik.tools.net.ServerUrls;
import com.evrivik.tools.net.annotation.RequestType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.BlobRecord;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.entity.DeviceInfo;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.proto.AppNoticeProtos;
import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.proto.ClipboardProtos;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.quarelia.app.yizhi.proto.FAQProtos;
import com.quarelia.app.yizhi.proto.FeedbackProtos;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.proto.LabelProtos;
import com.quarelia.app.yizhi.proto.NotificationProtos;
import com.quarelia.app.yizhi.proto.PackageProtos;
import com.quarelia.app.yizhi.proto.SplashImageProtos;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.FileUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.UserInfoUploader;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiClient {
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile ApiClient instance;
    private ApiService apiService;
    Gson gson;

    private ApiClient() {
        init();
    }

    public static ApiClient getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check inside
        // the lock stops two racing threads from each creating a client.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private void init() {
        // Every ApiService path below is relative to this base URL.
        apiService = RetrofitFactory.create(ServerUrls.apiBaseUrl(null)).create(ApiService.class);
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public Observable<NotificationProtos.SyncResponse> syncNotifications(final List<UsageRecord> usageRecords) {
        return Observable.create(new RequestOnSubscribe<NotificationProtos.NotificationRequest>() {
            // This builder is a field of the OnSubscribe, not a local in produce(), so its items
            // carry over between subscriptions to the same returned Observable.
            NotificationProtos.NotificationRequest.Builder builder = NotificationProtos.NotificationRequest.newBuilder();

            @Override
            NotificationProtos.NotificationRequest produce() {
                for (UsageRecord usageRecord : usageRecords) {
                    NotificationProtos.NotificationItem.Builder item = NotificationProtos.NotificationItem.newBuilder();
                    item.setHash(usageRecord.getHash());
                    item.setPackageName(usageRecord.getPackageName());
                    if (!TextUtils.isEmpty(usageRecord.getAppName())) {
                        item.setAppName(usageRecord.getAppName());
                    }
                    if (!TextUtils.isEmpty(usageRecord.getClassName())) {
                        item.setClassName(usageRecord.getClassName());
                    }
                    // The icon URL field is read as a JSON array of strings and sent as labels. If
                    // it does not parse, that is logged and the item goes out without labels
                    // rather than failing the whole request.
                    if (!TextUtils.isEmpty(usageRecord.getIconUrl())) {
                        List<String> labels = null;
                        try {
                            labels = gson.fromJson(usageRecord.getIconUrl(),
                                    new TypeToken<List<String>>() {
                                    }.getType());
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                        // A null result from a failed parse, or an empty list, leaves labels
                        // unset.
                        if (DeviceUtils.isNotEmpty(labels)) {
                            item.setLabels(labels);
                        }
                    }
                    item.setVersionName(usageRecord.getVersionName());
                    builder.addItems(item);
                }
                return (NotificationProtos.NotificationRequest) builder.build();
            }
        }).flatMap(new Func1<NotificationProtos.NotificationRequest, Observable<NotificationProtos.SyncResponse>>() {
            @Override
            public Observable<NotificationProtos.SyncResponse> call(NotificationProtos.NotificationRequest notificationRequest) {
                return apiService.postNotification(notificationRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AccountProtos.ResponseStatus> fetchAccount(final String token, final long expireTime) {
        return Observable.create(new RequestOnSubscribe<AccountProtos.TokenInfo>() {
            @Override
            AccountProtos.TokenInfo produce() {
                AccountProtos.TokenInfo.Builder builder = AccountProtos.TokenInfo.newBuilder();
                builder.setToken(token);
                // An expireTime of 0 means absent, so the field is left unset rather than sent as
                // 0.
                if (expireTime != 0) {
                    builder.setExpireTime(expireTime);
                }
                return (AccountProtos.TokenInfo) builder.build();
            }
        }).flatMap(new Func1<AccountProtos.TokenInfo, Observable<AccountProtos.ResponseStatus>>() {
            @Override
            public Observable<AccountProtos.ResponseStatus> call(AccountProtos.TokenInfo tokenInfo) {
                return apiService.postAccountQuery(tokenInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AccountProtos.UserAccount> registerAccount(final String key, final String value) {
        return Observable.create(new RequestOnSubscribe<AccountProtos.CredentialPair>() {
            @Override
            AccountProtos.CredentialPair produce() {
                AccountProtos.CredentialPair.Builder builder = AccountProtos.CredentialPair.newBuilder();
                builder.setKey(key);
                builder.setValue(value);
                return (AccountProtos.CredentialPair) builder.build();
            }
        }).flatMap(new Func1<AccountProtos.CredentialPair, Observable<AccountProtos.UserAccount>>() {
            @Override
            public Observable<AccountProtos.UserAccount> call(AccountProtos.CredentialPair credentialPair) {
                return apiService.postAccountRegister(credentialPair);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AccountProtos.UserAccount> updateAccount(final String username, final long timestamp, final String password) {
        return Observable.create(new RequestOnSubscribe<AccountProtos.CredentialRequest>() {
            @Override
            AccountProtos.CredentialRequest produce() {
                AccountProtos.CredentialRequest.Builder builder = AccountProtos.CredentialRequest.newBuilder();
                builder.setUsername(username);
                builder.setPassword(password);
                builder.setTimestamp(timestamp);
                return (AccountProtos.CredentialRequest) builder.build();
            }
        }).flatMap(new Func1<AccountProtos.CredentialRequest, Observable<AccountProtos.UserAccount>>() {
            @Override
            public Observable<AccountProtos.UserAccount> call(AccountProtos.CredentialRequest credentialRequest) {
                return apiService.postAccountUpdate(credentialRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.AckResponse> uploadCollect(final String name, final long timestamp, final String label, final CollectProtos.TagItem tag) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.TagResponse>() {
            @Override
            CollectProtos.TagResponse produce() {
                CollectProtos.TagResponse.Builder builder = CollectProtos.TagResponse.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setName(name);
                builder.setLabel(label);
                builder.addItems(tag);
                return (CollectProtos.TagResponse) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.TagResponse, Observable<CollectProtos.AckResponse>>() {
            @Override
            public Observable<CollectProtos.AckResponse> call(CollectProtos.TagResponse tagResponse) {
                return apiService.postCollectAdd(tagResponse);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<UserProtos.UserInfoResponse> fetchUserInfo(final Context context, final long timestamp, final String uid) {
        return Observable.create(new RequestOnSubscribe<UserProtos.BiBaseUserInfo>() {
            @Override
            UserProtos.BiBaseUserInfo produce() {
                UserProtos.BiBaseUserInfo.Builder builder = UserProtos.BiBaseUserInfo.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setGiUid(uid);
                builder.setDeviceInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (UserProtos.BiBaseUserInfo) builder.build();
            }
        }).flatMap(new Func1<UserProtos.BiBaseUserInfo, Observable<UserProtos.UserInfoResponse>>() {
            @Override
            public Observable<UserProtos.UserInfoResponse> call(UserProtos.BiBaseUserInfo biBaseUserInfo) {
                return apiService.postUserInfo(biBaseUserInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.CollectInfoResponse> fetchCollects(final String name, final long id, final String value, final List<Long> ids, final int code) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.CollectQuery>() {
            @Override
            CollectProtos.CollectQuery produce() {
                CollectProtos.CollectQuery.Builder builder = CollectProtos.CollectQuery.newBuilder();
                builder.setName(name);
                builder.setId(id);
                builder.setValue(value);
                // A null ids list sets the flag instead of sending ids. An empty non-null list
                // sends no ids and leaves the flag unset, which is a different request.
                if (ids == null) {
                    builder.setFlag(true);
                } else {
                    builder.addAllIds(ids);
                }
                builder.setCode(code);
                return (CollectProtos.CollectQuery) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.CollectQuery, Observable<CollectProtos.CollectInfoResponse>>() {
            @Override
            public Observable<CollectProtos.CollectInfoResponse> call(CollectProtos.CollectQuery collectQuery) {
                return apiService.postCollectInfo(collectQuery);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.UploadResult> uploadCollectItem(final String name,
            final long timestamp, final String tag, final String key, final boolean flag) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.CollectRequest>() {
            @Override
            CollectProtos.CollectRequest produce() {
                CollectProtos.CollectRequest.Builder builder = CollectProtos.CollectRequest.newBuilder();
                builder.setName(name);
                builder.setTimestamp(timestamp);
                builder.setTag(tag);
                builder.addKeys(key);
                builder.setFlag(flag);
                return (CollectProtos.CollectRequest) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.CollectRequest, Observable<CollectProtos.UploadResult>>() {
            @Override
            public Observable<CollectProtos.UploadResult> call(CollectProtos.CollectRequest collectRequest) {
                return apiService.postCollectItem(collectRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.TagList> fetchCollectsByIds(final String name, final long timestamp, final List<String> tagIds) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.TagRequest>() {
            @Override
            CollectProtos.TagRequest produce() {
                CollectProtos.TagRequest.Builder builder = CollectProtos.TagRequest.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setName(name);
                builder.addAllNames(tagIds);
                return (CollectProtos.TagRequest) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.TagRequest, Observable<CollectProtos.TagList>>() {
            @Override
            public Observable<CollectProtos.TagList> call(CollectProtos.TagRequest tagRequest) {
                return apiService.postCollectByIds(tagRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.CollectInfoList> fetchCollectStatus(final String name, final long timestamp) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.CollectTag>() {
            @Override
            CollectProtos.CollectTag produce() {
                CollectProtos.CollectTag.Builder builder = CollectProtos.CollectTag.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setName(name);
                // The count is always sent as 0.
                builder.setCount(0);
                return (CollectProtos.CollectTag) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.CollectTag, Observable<CollectProtos.CollectInfoList>>() {
            @Override
            public Observable<CollectProtos.CollectInfoList> call(CollectProtos.CollectTag collectTag) {
                return apiService.postCollectList(collectTag);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<CollectProtos.CollectStatus> fetchCollectDetail(final String name, final long timestamp, final long id) {
        return Observable.create(new RequestOnSubscribe<CollectProtos.CollectIdList>() {
            @Override
            CollectProtos.CollectIdList produce() {
                CollectProtos.CollectIdList.Builder builder = CollectProtos.CollectIdList.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setName(name);
                builder.addIds(id);
                return (CollectProtos.CollectIdList) builder.build();
            }
        }).flatMap(new Func1<CollectProtos.CollectIdList, Observable<CollectProtos.CollectStatus>>() {
            @Override
            public Observable<CollectProtos.CollectStatus> call(CollectProtos.CollectIdList collectIdList) {
                return apiService.postCollectStatus(collectIdList);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AccountProtos.ActionStatus> fetchAccountInfo(final Context context, final String token) {
        return Observable.create(new RequestOnSubscribe<AccountProtos.AccountSession>() {
            @Override
            AccountProtos.AccountSession produce() {
                AccountProtos.AccountSession.Builder builder = AccountProtos.AccountSession.newBuilder();
                builder.setToken(token);
                builder.setDetail(DeviceInfoProvider.buildDeviceInfo(context));
                return (AccountProtos.AccountSession) builder.build();
            }
        }).flatMap(new Func1<AccountProtos.AccountSession, Observable<AccountProtos.ActionStatus>>() {
            @Override
            public Observable<AccountProtos.ActionStatus> call(AccountProtos.AccountSession accountSession) {
                return apiService.postAccountBind(accountSession);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AccountProtos.UserAccount> bindAccount(final String account, final String password) {
        return Observable.create(new RequestOnSubscribe<AccountProtos.AccountPair>() {
            @Override
            AccountProtos.AccountPair produce() {
                AccountProtos.AccountPair.Builder builder = AccountProtos.AccountPair.newBuilder();
                builder.setAccount(account);
                builder.setPassword(password);
                return (AccountProtos.AccountPair) builder.build();
            }
        }).flatMap(new Func1<AccountProtos.AccountPair, Observable<AccountProtos.UserAccount>>() {
            @Override
            public Observable<AccountProtos.UserAccount> call(AccountProtos.AccountPair accountPair) {
                return apiService.postAccountLogin(accountPair);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<LabelProtos.LabelListMessage> fetchLabels(final Context context, final String chosenTopics) {
        return Observable.create(new RequestOnSubscribe<LabelProtos.UserSelectedLabel>() {
            @Override
            LabelProtos.UserSelectedLabel produce() {
                LabelProtos.UserSelectedLabel.Builder builder = LabelProtos.UserSelectedLabel.newBuilder();
                builder.setLabelSetId(chosenTopics);
                builder.setPageInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (LabelProtos.UserSelectedLabel) builder.build();
            }
        }).flatMap(new Func1<LabelProtos.UserSelectedLabel, Observable<LabelProtos.LabelListMessage>>() {
            @Override
            public Observable<LabelProtos.LabelListMessage> call(LabelProtos.UserSelectedLabel userSelectedLabel) {
                return apiService.postUserLabels(userSelectedLabel);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<LabelProtos.LabelFlagMessage> uploadLabels(final Context context, final String traceId, final String cid,
            final LabelProtos.UploadLabelSelectedListInfoParam.UploadType uploadType, final List<LabelProtos.LabelItem> items) {
        return Observable.create(new RequestOnSubscribe<LabelProtos.UploadLabelSelectedListInfoParam>() {
            @Override
            LabelProtos.UploadLabelSelectedListInfoParam produce() {
                LabelProtos.UploadLabelSelectedListInfoParam.Builder builder = LabelProtos.UploadLabelSelectedListInfoParam.newBuilder();
                builder.setSessionId(traceId);
                builder.setPageInfo(DeviceInfoProvider.buildDeviceInfo(context));
                // An empty or null cid leaves the trace id unset. A null or empty items list sends
                // no labels.
                if (!TextUtils.isEmpty(cid)) {
                    builder.setTraceId(cid);
                }
                builder.setType(uploadType);
                if (!DeviceUtils.isEmpty(items)) {
                    builder.addAllLabels(items);
                }
                return (LabelProtos.UploadLabelSelectedListInfoParam) builder.build();
            }
        }).flatMap(new Func1<LabelProtos.UploadLabelSelectedListInfoParam, Observable<LabelProtos.LabelFlagMessage>>() {
            @Override
            public Observable<LabelProtos.LabelFlagMessage> call(LabelProtos.UploadLabelSelectedListInfoParam param) {
                return apiService.postLabelSelect(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<ClipboardProtos.ClipboardFeedsResponse> fetchClipboard(final String userId, final String cursor) {
        return Observable.create(new RequestOnSubscribe<ClipboardProtos.ClipboardListRequest>() {
            @Override
            ClipboardProtos.ClipboardListRequest produce() {
                ClipboardProtos.ClipboardListRequest.Builder builder = ClipboardProtos.ClipboardListRequest.newBuilder();
                builder.setUserId(userId);
                builder.setCursor(cursor);
                return (ClipboardProtos.ClipboardListRequest) builder.build();
            }
        }).flatMap(new Func1<ClipboardProtos.ClipboardListRequest, Observable<ClipboardProtos.ClipboardFeedsResponse>>() {
            @Override
            public Observable<ClipboardProtos.ClipboardFeedsResponse> call(ClipboardProtos.ClipboardListRequest clipboardListRequest) {
                return apiService.postClipboardList(clipboardListRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<ClipboardProtos.ClipboardDetailResponse> fetchClipboardDetail(final String userId, final String id) {
        return Observable.create(new RequestOnSubscribe<ClipboardProtos.ClipboardDetailRequest>() {
            @Override
            ClipboardProtos.ClipboardDetailRequest produce() {
                ClipboardProtos.ClipboardDetailRequest.Builder builder = ClipboardProtos.ClipboardDetailRequest.newBuilder();
                builder.setUserId(userId);
                builder.setClipboardId(id);
                return (ClipboardProtos.ClipboardDetailRequest) builder.build();
            }
        }).flatMap(new Func1<ClipboardProtos.ClipboardDetailRequest, Observable<ClipboardProtos.ClipboardDetailResponse>>() {
            @Override
            public Observable<ClipboardProtos.ClipboardDetailResponse> call(ClipboardProtos.ClipboardDetailRequest clipboardDetailRequest) {
                return apiService.postClipboardDetail(clipboardDetailRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.FeedsListResponse> fetchFeeds(final Context context,
            final String url, final long timestamp, final int position, final int cursor, final List<String> types, final String direction) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.FeedsReportParam>() {
            @Override
            FeedsProtos.FeedsReportParam produce() {
                FeedsProtos.FeedsReportParam.Builder builder = FeedsProtos.FeedsReportParam.newBuilder();
                // The position argument goes to reportType and cursor goes to position. Callers
                // must pass them in that order.
                builder.setReportType(position);
                builder.setPosition(cursor);
                if (!DeviceUtils.isEmpty(types)) {
                    builder.addAllTags(types);
                }
                builder.setPageUrl(url);
                builder.setTimestampMillis(timestamp);
                // An empty direction leaves the reason unset.
                if (!TextUtils.isEmpty(direction)) {
                    builder.setReason(direction);
                }
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                // The location is attached only when one is available. A null location is never
                // passed to the builder.
                if (DeviceInfoProvider.buildLastLocation(context) != null) {
                    builder.setActionInfo(DeviceInfoProvider.buildLastLocation(context));
                }
                return (FeedsProtos.FeedsReportParam) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.FeedsReportParam, Observable<FeedsProtos.FeedsListResponse>>() {
            @Override
            public Observable<FeedsProtos.FeedsListResponse> call(FeedsProtos.FeedsReportParam param) {
                return apiService.postFeedsList(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.FeedDetailResponse> fetchFeedDetail(final Context context, final String url, final long timeInMillis, final long timestamp) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.FeedActionEvent>() {
            @Override
            FeedsProtos.FeedActionEvent produce() {
                FeedsProtos.FeedActionEvent.Builder builder = FeedsProtos.FeedActionEvent.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setUrl(url);
                builder.setDurationMillis(timeInMillis);
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsProtos.FeedActionEvent) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.FeedActionEvent, Observable<FeedsProtos.FeedDetailResponse>>() {
            @Override
            public Observable<FeedsProtos.FeedDetailResponse> call(FeedsProtos.FeedActionEvent feedActionEvent) {
                return apiService.postFeedDetail(feedActionEvent);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.EnabledReply> uploadFeedsLike(final Context context,
            final long timestamp, final FeedsProtos.UploadFeedsLikeParam.LikeType action, final String title, final long timeInMillis, final String url) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.UploadFeedsLikeParam>() {
            @Override
            FeedsProtos.UploadFeedsLikeParam produce() {
                FeedsProtos.UploadFeedsLikeParam.Builder builder = FeedsProtos.UploadFeedsLikeParam.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setLikeType(action);
                builder.setFeedId(title);
                builder.setDurationMillis(timeInMillis);
                builder.setUrl(url);
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsProtos.UploadFeedsLikeParam) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.UploadFeedsLikeParam, Observable<FeedsProtos.EnabledReply>>() {
            @Override
            public Observable<FeedsProtos.EnabledReply> call(FeedsProtos.UploadFeedsLikeParam param) {
                return apiService.postFeedsLike(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.EnabledRequest> uploadFeedsCollect(final Context context, final long timestamp,
            final FeedsProtos.UploadFeedsCollectParam.CollectType action, final String title, final long timeInMillis, final String url) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.UploadFeedsCollectParam>() {
            @Override
            FeedsProtos.UploadFeedsCollectParam produce() {
                FeedsProtos.UploadFeedsCollectParam.Builder builder = FeedsProtos.UploadFeedsCollectParam.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setCollectType(action);
                builder.setFeedId(title);
                builder.setDurationMillis(timeInMillis);
                builder.setUrl(url);
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsProtos.UploadFeedsCollectParam) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.UploadFeedsCollectParam, Observable<FeedsProtos.EnabledRequest>>() {
            @Override
            public Observable<FeedsProtos.EnabledRequest> call(FeedsProtos.UploadFeedsCollectParam param) {
                return apiService.postFeedsCollect(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.UploadFeedsShareResult> uploadFeedsShare(final Context context,
            final long feedsId, final String platform, final long yzid) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.UploadFeedsShareParam>() {
            @Override
            FeedsProtos.UploadFeedsShareParam produce() {
                FeedsProtos.UploadFeedsShareParam.Builder builder = FeedsProtos.UploadFeedsShareParam.newBuilder();
                builder.setFeedsId(feedsId);
                builder.setPlatform(platform);
                builder.setUserId(yzid);
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsProtos.UploadFeedsShareParam) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.UploadFeedsShareParam, Observable<FeedsProtos.UploadFeedsShareResult>>() {
            @Override
            public Observable<FeedsProtos.UploadFeedsShareResult> call(FeedsProtos.UploadFeedsShareParam param) {
                return apiService.postFeedsShare(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsProtos.EnabledResponse> fetchFeedsList(final Context context,
            final long timestamp, final String url, final long timeInMillis) {
        return Observable.create(new RequestOnSubscribe<FeedsProtos.FeedActionRequest>() {
            @Override
            FeedsProtos.FeedActionRequest produce() {
                FeedsProtos.FeedActionRequest.Builder builder = FeedsProtos.FeedActionRequest.newBuilder();
                builder.setTimestamp(timestamp);
                builder.setUrl(url);
                // A duration of 0 is treated as absent and not sent.
                if (timeInMillis != 0) {
                    builder.setDurationMillis(timeInMillis);
                }
                builder.setFeedInfo(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsProtos.FeedActionRequest) builder.build();
            }
        }).flatMap(new Func1<FeedsProtos.FeedActionRequest, Observable<FeedsProtos.EnabledResponse>>() {
            @Override
            public Observable<FeedsProtos.EnabledResponse> call(FeedsProtos.FeedActionRequest param) {
                return apiService.postFeedAction(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsCommentProtos.FeedsCommentList> fetchFeedsComments(final long feed,
            final String cursor, final long timestamp, final long comment, final long user, final int count,
            final FeedsCommentProtos.FetchFeedsCommentParam.Type cTypeActionState) {
        return Observable.create(new RequestOnSubscribe<FeedsCommentProtos.FetchFeedsCommentParam>() {
            @Override
            FeedsCommentProtos.FetchFeedsCommentParam produce() {
                com.quarelia.app.yizhi.proto.FeedsCommentProtos.FetchFeedsCommentParam.Builder builder = FeedsCommentProtos.FetchFeedsCommentParam.newBuilder();
                builder.setFeedsId(feed);
                builder.setCursor(cursor);
                builder.setTimestamp(timestamp);
                builder.setPageSize(count);
                builder.setUserId(user);
                builder.setLastCommentId(comment);
                builder.setType(cTypeActionState);
                return (FeedsCommentProtos.FetchFeedsCommentParam) builder.build();
            }
        }).flatMap(new Func1<FeedsCommentProtos.FetchFeedsCommentParam, Observable<FeedsCommentProtos.FeedsCommentList>>() {
            @Override
            public Observable<FeedsCommentProtos.FeedsCommentList> call(FeedsCommentProtos.FetchFeedsCommentParam param) {
                return apiService.postFeedsCommentList(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsCommentProtos.FeedsCommentAck> uploadCommentLike(final String comment,
            final long timestamp, final String commentId, final long feed, final long action,
            final FeedsCommentProtos.UploadFeedsCommentLikeParam.LikeType type) {
        return Observable.create(new RequestOnSubscribe<FeedsCommentProtos.UploadFeedsCommentLikeParam>() {
            @Override
            FeedsCommentProtos.UploadFeedsCommentLikeParam produce() {
                com.quarelia.app.yizhi.proto.FeedsCommentProtos.UploadFeedsCommentLikeParam.Builder builder = FeedsCommentProtos.UploadFeedsCommentLikeParam.newBuilder();
                builder.setFeedsId(feed);
                builder.setCommentId(action);
                builder.setType(type);
                builder.setRemark(comment);
                builder.setTimestamp(timestamp);
                builder.setSource(commentId);
                return (FeedsCommentProtos.UploadFeedsCommentLikeParam) builder.build();
            }
        }).flatMap(new Func1<FeedsCommentProtos.UploadFeedsCommentLikeParam, Observable<FeedsCommentProtos.FeedsCommentAck>>() {
            @Override
            public Observable<FeedsCommentProtos.FeedsCommentAck> call(FeedsCommentProtos.UploadFeedsCommentLikeParam param) {
                return apiService.postFeedsCommentLike(param);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedsCommentProtos.FeedsCommentState> uploadComment(final Context context,
            final long timestamp, final String comment, final String url, final long cid, final long deviceId, final String uid) {
        return Observable.create(new RequestOnSubscribe<FeedsCommentProtos.FeedsComment>() {
            @Override
            FeedsCommentProtos.FeedsComment produce() {
                FeedsCommentProtos.FeedsComment.Builder builder = FeedsCommentProtos.FeedsComment.newBuilder();
                // The timestamp argument is sent as the comment id. cid and deviceId are sent as
                // reply and like counts.
                builder.setCommentId(timestamp);
                builder.setContent(comment);
                // The create time comes from the device clock when the request is subscribed, not
                // from the timestamp argument.
                builder.setCreateTime(System.currentTimeMillis());
                builder.setAuthorName(url);
                builder.setReplyCount(cid);
                // The stored token is read at subscription time, so a token changed after this
                // call but before subscription is the one that is sent.
                builder.setLocation(AppDataManager.getInstance(context).getToken());
                builder.setLikeCount(deviceId);
                builder.setAvatarUrl(uid);
                builder.setBadge(DeviceInfoProvider.buildDeviceInfo(context));
                return (FeedsCommentProtos.FeedsComment) builder.build();
            }
        }).flatMap(new Func1<FeedsCommentProtos.FeedsComment, Observable<FeedsCommentProtos.FeedsCommentState>>() {
            @Override
            public Observable<FeedsCommentProtos.FeedsCommentState> call(FeedsCommentProtos.FeedsComment feedsComment) {
                return apiService.postFeedsCommentUpload(feedsComment);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<UserProtos.SignUpdateResponse> updateUserInfo(final String userId, final String nickName, final String personalSign, final int personalIcon, final long timestamp, final String location) {
        return Observable.create(new RequestOnSubscribe<UserProtos.LoginInfo>() {
            @Override
            UserProtos.LoginInfo produce() {
                UserProtos.LoginInfo.Builder builder = UserProtos.LoginInfo.newBuilder();
                builder.setUserId(userId);
                builder.setNickName(nickName);
                builder.setPersonalSign(personalSign);
                builder.setTimestamp(timestamp);
                builder.setLocation(location);
                builder.setPersonalIcon(personalIcon);
                builder.setTimestamp(timestamp);
                builder.setLocation(location);
                builder.setPersonalSign(personalSign);
                return (UserProtos.LoginInfo) builder.build();
            }
        }).flatMap(new Func1<UserProtos.LoginInfo, Observable<UserProtos.SignUpdateResponse>>() {
            @Override
            public Observable<UserProtos.SignUpdateResponse> call(UserProtos.LoginInfo loginInfo) {
                return apiService.postSignUpdate(loginInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<UserProtos.UserFlagRequest> fetchUserProfile(final UserInfoUploader.UserInfoRequest request) {
        return Observable.create(new RequestOnSubscribe<UserProtos.UserInfo>() {
            @Override
            UserProtos.UserInfo produce() {
                return request.toProto();
            }
        }).flatMap(new Func1<UserProtos.UserInfo, Observable<UserProtos.UserFlagRequest>>() {
            @Override
            public Observable<UserProtos.UserFlagRequest> call(UserProtos.UserInfo userInfo) {
                return apiService.postUserFlag(userInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<BIProtos.BIToggle> uploadEvents(
            final String userId, final String packageName, final String appName, final DeviceInfo info, final List<BlobRecord> records, final String extra) {
        return Observable.create(new RequestOnSubscribe<BIProtos.BIReport>() {
            @Override
            BIProtos.BIReport produce() {
                BIProtos.BIReport.Builder builder = BIProtos.BIReport.newBuilder();
                // The page name and timestamp are fixed constants, not values taken from the
                // arguments.
                builder.setPackageName(packageName).setUserId(userId)
                        .setPageName("1.0.5").setTimestampMillis(30000005L);
                if (appName != null) {
                    builder.setAppName(appName);
                }
                // info must be non-null. Only its null fields are skipped.
                if (info.getChannelId() != null) {
                    builder.setChannelId(info.getChannelId());
                }
                if (info.getDeviceId() != null) {
                    builder.setDeviceId(info.getDeviceId());
                }
                if (info.getSessionId() != null) {
                    builder.setSessionId(info.getSessionId());
                }
                // records must be non-null. An empty list sends a report with no entities.
                for (BlobRecord record : records) {
                    BIProtos.BIEntity.Builder entity = BIProtos.BIEntity.newBuilder();
                    // forNumber returns null for a number with no matching enum constant, and a
                    // protobuf setter rejects null. An unknown version or flags value therefore
                    // fails produce(), and the request ends in onError.
                    entity.setEventType(BIProtos.BIEntity.EventType.forNumber(record.getVersion()));
                    entity.setPayload(ByteString.copyFrom(record.getPayload()));
                    // getParentId() is unboxed here, so a record with a null parent id also ends
                    // the request with an error.
                    entity.setTimestamp(record.getParentId().longValue());
                    entity.setRealTimeType(BIProtos.BIEntity.RealTimeType.forNumber(record.getFlags()));
                    // Every entity is labelled with the same encrypt type whatever the record
                    // holds.
                    entity.setEncryptType(BIProtos.BIEntity.EncryptType.ENCRYPT_TYPE_AES_RSA);
                    // ByteString.copyFrom copies the array, so later changes to the record's bytes
                    // do not affect the queued request.
                    entity.setMetadata(ByteString.copyFrom(record.getThumbnail()));
                    builder.addEntities((BIProtos.BIEntity) entity.build());
                }
                if (!TextUtils.isEmpty(extra)) {
                    builder.setExtra(extra);
                }
                return (BIProtos.BIReport) builder.build();
            }
        }).flatMap(new Func1<BIProtos.BIReport, Observable<BIProtos.BIToggle>>() {
            @Override
            public Observable<BIProtos.BIToggle> call(BIProtos.BIReport biReport) {
                return apiService.postBIReport(biReport);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<SplashImageProtos.SplashImageResponse> fetchSplashImage(final String packageName, final int versionCode, final String channel, final String deviceId) {
        return Observable.create(new RequestOnSubscribe<SplashImageProtos.SplashImageRequest>() {
            @Override
            SplashImageProtos.SplashImageRequest produce() {
                SplashImageProtos.SplashImageRequest.Builder builder = SplashImageProtos.SplashImageRequest.newBuilder();
                builder.setPackageName(packageName).setVersionCode(versionCode).setChannel(channel)
                        .setDeviceId(deviceId);
                return (SplashImageProtos.SplashImageRequest) builder.build();
            }
        }).flatMap(new Func1<SplashImageProtos.SplashImageRequest, Observable<SplashImageProtos.SplashImageResponse>>() {
            @Override
            public Observable<SplashImageProtos.SplashImageResponse> call(SplashImageProtos.SplashImageRequest splashImageRequest) {
                return apiService.postSplashImage(splashImageRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<PackageProtos.CheckUpdateResponse> fetchPackageInfo(final String packageName, final int versionCode, final String channel, final String deviceId) {
        return Observable.create(new RequestOnSubscribe<PackageProtos.CheckUpdateRequest>() {
            @Override
            PackageProtos.CheckUpdateRequest produce() {
                PackageProtos.CheckUpdateRequest.Builder builder = PackageProtos.CheckUpdateRequest.newBuilder();
                builder.setPackageName(packageName).setVersionCode(versionCode).setChannel(channel)
                        .setDeviceId(deviceId);
                return (PackageProtos.CheckUpdateRequest) builder.build();
            }
        }).flatMap(new Func1<PackageProtos.CheckUpdateRequest, Observable<PackageProtos.CheckUpdateResponse>>() {
            @Override
            public Observable<PackageProtos.CheckUpdateResponse> call(PackageProtos.CheckUpdateRequest checkUpdateRequest) {
                return apiService.postCheckUpdate(checkUpdateRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<FeedbackProtos.FeedbackFlag> submitFeedback(final Context context, final String email, final Long timestamp, final String title, final List<byte[]> images) {
        return Observable.create(new RequestOnSubscribe<FeedbackProtos.FeedbackRequest>() {
            @Override
            FeedbackProtos.FeedbackRequest produce() {
                FeedbackProtos.FeedbackRequest.Builder builder = FeedbackProtos.FeedbackRequest.newBuilder();
                builder.setImage(DeviceInfoProvider.buildDeviceInfo(context));
                FeedbackProtos.FeedbackDetail.Builder detailBuilder = FeedbackProtos.FeedbackDetail.newBuilder();
                // The detail block is filled from the app's own package, fixed constants and the
                // channel name, not from the arguments.
                detailBuilder.setTitle(context.getPackageName());
                detailBuilder.setPriority(30000005);
                detailBuilder.setSummary("1.0.5");
                detailBuilder.setLink(DeviceUtils.getChannelName(context));
                builder.setDetail(detailBuilder);
                FeedbackProtos.FeedbackBatch.Builder batchBuilder = FeedbackProtos.FeedbackBatch.newBuilder();
                // A null or empty images list adds no items, but the batch is still attached.
                if (DeviceUtils.isNotEmpty(images)) {
                    for (byte[] image : images) {
                        batchBuilder.addItems(ByteString.copyFrom(image));
                    }
                }
                if (!TextUtils.isEmpty(title)) {
                    batchBuilder.setName(title);
                }
                builder.setBatch(batchBuilder);
                FeedbackProtos.FeedbackMeta.Builder metaBuilder = FeedbackProtos.FeedbackMeta.newBuilder();
                // A null timestamp leaves the meta timestamp unset, so the boxed Long is never
                // unboxed when null.
                if (timestamp != null) {
                    metaBuilder.setTimestamp(timestamp.longValue());
                }
                if (!TextUtils.isEmpty(email)) {
                    metaBuilder.setLabel(email);
                }
                builder.setMeta(metaBuilder);
                return (FeedbackProtos.FeedbackRequest) builder.build();
            }
        }).flatMap(new Func1<FeedbackProtos.FeedbackRequest, Observable<FeedbackProtos.FeedbackFlag>>() {
            @Override
            public Observable<FeedbackProtos.FeedbackFlag> call(FeedbackProtos.FeedbackRequest feedbackRequest) {
                return apiService.postFeedback(feedbackRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Downloads the file at the given url to destPath and emits the progress in percent.
     */
    public Observable<Integer> downloadFile(final String url, final String destPath) {
        // The subject is returned before any bytes arrive. Subscribers see only progress and
        // completion events that happen after they subscribe.
        final rx.subjects.PublishSubject subject = rx.subjects.PublishSubject.create();
        // The stream request starts here, when downloadFile is called. It does not wait for anyone
        // to subscribe to the returned Observable.
        apiService.getFileStream(url).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onNext(Response<ResponseBody> response) {
                writeResponse(response);
            }

            @Override
            public void onStart() {
                // Any existing file at destPath is removed first, so a failed or partial earlier
                // download is never appended to. If createNewFile fails, that is only logged and
                // the download still goes ahead. FileOutputStream then creates the file itself.
                try {
                    File file = new File(destPath);
                    FileUtils.deleteFile(destPath);
                    if (!file.createNewFile()) {
                        Logger.warn("Create DestinationFile failed");
                    }
                } catch (IOException e) {
                    Logger.error(e);
                }
            }

            @Override
            public void onCompleted() {
                subject.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subject.onError(e);
            }

            private void writeResponse(Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // completeLength is the divisor for progress. A zero length throws
                    // ArithmeticException on the first chunk, which the catch below turns into
                    // onError on the subject.
                    long completeLength = response.body().contentLength();
                    is = response.body().byteStream();
                    fileOutputStream = new FileOutputStream(destPath);
                    byte[] buffer = new byte[1024];
                    long completeRead = 0L;
                    // Starts at -1 so the first chunk always emits, even when it rounds to 0
                    // percent.
                    int progress = -1;
                    while (true) {
                        int bytesRead = is.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                        completeRead += (long) bytesRead;
                        // Integer percent of bytes written so far. For example, 1024 of 2048 bytes
                        // gives 100 * 1024 / 2048 = 50. Multiplying by 100 before dividing keeps
                        // small fractions from truncating to 0. Using long avoids overflow for
                        // large files.
                        int currentProgress = (int) (100L * completeRead / completeLength);
                        // Only changes in percent are emitted, so a download of known length sends
                        // at most 101 progress values however many 1024-byte chunks it reads.
                        if (currentProgress != progress) {
                            subject.onNext(currentProgress);
                            progress = currentProgress;
                        }
                    }
                    // Flushed before completion is signalled, so the file is fully written when
                    // subscribers learn the download finished.
                    fileOutputStream.flush();
                    subject.onCompleted();
                } catch (Exception e) {
                    // Any read, write or arithmetic failure ends the subject with an error. The
                    // finally block still closes both streams.
                    subject.onError(e);
                } finally {
                    DeviceUtils.closeQuietly(is);
                    DeviceUtils.closeQuietly((Closeable) fileOutputStream);
                }
            }
        });
        return subject;
    }

    public Observable<FAQProtos.FaqResponse> fetchFaq(final String packageName, final int versionCode, final String channel, final String deviceId) {
        return Observable.create(new RequestOnSubscribe<FAQProtos.FaqRequest>() {
            @Override
            FAQProtos.FaqRequest produce() {
                FAQProtos.FaqRequest.Builder builder = FAQProtos.FaqRequest.newBuilder();
                builder.setPackageName(packageName).setVersionCode(versionCode).setChannel(channel)
                        .setDeviceId(deviceId);
                return (FAQProtos.FaqRequest) builder.build();
            }
        }).flatMap(new Func1<FAQProtos.FaqRequest, Observable<FAQProtos.FaqResponse>>() {
            @Override
            public Observable<FAQProtos.FaqResponse> call(FAQProtos.FaqRequest faqRequest) {
                return apiService.postFaq(faqRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AppNoticeProtos.AppNoticeResponse> fetchAppNotice(final String packageName, final int versionCode, final String channel, final String deviceId) {
        return Observable.create(new RequestOnSubscribe<AppNoticeProtos.AppNoticeRequest>() {
            @Override
            AppNoticeProtos.AppNoticeRequest produce() {
                AppNoticeProtos.AppNoticeRequest.Builder builder = AppNoticeProtos.AppNoticeRequest.newBuilder();
                builder.setPackageName(packageName);
                builder.setDeviceId(deviceId);
                builder.setVersionCode(versionCode);
                builder.setChannel(channel);
                return (AppNoticeProtos.AppNoticeRequest) builder.build();
            }
        }).flatMap(new Func1<AppNoticeProtos.AppNoticeRequest, Observable<AppNoticeProtos.AppNoticeResponse>>() {
            @Override
            public Observable<AppNoticeProtos.AppNoticeResponse> call(AppNoticeProtos.AppNoticeRequest appNoticeRequest) {
                return apiService.postAppNotice(appNoticeRequest);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Each method posts its proto to a shared path. Methods on the same path are told apart by
     * their RequestType number, and within each path shown the numbers are distinct. A new method
     * on an existing path needs an unused number.
     */
    interface ApiService {
        @POST("account")
        @RequestType(0)
        Observable<AccountProtos.UserAccount> postAccountRegister(@Body AccountProtos.CredentialPair request);

        @POST("account")
        @RequestType(4)
        Observable<AccountProtos.ResponseStatus> postAccountQuery(@Body AccountProtos.TokenInfo request);

        @POST("account")
        @RequestType(2)
        Observable<AccountProtos.ActionStatus> postAccountBind(@Body AccountProtos.AccountSession request);

        @POST("account")
        @RequestType(1)
        Observable<AccountProtos.UserAccount> postAccountLogin(@Body AccountProtos.AccountPair request);

        @POST("account")
        @RequestType(5)
        Observable<AccountProtos.UserAccount> postAccountUpdate(@Body AccountProtos.CredentialRequest request);

        @POST("appNotice")
        @RequestType(0)
        Observable<AppNoticeProtos.AppNoticeResponse> postAppNotice(@Body AppNoticeProtos.AppNoticeRequest request);

        @POST("event")
        @RequestType(0)
        Observable<BIProtos.BIToggle> postBIReport(@Body BIProtos.BIReport request);

        @POST("clipboard")
        @RequestType(1)
        Observable<ClipboardProtos.ClipboardFeedsResponse> postClipboardList(@Body ClipboardProtos.ClipboardListRequest request);

        @POST("clipboard")
        @RequestType(0)
        Observable<ClipboardProtos.ClipboardDetailResponse> postClipboardDetail(@Body ClipboardProtos.ClipboardDetailRequest request);

        @POST("collect")
        @RequestType(3)
        Observable<CollectProtos.TagList> postCollectByIds(@Body CollectProtos.TagRequest request);

        @POST("collect")
        @RequestType(2)
        Observable<CollectProtos.UploadResult> postCollectItem(@Body CollectProtos.CollectRequest request);

        @POST("collect")
        @RequestType(5)
        Observable<CollectProtos.CollectStatus> postCollectStatus(@Body CollectProtos.CollectIdList request);

        @POST("collect")
        @RequestType(1)
        Observable<CollectProtos.CollectInfoResponse> postCollectInfo(@Body CollectProtos.CollectQuery request);

        @POST("collect")
        @RequestType(4)
        Observable<CollectProtos.CollectInfoList> postCollectList(@Body CollectProtos.CollectTag request);

        @POST("collect")
        @RequestType(0)
        Observable<CollectProtos.AckResponse> postCollectAdd(@Body CollectProtos.TagResponse request);

        @POST("faq")
        @RequestType(0)
        Observable<FAQProtos.FaqResponse> postFaq(@Body FAQProtos.FaqRequest request);

        @POST("feedback")
        @RequestType(0)
        Observable<FeedbackProtos.FeedbackFlag> postFeedback(@Body FeedbackProtos.FeedbackRequest request);

        @POST("feedsComment")
        @RequestType(0)
        Observable<FeedsCommentProtos.FeedsCommentList> postFeedsCommentList(@Body FeedsCommentProtos.FetchFeedsCommentParam request);

        @POST("feedsComment")
        @RequestType(1)
        Observable<FeedsCommentProtos.FeedsCommentAck> postFeedsCommentLike(@Body FeedsCommentProtos.UploadFeedsCommentLikeParam request);

        @POST("feedsComment")
        @RequestType(2)
        Observable<FeedsCommentProtos.FeedsCommentState> postFeedsCommentUpload(@Body FeedsCommentProtos.FeedsComment request);

        @POST("feeds")
        @RequestType(3)
        Observable<FeedsProtos.EnabledRequest> postFeedsCollect(@Body FeedsProtos.UploadFeedsCollectParam request);

        @POST("feeds")
        @RequestType(5)
        Observable<FeedsProtos.UploadFeedsShareResult> postFeedsShare(@Body FeedsProtos.UploadFeedsShareParam request);

        @POST("feeds")
        @RequestType(2)
        Observable<FeedsProtos.EnabledReply> postFeedsLike(@Body FeedsProtos.UploadFeedsLikeParam request);

        @POST("feeds")
        @RequestType(1)
        Observable<FeedsProtos.FeedDetailResponse> postFeedDetail(@Body FeedsProtos.FeedActionEvent request);

        @POST("feeds")
        @RequestType(0)
        Observable<FeedsProtos.FeedsListResponse> postFeedsList(@Body FeedsProtos.FeedsReportParam request);

        @POST("feeds")
        @RequestType(4)
        Observable<FeedsProtos.EnabledResponse> postFeedAction(@Body FeedsProtos.FeedActionRequest request);

        @POST("label")
        @RequestType(2)
        Observable<LabelProtos.LabelFlagMessage> postLabelSelect(@Body LabelProtos.UploadLabelSelectedListInfoParam request);

        @POST("label")
        @RequestType(1)
        Observable<LabelProtos.LabelListMessage> postUserLabels(@Body LabelProtos.UserSelectedLabel request);

        @POST("notification")
        @RequestType(0)
        Observable<NotificationProtos.SyncResponse> postNotification(@Body NotificationProtos.NotificationRequest request);

        @POST("package")
        @RequestType(0)
        Observable<PackageProtos.CheckUpdateResponse> postCheckUpdate(@Body PackageProtos.CheckUpdateRequest request);

        @POST("splashImage")
        @RequestType(0)
        Observable<SplashImageProtos.SplashImageResponse> postSplashImage(@Body SplashImageProtos.SplashImageRequest request);

        @POST("userInfo")
        @RequestType(1)
        Observable<UserProtos.UserInfoResponse> postUserInfo(@Body UserProtos.BiBaseUserInfo request);

        @POST("userInfo")
        @RequestType(2)
        Observable<UserProtos.UserFlagRequest> postUserFlag(@Body UserProtos.UserInfo request);

        @POST("userInfo")
        @RequestType(0)
        Observable<UserProtos.SignUpdateResponse> postSignUpdate(@Body UserProtos.LoginInfo request);

        /**
         * Takes a full URL, so downloads can bypass the base URL used for the other endpoints.
         */
        @GET
        Observable<Response<ResponseBody>> getFileStream(@Url String url);
    }

    /**
     * Emits the request built by produce() once and then completes, unless the subscriber has unsubscribed.
     */
    abstract class RequestOnSubscribe<T> implements Observable.OnSubscribe<T> {
        /**
         * Emits exactly one value built by produce(), so every request chain here is single-shot.
         * If produce() throws, the error goes to the subscriber instead of escaping. The return
         * inside the catch still runs the finally block.
         */
        @Override
        public final void call(Subscriber<? super T> subscriber) {
            try {
                // Each delivery checks isUnsubscribed first, so a caller who unsubscribes before
                // produce() runs gets no value or error. produce() is also skipped then, so no
                // device info or other fields are read.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(produce());
                }
            } catch (Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
                return;
            } finally {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }

        /**
         * Called on every subscription, not when the public method is called. Values read inside
         * it, such as device info, the token or the clock, reflect the moment of subscription.
         */
        abstract T produce();
    }
}
