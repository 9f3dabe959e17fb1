/*
 * Central data access for the app: one process-wide instance wraps a local record store for
 * clipboard items, collected articles, labels, installed-app entries, notification records, BI
 * records and web-URL jobs, and a preference store for flags, counters and account values.
 * Construction wires these together and loads remote configuration. It seeds default labels and a
 * first clipboard record once, then syncs the installed-app list with server notice settings on a
 * private single-thread scheduler. Most data methods pass straight through to the record store.
 * Those built with fromSuppliers are lazy and do their work on an io thread only when subscribed,
 * and the BI reporter gets a store backed by the record store, with upload times in preferences
 * and intervals from RemoteConfig.
 */
package com.quarelia.app.yizhi.config;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Telephony;
import android.text.TextUtils;

import com.evrivik.tools.config.ConfigManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.c.BiReporter;
import com.quarelia.app.yizhi.c.a.BiRecord;
import com.quarelia.app.yizhi.data.model.SmsRecord;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.BlobRecord;
import com.quarelia.app.yizhi.db.entity.FeedEntity;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.db.entity.RowIdHolder;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.AppVersion;
import com.quarelia.app.yizhi.entity.SplashAd;
import com.quarelia.app.yizhi.entity.schedule.ContentSchedule;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemUpdateEvent;
import com.evrivik.tools.scene.provider.android.store.DatabaseThreadGuard;
import com.quarelia.app.yizhi.notification.NotificationKey;
import com.quarelia.app.yizhi.notification.PendingIntentCache;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.proto.AppNoticeProtos;
import com.quarelia.app.yizhi.utils.AppInfoUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppDataManager {

    /**
     * The application context, so the singleton does not keep alive an activity that may have been
     * passed to getInstance.
     */
    private final Context appContext;
    private RecordStore localDao; // local dao
    /**
     * Package names read once from a resource array at construction; isDefaultSmsApp compares
     * against this copy only.
     */
    private String[] defaultSmsApps;

    private AccountPrefs store;

    /**
     * Shared cache obtained from PendingIntentCache.getInstance, so pending intents set here are
     * visible to anyone else using that cache.
     */
    private PendingIntentCache notificationManager;

    private RemoteConfig remoteConfig;

    /**
     * Wraps a single-thread executor created for this instance; syncAppInfo subscribes on it, so
     * that sync runs off the constructing thread and one task at a time.
     */
    private Scheduler scheduler;

    private BiReporter reporter;

    /**
     * volatile so the unlocked null test in getInstance sees either null or a fully constructed
     * instance, never a half-built one.
     */
    private static volatile AppDataManager instance = null;

    /**
     * Minimal value source for fromSuppliers; get is called inside the OnSubscribe, on whatever
     * thread the subscription runs on.
     */
    private interface Supplier<T> {
        T get();
    }

    /**
     * Order matters: localDao and store must exist before the init steps, which read preference
     * flags and write records, and remoteConfig is created before initBiReporter so the BI store's
     * interval lookups always have an object to read. remoteConfig's fields stay null until its
     * config values arrive, and the getters then return their defaults.
     */
    private AppDataManager(final Context context) {
        appContext = context.getApplicationContext();
        localDao = RecordStore.create(context);
        store = AccountPrefs.getInstance(context);

        defaultSmsApps = appContext.getResources().getStringArray(R.array.default_sms_app_list);

        remoteConfig = new RemoteConfig();
        remoteConfig.load(context);

        notificationManager = PendingIntentCache.getInstance();

        // Each instance creates its own executor, so an instance built after release gets a new
        // thread rather than sharing the old one.
        scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

        // The three seeding steps are guarded by persisted flags and run at most once per stored
        // data, while syncAppInfo runs on every construction.
        initBiReporter();
        initCollectLabel();
        initClipboardLabel();
        initClipboardRecord();
        syncAppInfo();
    }

    /**
     * Double-checked locking: the outer test keeps later calls lock-free, and the inner test stops
     * two threads that both saw null from building two instances. Once an instance exists, the
     * context passed on later calls is ignored.
     */
    public static AppDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager(context.getApplicationContext());
                    return instance;
                }
            }
        }

        return instance;
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh one (and re-runs its init
     * steps). Holders of the old instance keep a working one.
     */
    public void release() {
        // Locks the same class monitor as getInstance so a release cannot interleave with
        // construction; the identity test keeps an old instance from clearing a newer one.
        synchronized (AppDataManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public PendingIntent getPendingIntent(NotificationKey record) {
        return notificationManager.getPendingIntent(record);
    }

    public void setPendingIntent(NotificationKey record, PendingIntent intent) {
        notificationManager.setPendingIntent(record, intent);
    }

    /**
     * 同步应用信息
     */
    private void syncAppInfo() {
        String packageName = appContext.getPackageName();
        String channelName = DeviceUtils.getChannelName(appContext);
        // On any fetch error the default response is used, whose notice list is empty, so
        // buildAppInfoList falls back to the bundled category file for every package. subscribeOn
        // moves the subscription of the whole chain, including the fetch, onto the private
        // single-thread scheduler. The built items are then saved in one batch, and the subscriber
        // only logs completion.
        ApiClient.getInstance().fetchAppNotice(packageName, 30000005,
                "1.0.5", channelName)
                .onErrorReturn(new Func1<Throwable, AppNoticeProtos.AppNoticeResponse>() {
                    @Override
                    public AppNoticeProtos.AppNoticeResponse call(Throwable throwable) {
                        return AppNoticeProtos.AppNoticeResponse.getDefaultInstance();
                    }
                })
                .map(new Func1<AppNoticeProtos.AppNoticeResponse, List<Item>>() {
                    @Override
                    public List<Item> call(AppNoticeProtos.AppNoticeResponse response) {
                        return buildAppInfoList(appContext, response.getNoticesList());
                    }
                })
                .subscribeOn(scheduler)
                .flatMap(new Func1<List<Item>, Observable<Iterable<Item>>>() {
                    @Override
                    public Observable<Iterable<Item>> call(List<Item> apps) {
                        return localDao.saveApps(apps);
                    }
                })
                .subscribe(new DefaultSubscriber<Iterable<Item>>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("Init AppInfo succeed.");
                    }
                });
    }

    /**
     * 构造 App 信息列表
     */
    private List<Item> buildAppInfoList(Context context,
                                               List<AppNoticeProtos.AppNotice> notices) {
        List<Item> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Every installed package except this app becomes exactly one Item in the returned list,
        // whether or not it was stored before.
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        // Maps package name to a category value; if loading throws, the properties stay empty and
        // every lookup below returns the "0" default.
        Properties properties = new Properties();
        InputStream raw = context.getResources().openRawResource(R.raw.category);

        try {
            properties.load(raw);
            raw.close();
        } catch (IOException e) {
            Logger.error(e);
        }

        for (ApplicationInfo info : installedApps) {
            // 忽略本应用
            if (TextUtils.equals(context.getPackageName(), info.packageName)) {
                continue;
            }
            String appName = info.loadLabel(pm).toString();
            if (TextUtils.isEmpty(appName)) {
                appName = info.packageName;
            }
            // starred and hidden come from AppInfoUtils.isUserApp and DeviceUtils.isAppUninstalled
            // and are refreshed on every sync, even for items already stored.
            boolean starred = AppInfoUtils.isUserApp(info);
            boolean hidden = DeviceUtils.isAppUninstalled(context, info.packageName);

            // A stored item keeps its read flag, timestamp, pinned state, priority and position;
            // only packages seen for the first time get defaults and a priority from the notice or
            // the category file.
            Item item = localDao.getApp(info.packageName);
            if (item == null) {
                item = new Item();
                item.setKey(info.packageName);
                item.setRead(false);
                item.setTimestamp(System.currentTimeMillis());
                item.setPinned(false);
                item.setPriority(0);
                // 从后台获取应用提示信息
                AppNoticeProtos.AppNotice notice = findNoticeByPackage(notices, info.packageName);
                // A server notice wins over the bundled file. The value is compared as text
                // against "0": a notice value of 0 gives priority 0, a value such as 2 gives "2"
                // and priority 1, and a package found in neither source gets "0" and priority 0.
                String value = notice != null ?
                        String.valueOf(notice.getValue()) :
                        properties.getProperty(item.getKey(), "0");
                if (String.valueOf(0).equalsIgnoreCase(value)) {
                    item.setPriority(0);
                } else  {
                    item.setPriority(1);
                }
                // A new item's position starts equal to its priority, so a package with priority 1
                // also starts at position 1.
                item.setPosition(item.getPriority());
            }

            // The label, which falls back to the package name when empty, is rewritten on each
            // sync so renamed apps update.
            item.setSummary(appName);
            item.setStarred(starred);
            item.setHidden(hidden);
            apps.add(item);
        }

        return apps;
    }

    /**
     * Linear scan returning the first notice whose package name equals the given one exactly;
     * returns null when DeviceUtils.isEmpty reports the list empty or nothing matches.
     */
    private AppNoticeProtos.AppNotice findNoticeByPackage(List<AppNoticeProtos.AppNotice> notices,
                                                          String packageName) {
        if (!DeviceUtils.isEmpty(notices)) {
            for (AppNoticeProtos.AppNotice value : notices) {
                if (value.getPackageName().equals(packageName)) {
                    return value;
                }
            }
        }

        return null;
    }
    /**
     * 初始化无标签
     */
    private void initCollectLabel() {
        // Init Label.
        if (!hasInitCollectLabelDao()) {
            // Inserts the "none" label with timestamp 0; the flag is written right after
            // subscribing, so every later construction skips this step.
            saveCollectLabel(new NameTimestamp(appContext.getString(R.string.label_menu_none_label), 0L))
                    .subscribe(new DefaultSubscriber<NameTimestamp>() {});
            setInitCollectLabelDao(true);
        }
    }

    private void initClipboardLabel() {
        // The same one-time seeding for the clipboard label table, kept under its own preference
        // flag so the two tables are seeded independently.
        if (!hasInitClipboardLabelDao()) {
            saveClipboardLabel(new KeyTimestamp(appContext.getString(R.string.label_menu_none_label), 0L))
                    .subscribe(new DefaultSubscriber<KeyTimestamp>() {});
            setInitClipboardLabelDao(true);
        }
    }

    /**
     * 初始化剪贴板记录
     */
    private void initClipboardRecord() {
        if (!hasInitClipboardRecordDao()) {
            // The seed record holds the initial-record string, is stamped with the current time,
            // and carries the "none" label as a one-element JSON list built by
            // DeviceUtils.listToJson, so it shows under that label.
            saveItem(
                    new ItemState(null, appContext.getString(R.string.clipboard_initial_record),
                            null, null, null, false, false,
                            System.currentTimeMillis(), false, false, null, null, false, false,
                            DeviceUtils.listToJson(Arrays.asList(appContext.getString(R.string.label_menu_none_label)))))
                    .subscribe();
            setInitClipboardRecordDao(true);
        }
    }

    private void initBiReporter() {
        reporter = BiReporter.create(appContext, new BiReporter.BiStore() {

            // Cache of DeviceUtils.getLastUpdateTime; 0 means not read yet, so the first
            // getLastUploadTime call loads it and later calls reuse it.
            private long lastUpdateTime;

            @Override
            public long getLastUploadTime(int type) {
                if (lastUpdateTime == 0L) {
                    lastUpdateTime = DeviceUtils.getLastUpdateTime(appContext);
                }

                long result = 0L;
                switch (type) {
                    case 0:
                        result = getWarmBiTimestamp();
                        break;
                    case 1:
                        result = getHotBiTimestamp();
                        break;
                    default:
                }
                // A stored timestamp of 0 means no upload was recorded for that type, so the
                // last-update time is returned instead. For example, on a fresh install with no
                // type 1 timestamp saved, the result is the app's last update time, and any type
                // other than 0 or 1 also always gets the last-update time.
                return result == 0L ? lastUpdateTime : result;
            }

            @Override
            public long updateLastUploadTime(long timestamp, int type) {
                // Only types 0 and 1 are persisted; for any other type nothing is saved, though
                // the timestamp is still returned.
                switch (type) {
                    case 0:
                        setWarmBiTimestamp(timestamp);
                        break;
                    case 1:
                        setHotBiTimestamp(timestamp);
                        break;
                    default:
                }

                return timestamp;
            }

            @Override
            public long getUploadInterval(int type) {
                // Remote values are used when set; otherwise type 1 gets 60,000 ms (one minute)
                // and every other type gets 7,200,000 ms (two hours).
                long interval = 0L;
                switch (type) {
                    case 1:
                        interval = remoteConfig.getWarmBiTimeout(1000 * 60L);
                        break;
                    default:
                        interval = remoteConfig.getHotBiTimeout(1000 * 60 * 60 * 2L);
                        break;
                }

                return interval;
            }

            @Override
            public void saveRecord(int type, byte[] entry, byte[] bfv, String key, int errorCode) {
                // One timestamp stamps both the record and its filter row; a key that is empty or
                // null stores the record without a filter row, so isDuplicate cannot match it
                // later.
                long now = System.currentTimeMillis();

                localDao.saveBIRecord(type, entry, bfv, now, errorCode);
                if (!TextUtils.isEmpty(key)) {
                    localDao.addBIFilter(type, key, now);
                }
            }

            @Override
            public List<BlobRecord> loadRecords(int type, int max) {
                return localDao.getBIRecords(type, max);
            }

            @Override
            public void deleteUploaded(long timestamp, int type) {
                localDao.updateBIRecordStatus(timestamp, type);
            }

            @Override
            public void flush() {
                // Cutoffs are 604,800,000 ms (seven days) for records and 86,400,000 ms (one day)
                // for filter rows. Both products fit in int before being subtracted from the long
                // now, so neither wraps.
                long now = System.currentTimeMillis();
                localDao.deleteBIRecord(now - 1000 * 60 * 60 * 24 * 7);
                localDao.deleteBIFilter(now - 1000 * 60 * 60 * 24);
            }

            @Override
            public boolean isDuplicate(int type, String key) {
                // True when a filter row exists for this type and key, which after flush means one
                // stored within about the last day.
                return localDao.hasBIFilter(type, key);
            }
        });
    }

    /**
     * The reporter stores and reads entries through the BiStore built in initBiReporter, so this
     * requires that construction has finished.
     */
    public void addRecord(BiRecord entry) {
        reporter.addRecord(entry);
    }

    public FeedEntity getFeedEntity(long articleId) {
        return localDao.getClipboardFeed(articleId);
    }

    public Observable<FeedEntity> findClipboardFeed(long articleId) {
        return localDao.findClipboardFeed(articleId);
    }

    public Observable<FeedEntity> saveFeedEntity(FeedEntity feed) {
        return localDao.insertClipboardFeed(feed);
    }

    /**
     * Synchronous read on the calling thread, unlike the Observable-returning lookups around it.
     */
    public ItemState getClipboardItem(long id) {
        return localDao.getClipboard(id);
    }

    public Observable<ItemState> saveItem(ItemState state) {
        return localDao.insertClipboard(state);
    }

    public Observable<List<ItemState>> getClipboards() {
        return localDao.getClipboards();
    }

    /**
     * Paging is passed through unchanged: from and limit reach getClipboardsPage as given.
     */
    public Observable<java.util.List<com.quarelia.app.yizhi.db.entity.ItemState>> getClipboardRecords(int from, int limit) {
        return localDao.getClipboardsPage(from, limit);
    }

    public long getClipboardRecordCount() {
        return localDao.countClipboards();
    }

    public long getClipboardEntryCount() {
        return localDao.countAllClipboards();
    }

    public Observable<Void> deleteClipboard(long id) {
        return localDao.deleteClipboard(id);
    }

    public Observable<List<ItemState>> searchClipboardRecords(String searchValue) {
        return localDao.searchClipboards(searchValue);
    }

    public Observable<ArticleInfo> saveArticleInfo(ArticleInfo articleInfo) {
        return localDao.saveCollectAsync(articleInfo);
    }

    /**
     * Synchronous counterpart of saveArticleInfo; returns whatever long insertCollect reports.
     */
    public long updateArticleInfo(ArticleInfo articleInfo) {
        return localDao.insertCollect(articleInfo);
    }

    public ArticleInfo getCollectedArticle(long id) {
        return localDao.getCollect(id);
    }

    public Observable<ArticleInfo> loadArticleInfo(long id) {
        return localDao.observeCollect(id);
    }

    public Observable<List<ArticleInfo>> getAllCollects() {
        return localDao.getAllCollects();
    }

    public Observable<List<ArticleInfo>> queryArticles(String searchValue) { return localDao.searchCollects(searchValue); }

    public Observable<List<ArticleInfo>> searchCollectsByTag(String label) {
        return localDao.searchCollectsByTag(label);
    }

    public List<ArticleInfo> findCollectsByTag(String label) {
        return localDao.findCollectsByTag(label);
    }

    public Observable<List<ItemState>> findClipboardsByLabel(String label) {
        return localDao.findClipboardsByLabel(label);
    }

    public Observable<Void> deleteCollectAsync(String id) {
        return localDao.deleteCollectAsync(id);
    }

    public Observable<UserInfo> saveArticle(UserInfo article) {
        return localDao.saveFeedsArticle(article);
    }

    public Observable<UserInfo> getArticle(long sourceId) {
        return localDao.getFeedsArticle(sourceId);
    }

    public Observable<Void> clearFeedsBefore(Long userId) {
        return localDao.deleteFeedsArticles(userId);
    }

    public Observable<RowIdHolder> hideFeedRecord(RowIdHolder feedsReadHolder) {
        return localDao.saveFeedsRead(feedsReadHolder);
    }

    public RowIdHolder getLikedArticle(long sourceId) {
        return localDao.getFeedsRead(sourceId);
    }

    public Observable<List<NameTimestamp>> getNameTimestamps() {
        return localDao.getCollectLabels();
    }

    /**
     * Synchronous lookup by label text on the calling thread.
     */
    public NameTimestamp getNameTimestamp(String label) { return localDao.getCollectLabel(label); }

    /**
     * Links collect id to the label named s; the boolean is the DAO's result, passed back
     * unchanged.
     */
    public boolean saveNameTimestamp(String s, long collectId) {
        return localDao.addCollectToLabel(s, collectId);
    }

    public Observable<NameTimestamp> saveCollectLabel(NameTimestamp label) {
        return localDao.saveCollectLabel(label);
    }

    public void deleteCollectLabel(String label) {
        localDao.deleteCollectLabel(label);
    }

    public Observable<List<KeyTimestamp>> getClipboardLabels() {
        return localDao.getClipboardLabels();
    }

    public KeyTimestamp findLabel(String label) {
        return localDao.getClipboardLabel(label);
    }

    public Observable<KeyTimestamp> saveClipboardLabel(KeyTimestamp label) {
        return localDao.saveClipboardLabel(label);
    }

    public Observable<Void> deleteClipboardLabel(String label) {
        return localDao.deleteClipboardLabel(label);
    }

    public void deleteAllLabels() {
        localDao.deleteAllLabels();
    }

    public void saveReportEvent(ReportEvent schedule) {
        localDao.saveSchedule(schedule);
    }

    public Observable<List<ReportEvent>> getSchedules() {
        return localDao.getSchedules();
    }

    public List<ReportEvent> getReportEvents() {
        return localDao.getSchedulesSync();
    }

    public ReportEvent getReportEvent(int id) {
        return localDao.getSchedule(id);
    }

    /**
     * Returns the DAO's boxed result directly, so callers should expect it may be null.
     */
    public Integer deleteSchedule(int uniqueId) {
        return localDao.deleteSchedule(uniqueId);
    }

    public Observable<Item> saveItem(Item item) {
        return localDao.saveApp(item);
    }

    public Observable<Iterable<Item>> saveItems(List<Item> apps) {
        return localDao.saveApps(apps);
    }

    public Observable<Void> deleteItem(Item item) {
        return localDao.deleteApp(item);
    }

    public Item getApp(String value) {
        // DatabaseThreadGuard.check runs before this synchronous DAO read, on the calling thread.
        DatabaseThreadGuard.check();
        return localDao.getApp(value);
    }

    public Observable<Item> getItemByKey(String value) {
        return localDao.observeApp(value);
    }

    public Observable<List<Item>> queryNoticedApps(boolean includeUserApp) {
        return localDao.getApps(includeUserApp);
    }

    public Observable<List<Item>> queryNoticedAppsByStatus(int status) {
        return localDao.getAppsByNoticeSetting(status);
    }

    public Observable<List<Item>> getTopApps(final int limit) {
        // Lazy: no query runs until subscription, and then the thread guard and the read both run
        // on an io thread.
        return Observable.create(fromSuppliers(new Supplier<List<Item>>() {
            @Override
            public List<Item> get() {
                return localDao.getTopApps(limit);
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<List<Item>> searchApps(String[] patterns) {
        return localDao.searchApps(patterns);
    }

    public Observable<AppInfo> saveNotification(AppInfo entry) {
        // The label is resolved synchronously on the caller's thread before the save is even
        // built, because getAppLabel reads the store and the package manager directly.
        entry.setAppName(getAppLabel(entry.getPackageName()));
        return localDao.saveNotification(entry);
    }

    /**
     * The name the inbox shows for a package: the installed-app catalogue's, else the package
     * manager's label, else the package name.
     */
    private String getAppLabel(String packageName) {
        // For example, a catalogued package whose summary is "Mail" yields "Mail"; an uncatalogued
        // but installed package yields its package-manager label; a package that is neither yields
        // the package name itself.
        Item app = localDao.getApp(packageName);
        if (app != null && !TextUtils.isEmpty(app.getSummary())) {
            return app.getSummary();
        }
        try {
            PackageManager pm = appContext.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public Observable<Void> deleteNotification(AppInfo entry) {
        return localDao.deleteNotification(entry);
    }

    /**
     * An SMS from a non-mobile sender is kept as a notification record of the default SMS app,
     * titled with the sender and holding the body, so it lists with the other notifications. The
     * id is derived the same way CoreLogic derives it for new notification records.
     */
    public void saveSms(SmsRecord sms) {
        AppInfo record = new AppInfo();
        // Every such SMS is filed under whichever app the system currently reports as default SMS
        // handler.
        record.setPackageName(Telephony.Sms.getDefaultSmsPackage(appContext));
        record.setTimestamp(sms.getTimestamp());
        record.setTitle(sms.getDisplayName());
        record.setSummary(sms.getBody());
        // As CoreLogic builds a captured notification: the text flag, and the state of the app's rule.
        record.setHidden(!TextUtils.isEmpty(record.getTitle()) && !TextUtils.isEmpty(record.getSummary()));
        // Sort order follows the default SMS app's catalogue priority only when that app has an
        // Item; otherwise it keeps the AppInfo default.
        Item app = localDao.getApp(record.getPackageName());
        if (app != null) {
            record.setSortOrder(app.getPriority());
        }
        // Each sender keeps its own record, as a messaging app keeps a notification per conversation.
        record.setClassName(sms.getAddress());
        // Marked modified before the id is computed, so that flag is part of the record state at
        // that point.
        record.setModified(true);
        record.setId((long) record.hashCode());
        // Announced once stored, as CoreLogic announces a captured notification.
        saveNotification(record).subscribe(new DefaultSubscriber<AppInfo>() {
            @Override
            public void onNext(AppInfo stored) {
                RxEventBus.getInstance().post(new ItemUpdateEvent(stored, 1));
            }
        });
    }

    public Observable<Void> removeAllRecords(int type) {
        return localDao.deleteNotificationsAsync(type);
    }

    public Observable<Integer> markNotificationsRead(final String packageName) {
        // Emits the DAO's return value once, then completes; the update runs only on subscription,
        // on an io thread.
        return Observable.create(fromSuppliers(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return localDao.markNotificationsRead(packageName);
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<Void> markNotificationsReadByCode(final int code) {
        // Emits a single null and completes; callers can only use it as a completion signal.
        return Observable.create(fromSuppliers(new Supplier<Void>() {
            @Override
            public Void get() {
                localDao.markNotificationsReadByCode(code);
                return null;
            }
        })).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the record returned by markNotificationRead for this id.
     */
    public Observable<AppInfo> markNotificationRead(final long id) {
        return Observable.create(fromSuppliers(new Supplier<AppInfo>(){
            @Override
            public AppInfo get() {
                return localDao.markNotificationRead(id);
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<List<AppInfo>> searchNotifications(String searchValue) {
        return localDao.searchNotifications(searchValue);
    }

    public Observable<AppInfo> findNotification(final long id) {
        // Asynchronous lookup by id; the overload below searches synchronously by time, package
        // and title instead.
        return Observable.create(fromSuppliers(new Supplier<AppInfo>() {
            @Override
            public AppInfo get() {
                return localDao.getNotification(id);
            }
        })).subscribeOn(Schedulers.io());
    }

    public AppInfo findNotification(long timestamp, String packageName, String title) {
        // DatabaseThreadGuard.check runs before this synchronous lookup, on the calling thread.
        DatabaseThreadGuard.check();
        return localDao.findNotification(timestamp, packageName, title);
    }

    /**
     * The status argument is handed unchanged to updateNotificationsStatus for all records of this
     * package.
     */
    public Observable<Void> updateAppPriority(final String packageName, final int oldStatus) {
        return Observable.create(fromSuppliers(new Supplier<Void>(){
            @Override
            public Void get() {
                localDao.updateNotificationsStatus(packageName, oldStatus);
                return null;
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<Void> updateAllNotifications(final int oldStatus) {
        return Observable.create(fromSuppliers(new Supplier<Void>(){
            @Override

            public Void get() {
                localDao.updateAllNotifications(oldStatus);
                return null;
            }
        })).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous count on the calling thread.
     */
    public long getNotificationCount() {
        return localDao.countUnreadNotifications();
    }

    public Observable<List<AppInfo>> getNotificationApps(final int limit) {
        return Observable.create(fromSuppliers(new Supplier<List<AppInfo>>(){
            @Override
            public List<AppInfo> get() {
                return localDao.getTopNotifications(limit);
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<List<AppInfo>> queryNotifications(int type) {
        return localDao.getNotificationsByType(type);
    }

    /**
     * Synchronous read of the stored content bytes on the calling thread.
     */
    public byte[] getCachedContent(Long id) {
        return localDao.getNotificationContent(id);
    }

    public Observable<Long> insertNotification(final long id, final String field, final String value) {
        // Emits the same id it was given once the field update returns, so callers can chain on
        // the record id.
        return Observable.create(fromSuppliers(new Supplier<Long>(){
            @Override
            public Long get() {
                localDao.updateNotificationField(id, field, value);
                return id;
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<UsageRecord> saveRecord(UsageRecord entry) {
        return localDao.saveWebUrlJob(entry);
    }

    public Observable<Void> deleteWebUrlJobs() {
        return localDao.deleteWebUrlJobs();
    }

    public Observable<List<UsageRecord>> loadAllRecords() {
        return localDao.getWebUrlJobs();
    }

    public void removeByPackage(String url) {
        // DatabaseThreadGuard.check runs before this synchronous delete, on the calling thread.
        DatabaseThreadGuard.check();
        localDao.deleteWebUrlJob(url);
    }

    public Observable<Void> deleteWebUrlJobsInRange(final long timeMin, final long timeMax) {
        // Bounds are passed unchanged; which end is inclusive is decided by
        // deleteWebUrlJobsInRange.
        return Observable.create(fromSuppliers(new Supplier<Void>(){
            @Override
            public Void get() {
                localDao.deleteWebUrlJobsInRange(timeMin, timeMax);
                return null;
            }
        })).subscribeOn(Schedulers.io());
    }

    public Observable<List<ListConfig>> getLabels() {
        return localDao.getLabels();
    }

    public Observable<List<ListConfig>> getLabelsObservable(int type) {
        return localDao.getLabelsByType(type);
    }

    public Observable<Iterable<ListConfig>> saveLabels(List<ListConfig> labels) {
        return localDao.saveLabels(labels);
    }

    /**
     * Synchronous, and runs on the calling thread.
     */
    public void clearLabels() {
        localDao.clearLabels();
    }

    public Observable<GroupInfo> saveGroupInfo(GroupInfo groupFlow) {
        return localDao.saveFeedsFlow(groupFlow);
    }

    public long saveFeedRecord(GroupInfo groupFlow) {
        return localDao.insertFeedsFlow(groupFlow);
    }

    public Observable<List<GroupInfo>> loadFeedRecords() {
        return localDao.getUnreadFeedsFlows();
    }

    public List<GroupInfo> getLocalFeeds() {
        return localDao.getReadFeedsFlows();
    }

    /**
     * Synchronous, and runs on the calling thread.
     */
    public void clearLocalFeeds() {
        localDao.deleteReadFeedsFlows();
    }

    /**
     * Builds an OnSubscribe that calls each supplier in order and emits one value per supplier.
     * DatabaseThreadGuard.check runs first, on the subscribing thread.
     */
    @SafeVarargs
    private final <T> Observable.OnSubscribe<T> fromSuppliers(final Supplier<T>... values) {
        // Every subscription re-runs all suppliers, so subscribing twice repeats the store work.
        // An exception from the guard or from any supplier stops the loop and is passed to
        // onError.
        return new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    DatabaseThreadGuard.check();
                    for (Supplier<T> value : values) {
                        T t = value.get();
                        // A supplier still runs after the subscriber has unsubscribed; only its
                        // emission is dropped.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(t);
                        }
                    }
                } catch (Throwable t) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(t);
                    }
                } finally {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }
            }
        };
    }

    /**
     * Case-insensitive exact match against the resource list, skipping null entries. For example,
     * "COM.EXAMPLE.SMS" matches a listed "com.example.sms", and a null packageName always yields
     * false because equalsIgnoreCase(null) is false.
     */
    public boolean isDefaultSmsApp(String packageName) {
        boolean handler = false;
        for (String app : defaultSmsApps) {
            if (app != null && app.equalsIgnoreCase(packageName)) {
                handler = true;
                break;
            }
        }

        return handler;
    }

    public boolean isClipboardModeEnabled() {
        // Defaults to true when the key was never written, so clipboard mode starts on.
        return store.getBoolean("key_clipboard_mode_enabled", true);
    }

    public void setSmartCardUnreadCount(int unreadCount) {
        store.saveInt("smart_card_unread_count", unreadCount);
    }

    public int getSmartCardUnreadCount() {
        return store.getInt("smart_card_unread_count", 0);
    }

    public void setHasSmartCard(boolean tipShow) {
        store.saveBoolean("key_should_permanent_notification_smart_card_tip_show", tipShow);
    }

    /**
     * Returns an empty string when no uid has been saved.
     */
    public String getGiUid() {
        return store.getString("key_gi_uid", "");
    }

    public void setGiUid(String uid) {
        store.saveString("key_gi_uid", uid);
    }

    /**
     * True until setShowGuide(false) is stored, so the guide shows on first use.
     */
    public boolean isShowNewbieGuide() {
        return store.getBoolean("is_show_newbie_guide", true);
    }

    public void setShowGuide(boolean showNewbieGuide) {
        store.saveBoolean("is_show_newbie_guide", showNewbieGuide);
    }

    public boolean hasAutoSetting() {
        return store.getBoolean("has_auto_setting", true);
    }

    public void setHasAutoSetting(boolean autoSetting) {
        store.saveBoolean("has_auto_setting", autoSetting);
    }

    /**
     * 0 means no upload recorded; getLastUploadTime then returns the last-update time instead.
     */
    private long getWarmBiTimestamp() {
        return store.getLong("upload_warm_bi_timestamp", 0L);
    }

    private void setWarmBiTimestamp(long interval) {
        store.saveLong("upload_warm_bi_timestamp", interval);
    }

    private long getHotBiTimestamp() {
        return store.getLong("upload_hot_bi_timestamp", 0L);
    }

    private void setHotBiTimestamp(long interval) {
        store.saveLong("upload_hot_bi_timestamp", interval);
    }

    /**
     * Generic long access under a caller-chosen key, defaulting to 0, through the same preference
     * store as the named keys.
     */
    public long getLong(String key) {
        return store.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        store.saveLong(key, value);
    }

    public void setNickName(String nick) {
        store.saveString("nick_name", nick);
    }

    public String getNickName() {
        // Falls back to the app name resource when no nickname has been stored.
        return store.getString("nick_name",
                appContext.getResources().getString(R.string.app_name));
    }

    public void setPersonalSign(String sign) {
        store.saveString("personal_sign", sign);
    }

    public String getPersonalSign() {
        return store.getString("personal_sign", "");
    }

    public void setPersonalIcon(int newIcon) {
        store.saveInt("personal_icon", newIcon);
    }

    public int getPersonalIcon() {
        return store.getInt("personal_icon", 15);
    }

    public boolean isFeedsGuideShown() {
        return store.getBoolean("is_show_feeds_newbie_guide", false);
    }

    public void setFeedsGuideShown(boolean showNewbieGuide) {
        store.saveBoolean("is_show_feeds_newbie_guide", showNewbieGuide);
    }

    public boolean isCollectGuideShown() {
        return store.getBoolean("is_show_collect_newbie_guide_label_menu", false);
    }

    public void setCollectGuideShown(boolean showNewbieGuide) {
        store.saveBoolean("is_show_collect_newbie_guide_label_menu", showNewbieGuide);
    }

    public boolean isShowSmartCardNewbieGuide() {
        return store.getBoolean("is_show_smart_card_newbie_guide", false);
    }

    public void setShowSmartCardNewbieGuide(boolean showNewbieGuide) {
        store.saveBoolean("is_show_smart_card_newbie_guide", showNewbieGuide);
    }

    public boolean isClipboardGuideShown() {
        return store.getBoolean("is_show_clipboard_newbie_guide", false);
    }

    public void setClipboardGuideShown(boolean showNewbieGuide) {
        store.saveBoolean("is_show_clipboard_newbie_guide", showNewbieGuide);
    }

    /**
     * The seeding steps in the constructor test this flag and its clipboard counterparts before
     * inserting defaults.
     */
    public boolean hasInitCollectLabelDao() {
        return store.getBoolean("has_init_collect_label_record_dao", false);
    }

    public void setInitCollectLabelDao(boolean newValue) {
        store.saveBoolean("has_init_collect_label_record_dao", newValue);
    }

    public boolean hasInitClipboardLabelDao() {
        return store.getBoolean("has_init_clipboard_label_record_dao", false);
    }

    public void setInitClipboardLabelDao(boolean newValue) {
        store.saveBoolean("has_init_clipboard_label_record_dao", newValue);
    }

    public void setShowPermissionFloatView(boolean newValue) {
        store.saveBoolean("key_show_permission_float_view", newValue);
    }

    public boolean isShowPermissionFloatView() {
        return store.getBoolean("key_show_permission_float_view", true);
    }

    public void setShowPermissionNotificationView(boolean newValue) {
        store.saveBoolean("key_show_permission_notification_view", newValue);
    }

    public boolean isShowPermissionNotificationView() {
        return store.getBoolean("key_show_permission_notification_view", true);
    }

    public void setShowPermissionSmsView(boolean newValue) {
        store.saveBoolean("key_show_permission_sms_view", newValue);
    }

    public boolean isShowPermissionSmsView() {
        return store.getBoolean("key_show_permission_sms_view", true);
    }

    public boolean hasInitClipboardRecordDao() {
        return store.getBoolean("has_init_clipboard_record_dao", false);
    }

    public void setInitClipboardRecordDao(boolean newValue) {
        store.saveBoolean("has_init_clipboard_record_dao", newValue);
    }

    public Long getLabelUpdateTime() {
        // 0 until a label fetch time has been stored.
        return store.getLong("last_got_feeds_labels_time", 0L);
    }

    public void setLabelUpdateTime(Long newValue) {
        store.saveLong("last_got_feeds_labels_time", newValue);
    }

    /**
     * 0 until a feed id is stored under "feeds_id".
     */
    public long getFeedsId() {
        return store.getLong("feeds_id", 0L);
    }

    public void saveAccount(AccountProtos.AccountMessage account) {
        store.saveAccount(account);
    }

    /**
     * The login reply's profile is the account: its id is the yzid read by getYzid, and its first
     * field (decoded as the name) is the session token read by getToken.
     */
    public void saveUserProfile(AccountProtos.UserProfile profile) {
        store.saveLong("yzid", profile.getId());
        store.saveString("token", profile.getName());
    }

    public void clearUserData() {
        store.clearAccount();
    }

    public long getYzid() {
        return store.getLong("yzid", 0L);
    }

    public String getToken() {
        return store.getString("token", "");
    }

    public void setAppSettingHintShow(boolean isShow) {
        store.saveBoolean("app_setting_hint_show", isShow);
    }

    public boolean isAppSettingHintShow() {
        return store.getBoolean("app_setting_hint_show", true);
    }

    public int getNotificationRecordsListShowStyle() {
        return store.getInt("notification_records_list_show_style", 1);
    }

    public void setNotificationRecordsListShowStyle(int newStyle) {
        store.saveInt("notification_records_list_show_style", newStyle);
    }

    /** Keeps the status of the classify tab last shown (1 passed, 0 intercepted). */
    public Observable<Void> setClassifyStyle(final int style) {
        return Observable.create(fromSuppliers(new Supplier<Void>() {
            @Override
            public Void get() {
                // Nothing is written until the returned Observable is subscribed; the write then
                // runs on an io thread.
                store.saveInt("notification_classify_style", style);
                return null;
            }
        })).subscribeOn(Schedulers.io());
    }

    public AppVersion getRecentVersionInfo() {
        // A missing key yields null, and TextUtils.isEmpty treats null and "" alike, so both
        // return null without parsing. The anonymous TypeToken subclass carries the AppVersion
        // type to DeviceUtils.fromJson.
        String result = store.getString("recent_version_info", null);
        return !TextUtils.isEmpty(result) ?
                DeviceUtils.fromJson(result, new com.google.gson.reflect.TypeToken<AppVersion>() {}) :
                null;
    }

    public void setRecentVersionInfo(AppVersion latestVersion) {
        // Passing null removes the key, so getRecentVersionInfo returns null afterwards instead of
        // an older version.
        if (latestVersion == null) {
            store.remove("recent_version_info");
        } else {
            store.saveString("recent_version_info", DeviceUtils.toJson(latestVersion));
        }
    }

    public void clearPreferences() {
        store.clearProfile();
    }

    /**
     * Static and using its own preference file, so it works without the singleton. Values are
     * written only when all four are present and both times are nonzero; otherwise the stored ad
     * is left untouched. apply updates memory at once and writes to disk in the background.
     */
    public static void saveSplashImage(Context context, String imageName, String imageUrl, long startTime, long endTime) {
        // 若所有描述均存在
        if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(imageUrl)
                && startTime != 0L && endTime != 0L) {
            SharedPreferences pref = context.getSharedPreferences("splash_image_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = pref.edit();
            ed.putString("splash_image_name", imageName);
            ed.putString("splash_image_url", imageUrl);
            ed.putLong("splash_image_starttime", startTime);
            ed.putLong("splash_image_endtime", endTime);
            ed.apply();
        }
    }

    /**
     * Applies the same all-four test as saveSplashImage, so a partial set of stored values returns
     * null rather than an incomplete ad.
     */
    public static SplashAd getSplashAd(Context context) {
        SharedPreferences pref = context.getSharedPreferences("splash_image_pref", Context.MODE_PRIVATE);
        String imageName = pref.getString("splash_image_name", "");
        String imageUrl = pref.getString("splash_image_url", "");
        long startTime = pref.getLong("splash_image_starttime", 0L);
        long endTime = pref.getLong("splash_image_endtime", 0L);

        if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(imageUrl)
                && startTime != 0L && endTime != 0L) {
            return new SplashAd(imageName, imageUrl, startTime, endTime);
        } else {
            return null;
        }
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Subscribes to every key again; each field is replaced only when a non-empty value arrives,
     * so a key with no new value keeps its earlier one.
     */
    public void refreshRemoteConfig() {
        remoteConfig.load(appContext);
    }

    /**
     * Values from ConfigManager held in boxed fields, where null means no value has arrived. The
     * BI timeouts are read through getters that take a default.
     */
    public static class RemoteConfig {

        Long warmBiTimeout;
        Long hotBiTimeout;
        Boolean notificationWebUrlJobEnable;
        Long notificationWebUrlJobInterval;
        Long notificationWebUrlJobTimeout;
        ContentSchedule normalContent;
        ContentSchedule exclusiveContent;
        ContentSchedule nonclusiveContent;

        public void load(Context context) {
            final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            final ConfigManager manager = ConfigManager.getInstance(context);

            // 加载通知栏显示内容配置
            manager.getConfigValue("foreground_notification_content_normal", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            // parseContent returns null for text that fails to parse or has no
                            // contents, so such a value clears an earlier schedule.
                            normalContent = parseContent(gson, value);
                        }
                    });

            // Same handling as the normal schedule, for the nonclusive variant.
            manager.getConfigValue("foreground_notification_content_nonclusive", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            nonclusiveContent = parseContent(gson, value);
                        }
                    });

            // Same handling again, for the exclusive variant.
            manager.getConfigValue("foreground_notification_content_exclusive", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            exclusiveContent = parseContent(gson, value);
                        }
                    });

            // 加载 BI 上报间隔配置
            manager.getConfigValue("warm_bi_data_timeout", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            // Text that is not a valid long is logged and leaves the field at its
                            // previous value.
                            try {
                                hotBiTimeout = Long.valueOf(value);
                            } catch (Exception e) {
                                Logger.warn(e.getMessage());
                            }
                        }
                    });
            manager.getConfigValue("hot_bi_data_timeout", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            // As above, a value that does not parse leaves the field unchanged.
                            try {
                                warmBiTimeout = Long.valueOf(value);
                            } catch (Exception e) {
                                Logger.warn(e.getMessage());
                            }
                        }
                    });

            // 通知网址抓取任务周期
            manager.getConfigValue("fetch_notification_web_url_job_interval", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            // A non-numeric value is logged and the interval keeps its previous
                            // value.
                            try {
                                notificationWebUrlJobInterval = Long.valueOf(value);
                            } catch (Exception e) {
                                Logger.warn(e.getMessage());
                            }
                        }
                    });
            // 通知网址抓取任务超时
            manager.getConfigValue("fetch_notification_web_url_job_timeout", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            // A non-numeric value is logged and the timeout keeps its previous
                            // value.
                            try {
                                notificationWebUrlJobTimeout = Long.valueOf(value);
                            } catch (Exception e) {
                                Logger.warn(e.getMessage());
                            }
                        }
                    });
            // 通知网址抓取任务启用开关
            manager.getConfigValue("fetch_notification_web_url_job_enable", null)
                    .subscribe(new ConfigListener() {
                        @Override
                        void handleValue(String value) {
                            try {
                                // Boolean.valueOf does not throw: "true" in any letter case gives
                                // true, and any other text, such as "1" or "yes", gives false.
                                notificationWebUrlJobEnable = Boolean.valueOf(value);
                            } catch (Exception e) {
                                Logger.warn(e.getMessage());
                            }
                        }
                    });
        }

        long getWarmBiTimeout(long defValue) {
            // null means no remote value, so the default is returned; unboxing happens only after
            // the null test.
            return warmBiTimeout != null ? warmBiTimeout : defValue;
        }

        long getHotBiTimeout(long defValue) {
            return hotBiTimeout != null ? hotBiTimeout : defValue;
        }

        public ContentSchedule getNormalSchedule() {
            return normalContent;
        }

        public ContentSchedule getNonclusiveSchedule() {
            return nonclusiveContent;
        }

        public ContentSchedule getExclusiveSchedule() {
            return exclusiveContent;
        }

        /**
         * Empty text, unparseable text, and a parsed schedule whose contents list
         * DeviceUtils.isEmpty reports empty all give null. Parse errors are logged, not thrown.
         */
        final ContentSchedule parseContent(Gson gson, String value) {
            ContentSchedule entry = null;
            if (!TextUtils.isEmpty(value)) {
                try {
                    entry = gson.fromJson(value, ContentSchedule.class);
                    if (entry != null && DeviceUtils.isEmpty(entry.getContents())) {
                        entry = null;
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            return entry;
        }

        /**
         * Base subscriber for config keys: completion is ignored and errors are only logged, so
         * one failing key does not affect the others. Subclasses supply only handleValue.
         */
        abstract class ConfigListener extends DefaultSubscriber<String> {

            @Override
            public final void onCompleted() {
                // do nothing
            }

            @Override
            public final void onError(Throwable e) {
                Logger.error(e);
            }

            @Override
            public void onNext(String value) {
                dispatchValue(value);
            }

            public final void dispatchValue(String item) {
                // null and empty strings are dropped here, so handleValue only ever receives
                // non-empty text.
                if (!TextUtils.isEmpty(item)) {
                    handleValue(item);
                }
            }

            abstract void handleValue(String value);
        }
    }
}
