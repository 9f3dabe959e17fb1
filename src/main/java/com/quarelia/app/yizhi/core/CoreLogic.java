/*
 * Runs a long-lived Android service that ties together notification capture, installed-app
 * bookkeeping, periodic background tasks, APK downloads and upload of collected articles. onCreate
 * builds executors, receivers, event-bus subscriptions and the periodic tasks, and onStartCommand
 * dispatches each incoming intent by its action. A remote notification manager arrives later
 * through the listener binder's setManager and is kept in a shared field that access checks,
 * clearing and forwarding all go through. Each hooked notification is rendered to a View, its text
 * extracted and the View turned into a PNG on a single worker thread, then stored and passed on to
 * tracking, web parsing and smart-card matching. Fields set in onCreate are later read from
 * binder, executor and main threads.
 */
package com.quarelia.app.yizhi.core;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivik.rom.RomDetector;
import com.evrivik.tools.config.ConfigManager;
import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.aidl.IBinderFactory;
import com.quarelia.app.yizhi.aidl.INotificationListener;
import com.quarelia.app.yizhi.aidl.INotificationManager;
import com.quarelia.app.yizhi.account.SyncAccountHelper;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.c.a.ClickRecord;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.HookNotification;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.event.model.NotificationAccessCheckEvent;
import com.quarelia.app.yizhi.event.model.PeriodicTaskEvent;
import com.quarelia.app.yizhi.event.model.FlagEvent;
import com.quarelia.app.yizhi.event.model.ItemPositionEvent;
import com.quarelia.app.yizhi.event.model.ItemUpdateEvent;
import com.quarelia.app.yizhi.event.model.LoginStateEvent;
import com.quarelia.app.yizhi.task.BaseTask;
import com.quarelia.app.yizhi.task.SplashImageTask;
import com.quarelia.app.yizhi.task.UpdateConfigTask;
import com.quarelia.app.yizhi.task.VersionCheckTask;
import com.quarelia.app.yizhi.notification.IntentUtils;
import com.quarelia.app.yizhi.notification.NotificationKey;
import com.quarelia.app.yizhi.notification.entity.GZNotification;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.quarelia.app.yizhi.tools.notification.web.NotificationParserRouter;
import com.quarelia.app.yizhi.tools.notification.web.NotificationScheduler;
import com.quarelia.app.yizhi.utils.ApkDownloader;
import com.quarelia.app.yizhi.utils.AppInfoUtils;
import com.quarelia.app.yizhi.utils.BitmapUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.FileUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;
import com.quarelia.app.yizhi.utils.SmsContactUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Serves as its own ServiceConnection, so the serviceBound flag is set only by these callbacks and
 * onDestroy unbinds only after a connection was reported.
 */
public class CoreLogic extends Service implements ServiceConnection {
    private static final String LOG_TAG = CoreLogic.class.getSimpleName();
    /**
     * Action strings that onStartCommand dispatches on. Matching uses equalsIgnoreCase, so a
     * caller's casing does not matter.
     */
    public static final String ACTION_REGISTER_NOTIFICATION_LISTENER =
            "action_register_notification_listener";
    public static final String ACTION_HANDLE_ACTIVE_NOTIFICATIONS =
            "action_handle_active_notifications";
    public static final String ACTION_DOWNLOAD_APK = "action_download_apk";
    public static final String ACTION_CANCEL_NOTIFICATION =
            "action_cancel_notification";
    public static final String ACTION_PACKAGE_INSTALLED = "action_package_installed";
    public static final String ACTION_PACKAGE_UNINSTALLED = "action_package_uninstalled";
    /**
     * Carries the package name for both the installed and the uninstalled action. A missing or
     * empty value makes either handler do nothing.
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final String EXTRA_TASK_ID = "extra_task_id";

    /**
     * Extras read for ACTION_DOWNLOAD_APK. A missing silence flag defaults to false, and only a
     * URL that URLUtil accepts as a network URL starts a download.
     */
    public static final String EXTRA_DOWNLOAD_APK_URL = "extra_download_apk_url";
    public static final String EXTRA_DOWNLOAD_APK_VERSION_NAME =
            "extra_download_apk_version_name";
    public static final String EXTRA_DOWNLOAD_APK_SILENCE = "extra_download_apk_silence";

    /**
     * Extras read by cancelNotificationFromIntent to rebuild a HookNotification. A missing id
     * becomes 0, and missing strings become null.
     */
    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    public static final String EXTRA_NOTIFICATION_PACKAGE_NAME =
            "extra_notification_package_name";
    public static final String EXTRA_NOTIFICATION_TAG = "extra_notification_tag";
    public static final String EXTRA_NOTIFICATION_KEY = "extra_notification_key";

    /**
     * Selectors accepted by CoreBinderStub.getBinder. Any other value makes it return null.
     */
    public static final int BINDER_CORE_LOGIC = 0x00;
    public static final int BINDER_NOTIFICATION_LISTENER = 0x01;

    /**
     * Watches the secure setting that lists enabled notification listeners. Each registration
     * request first unregisters the previous observer, so at most one is active.
     */
    private ContentObserver notificationListenerObserver;
    /**
     * Set only by NotificationProcessor.setManager and null until then. While it is null, every
     * access check returns false and requests a listener bind.
     */
    private INotificationManager remoteNotificationService;
    private BroadcastReceiver mediaScanReceiver = null;
    private boolean serviceBound = false;
    private IBinder binder;
    private Subscription permissionSubscription;
    private Subscription notificationAccessSubscription;
    private Subscription loginSubscription;

    /**
     * Built lazily on the first runPeriodicTasks call, then reused by every later call, including
     * those triggered by PeriodicTaskEvent.
     */
    private List<BaseTask> tasks;
    /**
     * One worker thread, so notification views are rendered and persisted one at a time, in the
     * order they arrive.
     */
    private Executor singleThreadExecutor;
    private SceneCardManager cardProvider;
    private Gson gson;
    /**
     * Instance created in onCreate. CoreBinderStub.getBinder creates its own separate
     * NotificationProcessor, and both work on this service's shared fields.
     */
    private NotificationProcessor notificationProcessor;
    private NotificationHandler notificationCanceller;
    private BroadcastReceiver dataRefreshReceiver;
    private BroadcastReceiver packageReceiver;
    private NotificationScheduler webNotifier;
    /**
     * Package names from a string-array resource. Notifications from these packages are skipped by
     * processReceivedNotification: no tracking event and no stored ClickRecord.
     */
    private List<String> blackList;
    private Executor cachedThreadExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        // The sync account is ensured only on the ROM families that RomDetector reports here.
        if (RomDetector.isOppo() || RomDetector.isVivo()) {
            SyncAccountHelper.ensureSyncAccount(this);
        }
        // With HTML escaping disabled, characters such as <, > and & in notification JSON stay
        // literal in stored records instead of becoming unicode escapes.
        gson = new GsonBuilder().disableHtmlEscaping().create();
        registerMediaScanReceiver();
        cardProvider = SceneCardManager.getInstance(getApplicationContext());
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        cachedThreadExecutor = Executors.newCachedThreadPool();

        notificationCanceller = new NotificationCanceller();
        if (null == notificationProcessor) {
            notificationProcessor = new NotificationProcessor();
        }

        // The remote manager is never set this early, so this call ends with
        // checkNotificationAccess requesting a listener bind rather than clearing notifications.
        handleMissedNotifications();

        subscribeEvents();
        // Likewise runs before any manager exists. It posts FlagEvent(false) and, if the setting
        // already grants access, also requests a bind.
        postNotificationAccessState();

        // Any broadcast that ConfigManager routes here triggers a remote config refresh. The
        // receiver is unregistered in onDestroy.
        dataRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppDataManager.getInstance(context).refreshRemoteConfig();
            }
        };
        ConfigManager.register(this, dataRefreshReceiver);
        packageReceiver = new PackageChangeReceiver();
        registerReceiver(packageReceiver, PackageChangeReceiver.filter());
        webNotifier = new NotificationScheduler(this);
        // The blacklist is loaded after the binders can exist. processReceivedNotification depends
        // on it, and it is only reached from notifications delivered after onCreate returns.
        blackList = Arrays.asList(getResources().getStringArray(R.array.bi_collect_black_list));

        // Runs all periodic tasks once at creation. Later runs come from PeriodicTaskEvent on an
        // io thread.
        runPeriodicTasks();
    }

    /**
     * Sets up three subscriptions on different threads. Access-check events are handled on the
     * main thread and periodic-task events on an io thread. Login events have no observeOn, so the
     * upload chain starts on whichever thread posted the event.
     */
    private void subscribeEvents() {
        permissionSubscription = RxEventBus.getInstance().observe(NotificationAccessCheckEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<NotificationAccessCheckEvent>() {
                    @Override
                    public void onNext(NotificationAccessCheckEvent e) {
                        postNotificationAccessState();
                    }
                });
        notificationAccessSubscription = RxEventBus.getInstance()
                .observe(PeriodicTaskEvent.class).observeOn(Schedulers.io())
                .subscribe(new DefaultSubscriber<PeriodicTaskEvent>() {
                    @Override
                    public void onNext(PeriodicTaskEvent e) {
                        runPeriodicTasks();
                    }
                });
        loginSubscription = RxEventBus.getInstance().observe(LoginStateEvent.class)
                .filter(new Func1<LoginStateEvent, Boolean>() {
                    @Override
                    public Boolean call(LoginStateEvent loginStateEvent) {
                        // Only events whose status and type are both 1 reach the upload. All other
                        // login events are dropped.
                        return loginStateEvent.getStatus() == 1
                                && loginStateEvent.getType() == 1;
                    }
                })
                .subscribe(new DefaultSubscriber<LoginStateEvent>() {
                    @Override
                    public void onNext(LoginStateEvent le) {
                        uploadCollectedData();
                    }
                });
    }

    /**
     * Each subscription is unsubscribed and then nulled, so calling this twice is harmless.
     */
    private void unsubscribeEvents() {
        if (null != permissionSubscription) {
            permissionSubscription.unsubscribe();
            permissionSubscription = null;
        }
        if (null != notificationAccessSubscription) {
            notificationAccessSubscription.unsubscribe();
            notificationAccessSubscription = null;
        }
        if (null != loginSubscription) {
            loginSubscription.unsubscribe();
            loginSubscription = null;
        }
    }

    /**
     * 用户访问权限状态
     * 如果检测已经赋予权限但监听服务未启用，需要重新绑定
     */
    private void postNotificationAccessState() {
        // Posts FlagEvent(false) when the system setting does not list this app. Otherwise it
        // posts true only if the remote manager exists and reports enabled. A RemoteException
        // counts as disabled, and then a listener bind is requested before false is posted.
        boolean notificationListenerEnabled =
                NotificationViewUtils.checkNotificationListenerEnabled(
                        getApplicationContext());
        if (!notificationListenerEnabled) {
            RxEventBus.getInstance().post(new FlagEvent(false));
        } else {
            boolean serviceEnabled = false;
            if (null != remoteNotificationService) {
                try {
                    serviceEnabled = remoteNotificationService.isEnabled();
                } catch (RemoteException ignored) {
                }
            }
            if (!serviceEnabled) {
                NotificationViewUtils.requestListenerBind(this);
            }
            RxEventBus.getInstance().post(new FlagEvent(serviceEnabled));
        }
    }

    /**
     * Unbinds only when onServiceConnected marked the connection, because unbindService on an
     * unbound connection throws. The config and package receivers are unregistered after
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        unregisterMediaScanReceiver();
        if (serviceBound) {
            unbindService(this);
        }
        unsubscribeEvents();
        super.onDestroy();
        ConfigManager.unregister(this, dataRefreshReceiver);
        unregisterReceiver(packageReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which can come from a sticky restart, skips all action handling but still
        // reaches the cancel check below.
        if (null != intent) {
            String action = intent.getAction();
            if (ACTION_HANDLE_ACTIVE_NOTIFICATIONS.equalsIgnoreCase(action)) {
                handleMissedNotifications();
            } else if (ACTION_DOWNLOAD_APK.equalsIgnoreCase(action)) {
                downloadApk(intent.getStringExtra(EXTRA_DOWNLOAD_APK_URL),
                        intent.getStringExtra(EXTRA_DOWNLOAD_APK_VERSION_NAME),
                        intent.getBooleanExtra(EXTRA_DOWNLOAD_APK_SILENCE, false));
                intent.putExtra(EXTRA_DOWNLOAD_APK_URL, "");
            } else if (ACTION_REGISTER_NOTIFICATION_LISTENER.equalsIgnoreCase(action)) {
                registerNotificationListenerObserver();
            } else if (ACTION_PACKAGE_INSTALLED.equalsIgnoreCase(action)) {
                saveInstalledAppInfo(intent.getStringExtra(EXTRA_PACKAGE_NAME));
            } else if (ACTION_PACKAGE_UNINSTALLED.equalsIgnoreCase(action)) {
                removeUninstalledAppInfo(intent.getStringExtra(EXTRA_PACKAGE_NAME));
            }
        }
        // Runs for every start command. It returns at once unless the action is
        // ACTION_CANCEL_NOTIFICATION, so it never overlaps the branches above.
        cancelNotificationFromIntent(intent);

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so its action runs again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Inserts or updates the Item keyed by the package name with the app label, a user-app flag
     * and an uninstalled flag, then posts ItemPositionEvent with 1. Lookup failures such as an
     * unknown package are caught and logged. Errors inside the Rx chain go to the subscriber's
     * onError instead of this catch.
     */
    private void saveInstalledAppInfo(final String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                // An empty label falls back to the package name. For example, an app with a blank
                // label is listed under its own package name.
                String summary = applicationInfo.loadLabel(pm).toString();
                if (TextUtils.isEmpty(summary)) {
                    summary = packageName;
                }
                boolean starred = AppInfoUtils.isUserApp(applicationInfo);
                boolean hidden = DeviceUtils.isAppUninstalled(getApplicationContext(),
                        packageName);
                final String finalSummary = summary;
                final boolean finalStarred = starred;
                final boolean finalHidden = hidden;
                AppDataManager.getInstance(this).getItemByKey(packageName)
                        .flatMap(new Func1<Item, Observable<Item>>() {
                            @Override
                            public Observable<Item> call(Item item) {
                                Observable<Item> one = null;
                                // A new Item starts unread, unpinned, with priority 0 and the
                                // current time. An existing Item keeps those fields, and only its
                                // summary, starred and hidden flags are refreshed.
                                if (null == item) {
                                    item = new Item();
                                    item.setKey(packageName);
                                    item.setRead(false);
                                    item.setTimestamp(System.currentTimeMillis());
                                    item.setPinned(false);
                                    item.setPriority(0);
                                    item.setSummary(finalSummary);
                                    item.setStarred(finalStarred);
                                    item.setHidden(finalHidden);
                                    one = AppDataManager.getInstance(getApplicationContext())
                                            .saveItem(item);
                                } else {
                                    item.setSummary(finalSummary);
                                    item.setStarred(finalStarred);
                                    item.setHidden(finalHidden);
                                    one = AppDataManager.getInstance(getApplicationContext())
                                            .saveItem(item);
                                }
                                return one;
                            }
                        })
                        .subscribe(new DefaultSubscriber<Item>() {
                            @Override
                            public void onNext(Item appInfo) {
                                Logger.debug("AppInfo has been saved to db. "
                                        + appInfo.toString());
                                RxEventBus.getInstance().post(
                                        new ItemPositionEvent(appInfo, 1));
                            }
                        });
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Deletes by key, using a bare Item that carries only the package name. The position event
     * with 2 is posted at once and does not wait for the delete to finish.
     */
    private void removeUninstalledAppInfo(final String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Item item = new Item();
            item.setKey(packageName);
            AppDataManager.getInstance(this).deleteItem(item)
                    .subscribe(new DefaultSubscriber<Void>() {
                        @Override
                        public void onNext(Void nothing) {
                            Logger.debug("AppInfo has been removed from db. "
                                    + packageName);
                        }
                    });
            RxEventBus.getInstance().post(new ItemPositionEvent(item, 2));
        }
    }

    /**
     * Every call executes all three tasks. The intervals given are one day for the splash image,
     * six hours (6 × AlarmManager.INTERVAL_HOUR) for config, and one day for the version check.
     * Whether an execute call does work when its interval has not passed is left to each task.
     */
    private void runPeriodicTasks() {
        if (null == tasks) {
            tasks = new ArrayList<>();
            SplashImageTask spashTask = new SplashImageTask(this,
                    AlarmManager.INTERVAL_DAY);
            UpdateConfigTask configTask = new UpdateConfigTask(this,
                    AlarmManager.INTERVAL_HOUR * 6);
            VersionCheckTask versionCheckTask = new VersionCheckTask(this,
                    AlarmManager.INTERVAL_DAY);
            tasks.add(spashTask);
            tasks.add(configTask);
            tasks.add(versionCheckTask);
        }
        for (BaseTask task : tasks) {
            task.execute();
        }
    }

    private void cancelNotificationFromIntent(Intent intent) {
        // Rebuilds the notification identity from the intent extras and hands it to the canceller,
        // which forwards it only while notification access is active.
        if (null != intent && ACTION_CANCEL_NOTIFICATION.equalsIgnoreCase(intent.getAction())) {
            int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
            String packageName = intent.getStringExtra(EXTRA_NOTIFICATION_PACKAGE_NAME);
            String tag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG);
            String notificationKey = intent.getStringExtra(EXTRA_NOTIFICATION_KEY);
            HookNotification hn = new HookNotification();
            hn.setTag(tag);
            hn.setPackageName(packageName);
            hn.setId(id);
            hn.setKey(notificationKey);
            if (null != notificationCanceller) {
                notificationCanceller.onHookNotification(hn);
            }
        }
    }

    /**
     * Syncs collected articles to the server. Local tag names, except the "none" label, are sent
     * to fetch their server ids, and the name and id pairs are stored. Every collect whose
     * category list lacks yzid is uploaded with its labels. On a positive ack, yzid is appended to
     * that article's category, so it is filtered out next time.
     */
    private void uploadCollectedData() {
        final String token = AppDataManager.getInstance(this).getToken();
        final long yzid = AppDataManager.getInstance(this).getYzid();
        final String userId = UserManager.getInstance(this).getUserId();
        final String noneLabel = getBaseContext().getString(
                R.string.label_menu_none_label);
        AppDataManager.getInstance(this).getNameTimestamps()
                .flatMap(new Func1<List<NameTimestamp>, Observable<CollectProtos.TagList>>() {
                    @Override
                    public Observable<CollectProtos.TagList> call(List<NameTimestamp> nameTimestamps) {
                        List<String> names = new ArrayList<>();
                        String noneLabel = getBaseContext().getString(
                                R.string.label_menu_none_label);
                        for (NameTimestamp nameTimestamp : nameTimestamps) {
                            if (!nameTimestamp.getKey().equals(noneLabel)) {
                                names.add(nameTimestamp.getKey());
                            }
                        }
                        return ApiClient.getInstance().fetchCollectsByIds(token, yzid, names);
                    }
                }).flatMap(new Func1<CollectProtos.TagList, Observable<List<ArticleInfo>>>() {
            @Override
            public Observable<List<ArticleInfo>> call(CollectProtos.TagList tagList) {
                int size = tagList.getIdsCount();
                // Reads ids and names as parallel lists that share an index, with the count taken
                // from the ids list.
                for (int i = 0; i < size; i++) {
                    long id = tagList.getIds(i);
                    String name = tagList.getNames(i);
                    // Stores the server id in the name's timestamp slot, so
                    // getNameTimestamp(label).getTimestamp() at the upload step returns that id.
                    AppDataManager.getInstance(getBaseContext()).saveNameTimestamp(name, id);
                }
                return AppDataManager.getInstance(getBaseContext()).getAllCollects();
            }
        }).flatMap(new Func1<List<ArticleInfo>, Observable<ArticleInfo>>() {
            @Override
            public Observable<ArticleInfo> call(List<ArticleInfo> articleInfos) {
                return Observable.from(articleInfos);
            }
        }).filter(new Func1<ArticleInfo, Boolean>() {
            @Override
            public Boolean call(ArticleInfo articleInfo) {
                List<String> categoryIds = DeviceUtils
                        .jsonToStringList(articleInfo.getCategory());
                // Keeps only articles not yet marked as uploaded for this yzid. For example, with
                // yzid 7 a category list ["5"] passes, and ["5","7"] is skipped.
                return !categoryIds.contains(String.valueOf(yzid));
            }
        }).flatMap(new Func1<ArticleInfo, Observable<String>>() {
            @Override
            public Observable<String> call(final ArticleInfo info) {
                CollectProtos.TagItem.Builder tiBuilder = CollectProtos.TagItem.newBuilder();
                tiBuilder.setTimestamp(info.getUpdateTime());
                //已读的用cover_url, 未读用feed_id
                if (info.isRead()) {
                    tiBuilder.setName(info.getCoverUrl());
                    tiBuilder.setFlag(false);
                } else {
                    tiBuilder.setName(info.getFeedId().toString());
                    tiBuilder.setFlag(true);
                }
                // Labels that are empty, equal to the "none" label, or have no stored name entry
                // are left out. Each kept label adds its name and its stored server id at matching
                // positions.
                for (String label : DeviceUtils.jsonToStringList(info.getTags())) {
                    if (!TextUtils.isEmpty(label) && !label.equals(noneLabel)) {
                        NameTimestamp nt = AppDataManager.getInstance(getBaseContext())
                                .getNameTimestamp(label);
                        if (null != nt) {
                            tiBuilder.addLabels(nt.getKey());
                            tiBuilder.addIds(nt.getTimestamp());
                        }
                    }
                }
                CollectProtos.TagItem ti = tiBuilder.build();
                // zipWith pairs the upload's ack with this article, so the marker update below
                // acts on the same ArticleInfo that was sent.
                return ApiClient.getInstance().uploadCollect(token, yzid, userId, ti)
                        .zipWith(Observable.just(info),
                                new Func2<CollectProtos.AckResponse, ArticleInfo, String>() {
                                    @Override
                                    public String call(CollectProtos.AckResponse ackResponse,
                                                       ArticleInfo articleInfo) {
                                        if (ackResponse.getFlag()) {
                                            List<String> ids = DeviceUtils
                                                    .jsonToStringList(
                                                            articleInfo.getCategory());
                                            // Appending yzid marks the article as uploaded for
                                            // this id. ["5"] becomes ["5","7"] when yzid is 7, and
                                            // the filter above then excludes it.
                                            ids.add(String.valueOf(yzid));
                                            String updatedCategory = DeviceUtils
                                                    .listToJson(ids);
                                            articleInfo.setCategory(updatedCategory);
                                            AppDataManager.getInstance(getBaseContext())
                                                    .updateArticleInfo(articleInfo);
                                        }
                                        return articleInfo.getTitle();
                                    }
                                });
            }
        }).subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String title) {
                Logger.debug("upload:" + title);
            }
        });
    }

    /**
     * Replaces any earlier observer with one that waits for the listener setting to change. Once
     * this app is enabled, the observer unregisters itself, opens MainActivity and tries to clear
     * pending notifications.
     */
    private void registerNotificationListenerObserver() {
        if (null != notificationListenerObserver) {
            getContentResolver().unregisterContentObserver(notificationListenerObserver);
        }
        // With a null Handler, onChange runs on the thread that delivers the change, not on the
        // main thread.
        notificationListenerObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                boolean serviceEnabled =
                        NotificationViewUtils.checkNotificationListenerEnabled(
                                getApplicationContext());
                if (serviceEnabled) {
                    getContentResolver().unregisterContentObserver(notificationListenerObserver);
                    launchMainActivity();
                    handleMissedNotifications();
                }
            }

            private void launchMainActivity() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK is required to start an activity from a service context. SINGLE_TOP
                // reuses MainActivity if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        };
        // notifyForDescendants is true, so changes under this setting URI also fire onChange.
        getContentResolver().registerContentObserver(Settings.Secure
                        .getUriFor("enabled_notification_listeners"), true,
                notificationListenerObserver);
    }

    /**
     * 尝试处理未读通知
     */
    private void handleMissedNotifications() {
        try {
            boolean active = checkNotificationAccess();
            if (active) {
                remoteNotificationService.clearNotifications();
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "handleMissedNotifications", e);
        }
    }

    private void downloadApk(final String url, final String versionName, boolean silence) {
        // Only http or https URLs start a download. Anything else, including null, does nothing.
        if (URLUtil.isNetworkUrl(url)) {
            ApkDownloader.getInstance(getApplicationContext())
                    .downloadApk(url, versionName, silence)
                    .subscribe(new DefaultSubscriber<String>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // On failure, deletes the file at the path derived from the same URL
                            // and version name, so a partial download is not left behind.
                            FileUtils.deleteFile(ApkDownloader
                                    .getInstance(getBaseContext()).getDownloadPath(url,
                                    versionName));
                        }

                        @Override
                        public void onNext(String path) {
                        }
                    });
        }
    }

    private void registerMediaScanReceiver() {
        if (null == mediaScanReceiver) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_FINISHED);
            // The media-scanner-finished broadcast carries a file URI, so the filter must name the
            // file scheme or it would not match.
            intentFilter.addDataScheme("file");
            registerReceiver(mediaScanReceiver, intentFilter);
        }
    }

    private void unregisterMediaScanReceiver() {
        if (mediaScanReceiver != null) {
            // Nulling the field after unregistering makes a second call a no-op.
            unregisterReceiver(mediaScanReceiver);
            mediaScanReceiver = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same factory binder, created on first bind.
        if (null == binder) {
            binder = new CoreBinderStub();
        }
        return binder;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        serviceBound = false;
    }

    /**
     * A single AIDL entry point that hands out sub-binders by selector. Each sub-binder is created
     * on first request and cached for later calls.
     */
    private class CoreBinderStub extends IBinderFactory.Stub {
        private IBinder coreLogicBinder;
        private IBinder notificationListenerBinder;

        @Override
        public IBinder getBinder(int which) throws RemoteException {
            IBinder result = null;
            if (BINDER_CORE_LOGIC == which) {
                if (null == coreLogicBinder) {
                    coreLogicBinder = new CoreLogicBinder();
                }
                result = coreLogicBinder;
            } else if (BINDER_NOTIFICATION_LISTENER == which) {
                if (null == notificationListenerBinder) {
                    notificationListenerBinder = new NotificationProcessor();
                }
                result = notificationListenerBinder;
            }
            return result;
        }
    }

    private class CoreLogicBinder extends Binder {
    }

    /**
     * Returns true only when the remote manager is set and reports enabled. A RemoteException
     * counts as disabled. As a side effect, every false result requests a listener bind, so each
     * caller that finds access missing also triggers a rebind attempt.
     */
    private boolean checkNotificationAccess() {
        boolean active = false;
        if (null != remoteNotificationService) {
            try {
                active = remoteNotificationService.isEnabled();
            } catch (RemoteException ignored) {
            }
        }
        if (!active) {
            NotificationViewUtils.requestListenerBind(this);
        }
        return active;
    }

    /**
     * Passes the key, package, tag and id of the given notification to the remote manager's
     * postNotification, but only while access is active. Remote failures are logged and not
     * rethrown.
     */
    public class NotificationCanceller implements NotificationHandler {

        @Override
        public void onHookNotification(HookNotification hn) {
            boolean active = checkNotificationAccess();
            if (active) {
                try {
                    remoteNotificationService.postNotification(hn.getKey(), hn.getPackageName(),
                            hn.getTag(), hn.getId());
                } catch (Exception e) {
                    Log.w(LOG_TAG, "Error cancelNotification", e);
                }

            }
        }
    }

    private class NotificationProcessor extends INotificationListener.Stub {
        NotificationProcessor() {
            HandlerThread ht = new HandlerThread(getPackageName() + ".core.apply.thread");
            ht.start();
        }

        @Override
        public void onHookNotification(HookNotification hn) throws RemoteException {
            // Rendering requires a notification body and active access. On API 24 and above every
            // notification is rendered. Below that, the notification must carry a contentView.
            if (null != hn && hn.getNotification() != null
                    && checkNotificationAccess()) {
                if (Build.VERSION.SDK_INT >= 24 || hn.getNotification().contentView != null) {
                    applyNotificationView(hn);
                }
            }
        }

        @Override
        public void onNotificationPosted(String data, String pkg, int id)
                throws RemoteException {
        }

        @Override
        public void onNotificationRemoved(String data, String pkg, int id)
                throws RemoteException {
        }

        @Override
        public void setManager(INotificationManager manager) throws RemoteException {
            // The only place the shared remote manager is assigned. From then on, access checks,
            // clearing and forwarding use this instance.
            remoteNotificationService = manager;
        }

        @Override
        public void onListenerReady() {
            RxEventBus.getInstance().post(new FlagEvent(true));
        }


        /**
         * Catches Throwable, not only Exception, because building another app's view can also
         * throw errors. A null result makes applyNotificationView stop.
         */
        private View createNotificationView(HookNotification hn) {
            View view = null;
            try {
                view = NotificationViewUtils.createNotificationView(getApplicationContext(), hn);
            } catch (Throwable e) {
                Log.w(LOG_TAG, "Error apply notification view", e);
            }

            return view;
        }

        /**
         * Render the notification as a bitmap and store
         */
        private void applyNotificationView(final HookNotification hn) {
            if (null != hn) {
                View view = createNotificationView(hn);
                if (null != view) {
                    // Moves rendering off the binder thread onto the single worker, so
                    // notifications are persisted one at a time in arrival order.
                    Observable.just(view).subscribeOn(Schedulers.from(singleThreadExecutor))
                            .flatMap(new Func1<View, Observable<Void>>() {
                                @Override
                                public Observable<Void> call(View view) {
                                    PendingIntent pi = hn.getNotification().contentIntent;
                                    String pkgName = hn.getPackageName();
                                    InnerIntent ii = null;
                                    if (pi != null) {
                                        ii = InnerIntent.buildFromPendingIntent(pi);
                                        // For notifications posted by the package named here, the
                                        // notification is reattributed to the package of its
                                        // intent's target component. pkgName keeps the original
                                        // poster for the icon logic in extractText.
                                        if (TextUtils.equals("com.xiaomi.xmsf", hn.getPackageName())
                                                && ii != null && ii.getComponent() != null) {
                                            hn.setPackageName(ii.getComponent()
                                                    .getPackageName());
                                        }
                                        // The pending intent is stored under the possibly
                                        // rewritten package, id and tag, so it can later be found
                                        // by the same key.
                                        AppDataManager.getInstance(getApplicationContext())
                                                .setPendingIntent(new NotificationKey(hn
                                                        .getPackageName(), hn.getId(),
                                                        hn.getTag()), pi);
                                    }

                                    String clipboard = extractText(view, pkgName,
                                            hn.getPackageName());
                                    persistNotification(hn, view, clipboard, ii);
                                    return null;
                                }
                            }).subscribe();
                }
            }
        }

        /**
         * Keeps any notification that is neither ongoing nor a foreground service. Ongoing or
         * foreground ones are kept only when text was extracted and the package starts,
         * case-insensitively, with one of the two prefixes. For example, an ongoing notification
         * from another package is dropped even if it has text.
         */
        private boolean needSaveNotification(HookNotification hn, String clipboard) {
            //过滤持续消息和前台服务消息
            return (hn.getNotification().flags
                    & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_FOREGROUND_SERVICE)) == 0
                    || (!TextUtils.isEmpty(clipboard) && (hn.getPackageName().toLowerCase()
                    .startsWith("com.tencent.mobileqq") ||
                    hn.getPackageName().toLowerCase().startsWith("com.tencent.mm")));
        }

        private void persistNotification(final HookNotification hn, final View view,
                                         final String clipboard, final InnerIntent lastPendingIntent) {
            // Looks up an existing row by id, package and tag. A new row gets modified=true and an
            // id from its hashCode, while an existing row is reset to modified=false. Both are
            // left disabled with the new post time.
            if (needSaveNotification(hn, clipboard) && null != view) {
                final String packageName = hn.getPackageName();
                final int category = hn.getId();
                final String className = hn.getTag();
                final long timestamp = hn.getPostTime();
                AppInfo appInfo = AppDataManager.getInstance(getApplicationContext())
                        .findNotification(category, packageName, className);
                if (null == appInfo) {
                    appInfo = new AppInfo();
                    appInfo.setPackageName(packageName);
                    appInfo.setCategory(category);
                    appInfo.setClassName(className);
                    appInfo.setTimestamp(timestamp);
                    appInfo.setEnabled(false);
                    appInfo.setModified(true);
                    appInfo.setId((long) appInfo.hashCode());
                } else {
                    appInfo.setTimestamp(timestamp);
                    appInfo.setEnabled(false);
                    appInfo.setModified(false);
                }
                if (NotificationViewUtils.matchesStandardLayout(getApplicationContext(), view)) {
                    appInfo.setTitle(NotificationViewUtils.getTitleText(view));
                }
                // The icon-path field holds the inner intent as JSON, or an empty string when
                // there was no content intent.
                appInfo.setIconPath(lastPendingIntent != null ? lastPendingIntent
                        .toJsonString() : "");
                //附加Intent
                Intent intent = IntentUtils.getIntentFromPending(
                        hn.getNotification().contentIntent);
                // The content intent is parcelled to bytes. When that yields null, any previously
                // stored content is left unchanged.
                byte[] intentData = IntentUtils.parcelToBytes(intent);
                if (null != intentData) {
                    appInfo.setContent(intentData);
                }
                final GZNotification gzNotification = new GZNotification(hn, clipboard);
                // The UUID remark is assigned once and kept on later updates of the same row.
                if (TextUtils.isEmpty(appInfo.getRemark())) {
                    appInfo.setRemark(UUID.randomUUID().toString());
                }
                appInfo.setSummary(gzNotification.getText());
                appInfo.setTitle(gzNotification.getTitle());
                appInfo.setDescription(clipboard);
                // hidden ends up true only when both title and summary are non-empty. For example,
                // title "A" with summary "" gives hideTitle=true, so hidden is false.
                boolean hideTitle = TextUtils.isEmpty(appInfo.getTitle())
                        || TextUtils.isEmpty(appInfo.getSummary());
                appInfo.setHidden(!hideTitle);
                NotificationParserRouter.ParseResult parseResult = null;
                try {
                    // A parser failure is logged and leaves parseResult null, so no extra text is
                    // set and the web notifier is not called.
                    parseResult = webNotifier.parseNotification(appInfo);
                } catch (Throwable e) {
                    Log.w(LOG_TAG, e);
                }
                final String text = null != parseResult ? parseResult.getText() : null;
                // The web notifier is used only when the parser matched but produced no text.
                // Matched with text "x" stores "x" as extra, and matched with null text sets
                // notifyWeb.
                final boolean notifyWeb = null == text && null != parseResult
                        && parseResult.isMatched();
                if (!TextUtils.isEmpty(text)) {
                    appInfo.setExtra(text);
                }
                //Just set the drawing cache
                view.setDrawingCacheEnabled(true);
                if (Build.VERSION.SDK_INT == 19) {
                    view.setDrawingCacheBackgroundColor(Color.WHITE);
                }
                final Bitmap bitmap = NotificationViewUtils.convertViewToBitmap(
                        getApplicationContext(), view);
                // Without a bitmap, the cache is released and nothing is stored for this
                // notification.
                if (null == bitmap) {
                    view.destroyDrawingCache();
                    view.setDrawingCacheEnabled(false);
                } else {
                    // The PNG bytes are taken here, so recycling the bitmap later in
                    // releaseDrawingCache does not affect the stored copy.
                    appInfo.setIconData(BitmapUtils.bitmapToPngBytes(bitmap));
                    final AppInfo finalAppInfo = appInfo;
                    // Saving continues only when an Item exists for the package. With no Item, the
                    // filter drops it and nothing is saved, but onCompleted still runs, releasing
                    // the cache and, if notifyWeb is set, saving to the web notifier.
                    AppDataManager.getInstance(getApplicationContext())
                            .getItemByKey(hn.getPackageName())
                            .filter(new Func1<Item, Boolean>() {
                                @Override
                                public Boolean call(Item o) {
                                    return null != o;
                                }
                            }).flatMap(new Func1<Item, Observable<AppInfo>>() {
                        @Override
                        public Observable<AppInfo> call(Item item) {
                            // Sort order copies the app's priority, and the Item is pinned and
                            // saved. At priority 0 the notification is also forwarded through the
                            // canceller, and the priority is passed on as the tracked status.
                            finalAppInfo.setSortOrder(item.getPriority());
                            item.setPinned(true);
                            saveAppInfo(item);
                            switch (item.getPriority()) {
                                case 0:
                                    notificationCanceller.onHookNotification(hn);
                                    break;
                                default:
                                    break;
                            }
                            processReceivedNotification(finalAppInfo.getSortOrder(), gzNotification,
                                    text);
                            return AppDataManager.getInstance(getApplicationContext())
                                    .saveNotification(finalAppInfo);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultSubscriber<AppInfo>() {
                                @Override
                                public void onCompleted() {
                                    // Release runs on both completion and error, so the cache and
                                    // bitmap are freed however the save ends.
                                    releaseDrawingCache();
                                    if (notifyWeb) {
                                        webNotifier.saveNotification(finalAppInfo,
                                                finalAppInfo.getDescription(),
                                                gzNotification.getContentLines());
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    releaseDrawingCache();
                                }


                                @Override
                                public void onNext(AppInfo appInfo) {
                                    matchSmartCards(appInfo, clipboard);
                                    notifyNotificationChanged(appInfo);
                                }

                                private void releaseDrawingCache() {
                                    view.destroyDrawingCache();
                                    view.setDrawingCacheEnabled(false);
                                    BitmapUtils.recycleBitmap(bitmap);
                                }
                            });
                }
            }
        }

        /**
         * Persists the given Item and only logs the result. Failures go to DefaultSubscriber's
         * onError.
         */
        private void saveAppInfo(Item item) {
            if (null != item) {
                AppDataManager.getInstance(getApplicationContext()).saveItem(item)
                        .subscribe(new DefaultSubscriber<Item>() {
                            @Override
                            public void onNext(Item e) {
                                Logger.debug("AppInfo has been saved to db. " + e.toString());
                            }
                        });
            }
        }

        /**
         * Posts an ItemUpdateEvent with 1 for the stored notification, so listeners can refresh.
         */
        private void notifyNotificationChanged(AppInfo appInfo) {
            if (null != appInfo) {
                RxEventBus.getInstance().post(new ItemUpdateEvent(appInfo, 1));
                // The notification bar switches to the record list (mode 0) on every stored
                // notification.
                NotificationBarManager.getInstance(getApplicationContext()).switchMode(0);
            }
        }

        /**
         * Clears the view backgrounds and collects all of its text.
         */
        private String extractText(View view, String pkgName, String mkPkgName) {
            // Setting 0 clears the root background to transparent. An empty result returns null,
            // which needSaveNotification and matchSmartCards treat as no text. For example,
            // TextViews "Alice" and "Hi" give "Alice Hi " with a trailing space.
            view.setBackgroundColor(0);
            StringBuilder builder = new StringBuilder();
            collectViewText(view, builder, 0, pkgName, mkPkgName);
            return builder.length() > 0 ? builder.toString() : null;
        }

        /**
         * Collect view text recursively.
         *
         * @param parentContainerType background color 2,background bitmap 1,other 0
         */
        void collectViewText(View view, StringBuilder builder, int parentContainerType,
                             String pkgName, String mkPkgName) {
            // A group with a ColorDrawable background has its background cleared and marks its
            // subtree as type 2. A BitmapDrawable background marks type 1. Any other group passes
            // its parent's type on unchanged. For example, a TextView inside a plain group inside
            // a colour-backed group is still processed as type 2.
            if (view instanceof ViewGroup) {
                final ViewGroup vp = (ViewGroup) view;
                final int childCount = vp.getChildCount();
                int currentContainerType = parentContainerType;
                if (view.getBackground() instanceof ColorDrawable) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    currentContainerType = 2;
                } else if (view.getBackground() instanceof BitmapDrawable) {
                    currentContainerType = 1;
                }
                for (int i = 0; i < childCount; i++) {
                    collectViewText(vp.getChildAt(i), builder, currentContainerType, pkgName, mkPkgName);
                }
            } else {
                processView(view, builder, parentContainerType, pkgName, mkPkgName);
            }
        }

        /**
         * Handles one leaf view. Any background is cleared, the app-icon ImageView may get a
         * replacement icon, and TextView text is appended and recoloured for rendering.
         */
        private void processView(View view, StringBuilder builder, int parentContainerType,
                                 String pkgName, String mkPkgName) {
            if (view.getBackground() != null) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            // 替换通知中的应用图标
            if (view instanceof ImageView && NotificationViewUtils.getIconViewId() == view.getId()) {
                // The icon is swapped for the app icon of mkPkgName, the possibly rewritten
                // package. This happens only on the ROM that RomDetector checks, or when the
                // original poster is the named package.
                if (RomDetector.isFlyme() || TextUtils.equals(pkgName, "com.xiaomi.xmsf")) {
                    ((ImageView) view).setImageDrawable(BitmapUtils.getAppIconDrawable(
                            CoreLogic.this, mkPkgName));
                    view.setBackgroundColor(Color.TRANSPARENT);
                    if (view.getParent() != null) {
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    Logger.debug("other condition");
                }
            }

            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence text = textView.getText();
                if (!TextUtils.isEmpty(text)) {
                    // Each non-empty text is followed by a space, so pieces stay separated in the
                    // collected string.
                    builder.append(text);
                    builder.append(" ");
                }

                // Under a colour-backed container, a TextView with no own background is forced to
                // black, and its displayed text gets a trailing space. Elsewhere, only printable
                // text with no own background is made black on a transparent background.
                if (2 == parentContainerType && textView.getBackground() == null) {
                    textView.setTextColor(Color.BLACK);
                    textView.setText(text + " ");
                } else if (!TextUtils.isEmpty(text) && TextUtils.isGraphic(text)
                        && textView.getBackground() == null) {
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(Color.BLACK);
                }
            }
        }

        /**
         * Skips blacklisted packages. Otherwise it tracks a notification_received event whose
         * status is the app's priority, then on the cached pool serialises the notification to
         * JSON with Gson and stores it as a ClickRecord. The action is the web parser's text and
         * may be null.
         */
        private void processReceivedNotification(final int status, final GZNotification gn,
                                                 final String action) {
            if (!isBlacklisted(gn.getPackageName())) {
                NullSafeProperties properties = new NullSafeProperties();
                properties.setProperty("status", String.valueOf(status));
                TrackerImpl.getInstance(getApplicationContext())
                        .trackKVEvent("notification_received", properties);
                Func1<GZNotification, ClickRecord> toRecord
                        = new Func1<GZNotification, ClickRecord>() {
                    @Override
                    public ClickRecord call(GZNotification notification) {
                        String json = gson.toJson(notification);
                        Log.d(LOG_TAG, "notification:" + json);
                        ClickRecord r = new ClickRecord(notification.getPackageName(),
                                notification.getContent(), json, action);
                        return r;
                    }
                };
                DefaultSubscriber<ClickRecord> subscriber = new DefaultSubscriber<ClickRecord>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(LOG_TAG, "processNotificationReceivedEvent exception", throwable);
                    }

                    @Override
                    public void onNext(ClickRecord cr) {
                        AppDataManager.getInstance(CoreLogic.this).addRecord(cr);
                    }
                };
                Observable.just(gn)
                        .subscribeOn(Schedulers.from(cachedThreadExecutor))
                        .filter(new Func1<GZNotification, Boolean>() {
                            @Override
                            public Boolean call(GZNotification notification) {
                                return notification != null;
                            }
                        })
                        .map(toRecord)
                        .filter(new Func1<ClickRecord, Boolean>() {
                            @Override
                            public Boolean call(ClickRecord clickRecord) {
                                return clickRecord != null;
                            }
                        })
                        .subscribe(subscriber);
            }
        }

        private boolean isBlacklisted(String packageName) {
            return blackList.contains(packageName);
        }

        /**
         * Builds smart cards from three sources and merges them. Each non-empty word of the text
         * is offered with source "notification". When the sender is allowed, each word is also
         * offered with source "sms". The package name is offered against the whole text. Null
         * cards are dropped at each stage.
         */
        private void matchSmartCards(AppInfo appInfo, final String text) {
            if (!TextUtils.isEmpty(text)) {
                Observable<Card> appCards = DeviceUtils.splitWords(text)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return !TextUtils.isEmpty(s);
                            }
                        }).flatMap(new Func1<String, Observable<Card>>() {
                            @Override
                            public Observable<Card> call(String s) {
                                return cardProvider.createCards(s, text, "notification");
                            }
                        }).filter(new Func1<Card, Boolean>() {
                            @Override
                            public Boolean call(Card card) {
                                return card != null;
                            }
                        });
                // When allowed, appCards becomes the "sms" word cards merged with the
                // "notification" word cards, so every word is tried under both sources.
                if (SmsContactUtils.isSenderAllowed(getApplicationContext(),
                        appInfo.getPackageName())) {
                    appCards = DeviceUtils.splitWords(text)
                            .filter(new Func1<String, Boolean>() {
                                @Override
                                public Boolean call(String s) {
                                    return !TextUtils.isEmpty(s);
                                }
                            }).flatMap(new Func1<String, Observable<Card>>() {
                                @Override
                                public Observable<Card> call(String s) {
                                    return cardProvider.createCards(s, text, "sms");
                                }
                            }).filter(new Func1<Card, Boolean>() {
                                @Override
                                public Boolean call(Card card) {
                                    return card != null;
                                }
                            }).mergeWith(appCards);
                }
                cardProvider.createCards(appInfo.getPackageName(), text, "notification")
                        .mergeWith(appCards)
                        .filter(new Func1<Card, Boolean>() {
                            @Override
                            public Boolean call(Card card) {
                                return null != card;
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<Card>() {
                    @Override
                    public void onNext(Card card) {
                        RxEventBus.getInstance()
                                .post(new CardPositionEvent(card, 1));

                        NullSafeProperties properties = new NullSafeProperties();
                        properties.put("title", card.getTitle());
                        properties.put("target", card.getTarget());
                        TrackerImpl.getInstance(getApplicationContext())
                                .trackKVEvent("smart_card_received_"
                                        + card.getSceneName(), properties);
                        // Read, add one, write back. For example, a stored count of 3 becomes 4
                        // for each received card.
                        int count = AppDataManager.getInstance(
                                getApplicationContext()).getSmartCardUnreadCount();
                        AppDataManager.getInstance(getApplicationContext())
                                .setSmartCardUnreadCount(count + 1);
                        AppDataManager.getInstance(getApplicationContext()).setHasSmartCard(
                                true);
                    }
                });
            }
        }
    }
}
