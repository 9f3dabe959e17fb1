package com.quarelia.app.yizhi.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
import com.quarelia.app.yizhi.db.entity.SortedLabel;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.db.greendao.AppRecordDao;
import com.quarelia.app.yizhi.db.greendao.BIFilterDao;
import com.quarelia.app.yizhi.db.greendao.BIRecordDao;
import com.quarelia.app.yizhi.db.greendao.ClipboardFeedsRecordDao;
import com.quarelia.app.yizhi.db.greendao.ClipboardLabelRecordDao;
import com.quarelia.app.yizhi.db.greendao.ClipboardRecordDao;
import com.quarelia.app.yizhi.db.greendao.CollectLabelRecordDao;
import com.quarelia.app.yizhi.db.greendao.CollectRecordDao;
import com.quarelia.app.yizhi.db.greendao.DaoMaster2;
import com.quarelia.app.yizhi.db.greendao.DaoSession2;
import com.quarelia.app.yizhi.db.greendao.FeedsArticleRecordDao;
import com.quarelia.app.yizhi.db.greendao.FeedsFlowRecordDao;
import com.quarelia.app.yizhi.db.greendao.FeedsReadRecordDao;
import com.quarelia.app.yizhi.db.greendao.LabelRecordDao;
import com.quarelia.app.yizhi.db.greendao.NotificationRecordDao;
import com.quarelia.app.yizhi.db.greendao.NotificationWebUrlJobDao;
import com.quarelia.app.yizhi.db.greendao.ScheduleRecordDao;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Wraps the greenDAO session for the "yizhi.db" database. Every public operation is a thin query
 * over one DAO, and the raw SQL helpers go straight to the underlying database.
 */
class RecordStore {

    private com.quarelia.app.yizhi.db.greendao.DaoMaster2 daoMaster;
    private DaoSession2 daoSession;

    /**
     * Each instance opens its own helper and session. The field starts null, so the branch below
     * always runs here.
     */
    private RecordStore(Context context) {
        if (daoMaster == null) {
            DaoMaster2.DevOpenHelper helper = new UpgradeHelper(context, "yizhi.db", null);
            daoMaster = new DaoMaster2(helper.getWritableDatabase());
        }
        daoSession = daoMaster.a();
    }

    static RecordStore create(Context context) {
        // Only the application context is kept, so the helper never holds on to an Activity that
        // passed itself in.
        return new RecordStore(context.getApplicationContext());
    }

    /**
     * A null checksum is never stored, which is why hasBIFilter can answer false for null without
     * querying.
     */
    void addBIFilter(int type, String checksum, long timestamp) {
        if (checksum != null) {
            biFilterDao().b(new SortedLabel(type, checksum, timestamp));
        }
    }

    boolean hasBIFilter(int type, String checksum) {
        // This mirrors addBIFilter: a null checksum can have no stored row, so the lookup is
        // skipped.
        if (checksum == null) {
            return false;
        }
        long count = biFilterDao().h().where(BIFilterDao.Properties.type.a(type),
                BIFilterDao.Properties.checksum.a(checksum)).g();
        return count > 0;
    }

    void deleteBIFilter(long timestamp) {
        biFilterDao().h().where(BIFilterDao.Properties.timestamp.d(timestamp)).b().b();
    }

    /**
     * A record with no encoded payload is dropped silently. The id is passed as null so the
     * database assigns the key on insert.
     */
    void saveBIRecord(int type, byte[] encoded, byte[] clientId, long timestamp, int realTimeType) {
        if (encoded != null) {
            biRecordDao().c(new BlobRecord(null, type, clientId, encoded, timestamp, realTimeType));
        }
    }

    void deleteBIRecord(long timestamp) {
        biRecordDao().h().where(BIRecordDao.Properties.timestamp.d(timestamp)).b().b();
    }

    List<BlobRecord> getBIRecords(int limit, int realTimeType) {
        return biRecordDao().h().where(BIRecordDao.Properties.realTimeType.a(realTimeType))
                .a(limit)
                .a(BIRecordDao.Properties.id).d();
    }

    void updateBIRecordStatus(long id, int realTimeType) {
        QueryBuilder<BlobRecord> query = biRecordDao().h();
        query.where(query.c(BIRecordDao.Properties.id.d(id),
                BIRecordDao.Properties.realTimeType.a(realTimeType))).b().b();
    }

    Observable<ItemState> insertClipboard(ItemState record) {
        return clipboardDao().j().a(record);
    }

    ItemState getClipboard(long id) {
        return clipboardDao().h()
                .where(ClipboardRecordDao.Properties.id.a(id))
                .f();
    }

    Observable<List<ItemState>> getClipboards() {
        return clipboardDao().h()
                .b(ClipboardRecordDao.Properties.timestamp)
                .e().a();
    }

    Observable<List<ItemState>> getClipboardsPage(int start, int count) {
        return clipboardDao().h()
                .b(ClipboardRecordDao.Properties.timestamp)
                .b(start).a(count)
                .e().a();
    }

    long countClipboards() {
        return clipboardDao().h().g();
    }

    long countAllClipboards() {
        return clipboardDao().h().g();
    }

    Observable<List<ItemState>> searchClipboards(String content) {
        return clipboardDao().h()
                .b(ClipboardRecordDao.Properties.timestamp)
                .where(ClipboardRecordDao.Properties.text.like("%" + content + "%"))
                .e().a();
    }

    Observable<Void> deleteClipboard(long id) {
        return clipboardDao().j().c(id);
    }

    Observable<FeedEntity> insertClipboardFeed(FeedEntity record) {
        return clipboardFeedDao().j().a(record);
    }

    FeedEntity getClipboardFeed(long id) {
        return clipboardFeedDao().h()
                .where(ClipboardFeedsRecordDao.Properties.id.a(id))
                .f();
    }

    Observable<FeedEntity> findClipboardFeed(long feedsId) {
        return clipboardFeedDao().h()
                .where(ClipboardFeedsRecordDao.Properties.feedsId.a(feedsId))
                .e().b();
    }

    /**
     * The label is wrapped in double quotes inside the LIKE pattern, so only whole quoted entries
     * match. For example, label a matches ["a","b"] but not ["ab"].
     */
    Observable<List<ItemState>> findClipboardsByLabel(String label) {
        return clipboardDao().h()
                .where(ClipboardRecordDao.Properties.customLabel.like("%\"" + label + "\"%"))
                .e().a();
    }

    /* ************************************************************
     * Collect operations.
     ************************************************************* */

    Observable<ArticleInfo> saveCollectAsync(ArticleInfo collectRecord) {
        return collectDao().j().a(collectRecord);
    }

    long insertCollect(ArticleInfo record) {
        return collectDao().c(record);
    }

    /**
     * Several rows may share a feedsId. Only the first one is returned, and an empty result gives
     * null.
     */
    ArticleInfo getCollect(long feedsId) {
        List<ArticleInfo> collects = collectDao().h()
                .where(CollectRecordDao.Properties.feedsId.a(feedsId))
                .d();
        return DeviceUtils.isNotEmpty(collects) ? collects.get(0) : null;
    }

    Observable<ArticleInfo> observeCollect(long feedsId) {
        return collectDao().h()
                .where(CollectRecordDao.Properties.feedsId.a(feedsId))
                .e().c();
    }

    Observable<List<ArticleInfo>> getAllCollects() {
        return collectDao().h()
                .b(CollectRecordDao.Properties.collectTime)
                .e().a();
    }

    private CollectLabelRecordDao collectLabelDao() {
        return daoSession.getCollectLabelRecordDao();
    }

    Observable<List<NameTimestamp>> getCollectLabels() {
        return collectLabelDao().h().e().a();
    }

    NameTimestamp getCollectLabel(String label) {
        return collectLabelDao().h()
                .where(CollectLabelRecordDao.Properties.label.a(label))
                .f();
    }

    /**
     * The collectId is written into the label's timestamp field. An unknown label returns false
     * and nothing is inserted.
     */
    boolean addCollectToLabel(String content, long collectId) {
        NameTimestamp collectLabelRecord = collectLabelDao().h()
                .where(CollectLabelRecordDao.Properties.label.a(content))
                .f();
        if (collectLabelRecord == null) {
            return false;
        }

        collectLabelRecord.setTimestamp(collectId);
        insertCollectLabel(collectLabelRecord);
        return true;
    }

    long insertCollectLabel(NameTimestamp record) {
        return collectLabelDao().c(record);
    }

    Observable<NameTimestamp> saveCollectLabel(NameTimestamp collectLabelRecord) {
        return collectLabelDao().j().a(collectLabelRecord);
    }

    void deleteCollectLabel(String label) {
        collectLabelDao().e(label);
    }

    private ClipboardLabelRecordDao clipboardLabelDao() {
        return daoSession.getClipboardLabelRecordDao();
    }

    Observable<List<KeyTimestamp>> getClipboardLabels() {
        return clipboardLabelDao().h().e().a();
    }

    KeyTimestamp getClipboardLabel(String label) {
        return clipboardLabelDao().h()
                .where(ClipboardLabelRecordDao.Properties.label.a(label))
                .f();
    }

    Observable<KeyTimestamp> saveClipboardLabel(KeyTimestamp clipboardLabelRecord) {
        return clipboardLabelDao().j().a(clipboardLabelRecord);
    }

    Observable<Void> deleteClipboardLabel(String label) {
        return clipboardLabelDao().j().c(label);
    }

    void deleteAllLabels() {
        labelDao().f();
    }

    Observable<List<ArticleInfo>> searchCollects(String info) {
        return collectDao().h()
                .where(CollectRecordDao.Properties.title.like("%" + info + "%"))
                .e().a();
    }

    /**
     * The quoting matches whole tags in the stored label text, the same way as
     * findClipboardsByLabel.
     */
    Observable<List<ArticleInfo>> searchCollectsByTag(String tag) {
        return collectDao().h()
                .where(CollectRecordDao.Properties.customLabel.like("%\"" + tag + "\"%"))
                .e().a();
    }

    List<ArticleInfo> findCollectsByTag(String tag) {
        return collectDao().h()
                .where(CollectRecordDao.Properties.customLabel.like("%\"" + tag + "\"%"))
                .d();
    }

    /**
     * The delete runs only when the returned Observable is subscribed, not when this method is
     * called.
     */
    Observable<Void> deleteCollectAsync(final String url) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                collectDao().h()
                        .where(CollectRecordDao.Properties.url.a(url))
                        .b().b();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /* ************************************************************
     * Feeds operations.
     ************************************************************* */

    public Observable<UserInfo> saveFeedsArticle(UserInfo feedsArticleRecord) {
        return feedsArticleDao().j().a(feedsArticleRecord);
    }

    public Observable<UserInfo> getFeedsArticle(long feedsId) {
        return feedsArticleDao().h()
                .where(FeedsArticleRecordDao.Properties.feedsId.a(feedsId))
                .e().c();
    }

    /**
     * SQL BETWEEN includes both ends, so rows saved at exactly 0 or exactly saveTime are removed
     * too.
     */
    public Observable<Void> deleteFeedsArticles(final Long saveTime) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                feedsArticleDao().h().where(FeedsArticleRecordDao.Properties.saveTime.between(0, saveTime)).b().b();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /* ************************************************************
     * Feeds read operations.
     ************************************************************* */

    Observable<RowIdHolder> saveFeedsRead(RowIdHolder feedsReadRecord) {
        return feedsReadDao().j().a(feedsReadRecord);
    }

    RowIdHolder getFeedsRead(long feedsId) {
        return feedsReadDao().h()
                .where(FeedsReadRecordDao.Properties.feedsId.a(feedsId))
                .f();
    }

    /* ************************************************************
     * Schedule operations.
     ************************************************************* */

    void saveSchedule(ReportEvent scheduleRecord) {
        scheduleDao().c(scheduleRecord);
    }

    ReportEvent getSchedule(int eventId) {
        return scheduleDao().h()
                .where(ScheduleRecordDao.Properties.eventId.a(eventId))
                .f();
    }

    Observable<List<ReportEvent>> getSchedules() {
        return scheduleDao().h()
                .b(ScheduleRecordDao.Properties.startTimestamp)
                .e().a();
    }

    /**
     * The id passed in is returned unchanged, whether or not a row matched, so callers can chain
     * on it.
     */
    Integer deleteSchedule(int eventId) {
        scheduleDao().h()
                .where(ScheduleRecordDao.Properties.eventId.a(eventId))
                .b().b();
        return eventId;
    }

    List<ReportEvent> getSchedulesSync() {
        return scheduleDao().h()
                .a(ScheduleRecordDao.Properties.startTimestamp)
                .d();
    }

    /* ************************************************************
     * Label operations.
     ************************************************************* */

    Observable<List<ListConfig>> getLabels() {
        return labelDao().h().e().a();
    }

    Observable<List<ListConfig>> getLabelsByType(int listType) {
        labelDao().f();
        return labelDao().h()
                .where(LabelRecordDao.Properties.groupType.a(listType))
                .e().a();
    }

    Observable<Iterable<ListConfig>> saveLabels(List<ListConfig> labels) {
        return labelDao().j().a(labels);
    }

    void clearLabels() {
        labelDao().g();
    }

    /* ************************************************************
     * Feeds flow operations.
     ************************************************************* */

    Observable<GroupInfo> saveFeedsFlow(GroupInfo feedsFlowRecord) {
        return feedsFlowDao().j().a(feedsFlowRecord);
    }

    long insertFeedsFlow(GroupInfo feedsFlowRecord) {
        return feedsFlowDao().c(feedsFlowRecord);
    }

    Observable<List<GroupInfo>> getUnreadFeedsFlows() {
        // Either false or not set.
        return feedsFlowDao().h()
                .a(FeedsFlowRecordDao.Properties.isRead.a(false),
                        FeedsFlowRecordDao.Properties.isRead.a(), new WhereCondition[0])
                .e().a();
    }

    List<GroupInfo> getReadFeedsFlows() {
        return feedsFlowDao().h()
                .where(FeedsFlowRecordDao.Properties.isRead.a(true))
                .d();
    }

    void deleteReadFeedsFlows() {
        feedsFlowDao().h()
                .where(FeedsFlowRecordDao.Properties.isRead.a(true))
                .b().b();
    }

    /* ************************************************************
     * App operations.
     ************************************************************* */

    Observable<Item> saveApp(Item appRecord) {
        return appDao().j().a(appRecord);
    }

    Observable<Iterable<Item>> saveApps(List<Item> appRecords) {
        return appDao().j().a(appRecords);
    }

    Observable<Void> deleteApp(Item appRecord) {
        return appDao().j().b(appRecord);
    }

    Item getApp(String packageName) {
        return appDao().h()
                .where(AppRecordDao.Properties.packageName.a(packageName))
                .f();
    }

    Observable<Item> observeApp(String packageName) {
        return appDao().h()
                .where(AppRecordDao.Properties.packageName.a(packageName))
                .e().b();
    }

    /**
     * When isOpenRemindOnly is false, every app is returned with no flag filter.
     */
    Observable<List<Item>> getApps(boolean isOpenRemindOnly) {
        QueryBuilder<Item> query = appDao().h();
        if (isOpenRemindOnly) {
            // Either flag set.
            query.a(
                    AppRecordDao.Properties.remindEnabled.a(true),
                    AppRecordDao.Properties.filterEnabled.a(true),
                    new WhereCondition[0]
            );
        }
        query.a(AppRecordDao.Properties.appName);
        return query.e().a();
    }

    /**
     * This groups by package, so there is one row per package. The count(distinct package) in each
     * group is always 1. The DAO reads each row from column 0.
     */
    List<Item> getTopApps(int limit) {
        StringBuilder builder = new StringBuilder();
        String packageColumn = NotificationRecordDao.Properties.packageName.e;

        builder.append("select *, count(distinct ").append(packageColumn).append(")");
        builder.append(" from ").append("NOTIFICATION_RECORD");
        builder.append(" group by ").append(packageColumn);
        builder.append(" order by ").append(NotificationRecordDao.Properties.timestamp.e).append(" desc");
        // The limit is an int appended as digits. A negative value makes the ArrayList constructor
        // below throw IllegalArgumentException before any query runs.
        builder.append(" limit ").append(limit).append(" offset ").append(0).append(";");

        String sql = builder.toString();

        Cursor cursor = daoMaster.b().rawQuery(sql, new String[]{});
        List<Item> results = new ArrayList<>(limit);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The notification row is used only for its package name. The app record is loaded
                // separately.
                AppInfo record = notificationDao().b(cursor, 0);
                Item appRecord = getApp(record.getPackageName());
                // Packages with no app record are skipped, so the list can be shorter than limit.
                if (appRecord != null) {
                    results.add(appRecord);
                }
            }
            // The cursor is closed only after every row has been read. An exception thrown inside
            // the loop would leave it open.
            cursor.close();
        }
        return results;
    }

    List<AppInfo> getTopNotifications(int limit) {
        StringBuilder builder = new StringBuilder();
        String packageColumn = NotificationRecordDao.Properties.packageName.e;
        String timestampColumn = NotificationRecordDao.Properties.timestamp.e;
        String isReadColumn = NotificationRecordDao.Properties.isRead.e;

        builder.append("select *, count(distinct ").append(packageColumn).append(")");
        builder.append(" from ").append("NOTIFICATION_RECORD");
        // Both 0 and NULL count as unread here, matching how getUnreadFeedsFlows treats an unset
        // flag.
        builder.append(" where ").append(isReadColumn).append(" = 0 or ").append(isReadColumn).append(" is null ");
        builder.append(" group by ").append(packageColumn);
        builder.append(" order by ").append(timestampColumn).append(" desc");
        builder.append(" limit ").append(limit).append(" offset ").append(0).append(";");

        String sql = builder.toString();

        Cursor cursor = daoMaster.b().rawQuery(sql, new String[]{});
        List<AppInfo> results = new ArrayList<>(limit);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppInfo record = notificationDao().b(cursor, 0);
                results.add(record);
            }
            cursor.close();
        }
        return results;
    }


    /**
     * Each term adds its own condition, so an app must match every term. A null or empty array
     * skips both the term filters and the flag filter, and all apps are returned.
     */
    Observable<List<Item>> searchApps(String[] queries) {
        QueryBuilder<Item> query = appDao().h();
        if (queries != null && queries.length > 0) {
            for (String s : queries) {
                query.where(AppRecordDao.Properties.appName.like("%" + s + "%"));
            }
            query.a(AppRecordDao.Properties.remindEnabled.a(true), AppRecordDao.Properties.filterEnabled.a(true),
                    new WhereCondition[0]);
        }
        return query.e().a();
    }


    /* ************************************************************
     * Notification operations.
     ************************************************************* */

    Observable<AppInfo> saveNotification(AppInfo notificationRecord) {
        return notificationDao().j().a(notificationRecord);
    }

    Observable<Void> deleteNotification(AppInfo notificationRecord) {
        return notificationDao().j().b(notificationRecord);
    }

    /**
     * The delete is deferred until the Observable is subscribed and then runs on the io scheduler.
     */
    Observable<Void> deleteNotificationsAsync(final int noticeSetting) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                notificationDao().h()
                        .where(NotificationRecordDao.Properties.noticeSetting.a(noticeSetting))
                        .b().b();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /**
     * Returns how many rows were changed. The records are updated in memory first and then written
     * back as one batch. An empty match returns 0 without writing.
     */
    int markNotificationsRead(String packageName) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().h();
        query.where(NotificationRecordDao.Properties.packageName.a(packageName),
                NotificationRecordDao.Properties.isRead.a(false));

        List<AppInfo> records = query.d();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setRead(true);
            }
            notificationDao().b(records);
            count = records.size();
        }
        return count;
    }

    /**
     * Returns the record only when this call changed it from unread to read. Both a missing id and
     * an already-read record give null, so callers cannot tell those two cases apart.
     */
    AppInfo markNotificationRead(long id) {
        AppInfo record = notificationDao().h()
                .where(NotificationRecordDao.Properties.id.a(new Object[]{id}))
                .a().e();
        if (record != null && !record.isRead()) {
            record.setRead(true);
            notificationDao().g(record);
        } else {
            record = null;
        }

        return record;
    }

    /**
     * Same batch pattern as markNotificationsRead, but selected by notice setting and with no
     * count returned.
     */
    void markNotificationsReadByCode(int code) {
        QueryBuilder<AppInfo> query = notificationDao().h();
        query.where(NotificationRecordDao.Properties.noticeSetting.a(code),
                NotificationRecordDao.Properties.isRead.a(false));

        List<AppInfo> records = query.d();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setRead(true);
            }
            notificationDao().b(records);
        }
    }

    /**
     * Every notification of the package gets the status, whatever its read state. The count of
     * rows written is returned.
     */
    int updateNotificationsStatus(String packageName, int status) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().h();
        query.where(NotificationRecordDao.Properties.packageName.a(packageName));

        List<AppInfo> records = query.d();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setStatus(status);
            }
            notificationDao().b(records);
            count = records.size();
        }
        return count;
    }

    /**
     * This loads the whole table into memory before writing, so its cost grows with the total
     * number of notifications.
     */
    int updateAllNotifications(int status) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().h();

        List<AppInfo> records = query.d();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setStatus(status);
            }
            notificationDao().b(records);
            count = records.size();
        }
        return count;
    }

    Observable<List<AppInfo>> searchNotifications(String term) {
        return notificationDao().h()
                .where(NotificationRecordDao.Properties.allContent.like("%" + term + "%"))
                .e().a();
    }

    AppInfo getNotification(long id) {
        return notificationDao().h()
                .where(NotificationRecordDao.Properties.id.a(id))
                .f();
    }

    AppInfo findNotification(long notificationId, String packageName, String sound) {
        QueryBuilder<AppInfo> query = notificationDao().h()
                .where(NotificationRecordDao.Properties.notificationId.a(notificationId),
                        NotificationRecordDao.Properties.packageName.a(packageName));
        // A null sound adds no tag condition, so any tag matches.
        if (sound != null) {
            query.where(NotificationRecordDao.Properties.tag.a(sound));
        }
        return query.f();
    }

    /**
     * The raw update changes the row only if both the id and the field name match. A mismatched
     * name updates nothing and raises no error.
     */
    void updateNotificationField(long id, String fieldName, String fieldValue) {
        StringBuilder builder = new StringBuilder();

        builder.append("update ").append("NOTIFICATION_RECORD").append(" set ")
                .append(NotificationRecordDao.Properties.fieldValue.e).append("=? ");
        builder.append("where ").append(NotificationRecordDao.Properties.id.e).append("=? ");
        builder.append("and ").append(NotificationRecordDao.Properties.fieldName.e).append("=?");
        String sql = builder.toString();

        // The bound values must stay in placeholder order: value, then id, then name.
        daoMaster.b().execSQL(sql, new Object[]{fieldValue, id, fieldName});
        // The raw SQL above does not go through the DAO's entities. The call below receives a
        // record that carries only the id.
        notificationDao().f(new AppInfo(id));
    }

    /* ************************************************************
     * App web url job operations.
     ************************************************************* */

    Observable<UsageRecord> saveWebUrlJob(UsageRecord record) {
        return webUrlJobDao().j().a(record);
    }

    Observable<Void> deleteWebUrlJobs() {
        return webUrlJobDao().j().b();
    }

    Observable<List<UsageRecord>> getWebUrlJobs() {
        return webUrlJobDao().j().a();
    }

    void deleteWebUrlJob(String id) {
        webUrlJobDao().h().where(NotificationWebUrlJobDao.Properties.eqId.a(id)).b().b();
    }

    void deleteWebUrlJobsInRange(long minTime, long maxTime) {
        // Either condition matches.
        webUrlJobDao().h()
                .a(NotificationWebUrlJobDao.Properties.timestamp.c(minTime),
                        NotificationWebUrlJobDao.Properties.timestamp.b(maxTime), new WhereCondition[0])
                .b().b();
    }

    /* ************************************************************
     * Private helpers.
     ************************************************************* */

    private static class UpgradeHelper extends DaoMaster2.DevOpenHelper {

        UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Table and column names are quoted and concatenated, not bound, so they must be fixed
         * literals. The new column has no default, so existing rows read it as null.
         */
        private void addColumn(Database db, String tableName, String columnName, String columnType) {
            StringBuilder builder = new StringBuilder();
            builder.append("ALTER TABLE '").append(tableName).append("' ");
            builder.append("ADD COLUMN '").append(columnName).append("' ").append(columnType).append(";");
            db.a(builder.toString());
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Starting at oldVersion + 1 keeps an already-applied step from running again. A jump
            // such as 2 to 5 runs steps 3, 4 and 5 in order.
            for (int i = oldVersion + 1; i <= newVersion; ++i) {
                migrateVersion(db, i);
            }
        }

        private void migrateVersion(Database db, int version) {
            // Versions with no case need no schema change and fall through to default.
            switch (version) {
                case 3:
                    addColumn(db, "COLLECT_RECORD", "CONTENT", "TEXT");
                    addColumn(db, "FEEDS_FLOW_RECORD", "CONTENT", "TEXT");
                    addColumn(db, "NOTIFICATION_RECORD", "EQ_ID", "TEXT");
                    // The plain CREATE TABLE fails if the table already exists, so this step
                    // depends on running exactly once, on the move to version 3.
                    createFeedsArticleTable(db, false);
                    break;
                default:
                    break;
            }
        }

        private void createFeedsArticleTable(Database db, boolean ifNotExists) {
            // An empty constraint gives a plain CREATE TABLE, which fails when the table exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";

            // The trailing numbers give each column's position. Keep new columns at the end and
            // keep the numbering in step with them.
            String sql = "CREATE TABLE " + constraint + "\"FEEDS_ARTICLE_RECORD\" (" +
                    "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                    "\"TITLE\" TEXT," + // 1: title
                    "\"SUMMARY\" TEXT," + // 2: summary
                    "\"FORWARD_FROM\" TEXT," + // 3: forwardFrom
                    "\"LIKE_COUNT\" INTEGER," + // 4: likeCount
                    "\"SHARE_COUNT\" INTEGER," + // 5: shareCount
                    "\"COLLECT_COUNT\" INTEGER," + // 6: collectCount
                    "\"COMMENT_COUNT\" INTEGER," + // 7: commentCount
                    "\"CREATE_TIME\" INTEGER," + // 8: createTime
                    "\"IS_LIKED\" INTEGER," + // 9: isLiked
                    "\"IS_COLLECT\" INTEGER," + // 10: isCollect
                    "\"CONTENT\" TEXT," + // 11: content
                    "\"URL\" TEXT," + // 12: url
                    "\"SAVE_TIME\" INTEGER," + // 13: saveTime
                    "\"VIDEO_IMAGES\" TEXT);"; // 14: videoImages

            db.a(sql);
        }

    }


    private ClipboardRecordDao clipboardDao() {
        return daoSession.getClipboardRecordDao();
    }

    private BIRecordDao biRecordDao() {
        return daoSession.getBIRecordDao();
    }

    private CollectRecordDao collectDao() {
        return daoSession.getCollectRecordDao();
    }

    private FeedsFlowRecordDao feedsFlowDao() {
        return daoSession.getFeedsFlowRecordDao();
    }

    private FeedsArticleRecordDao feedsArticleDao() {
        return daoSession.getFeedsArticleRecordDao();
    }

    private FeedsReadRecordDao feedsReadDao() {
        return daoSession.getFeedsReadRecordDao();
    }

    private ScheduleRecordDao scheduleDao() {
        return daoSession.getScheduleRecordDao();
    }

    private LabelRecordDao labelDao() {
        return daoSession.getLabelRecordDao();
    }

    private ClipboardFeedsRecordDao clipboardFeedDao() {
        return daoSession.getClipboardFeedsRecordDao();
    }

    private BIFilterDao biFilterDao() {
        return daoSession.getBIFilterDao();
    }

    private AppRecordDao appDao() {
        return daoSession.getAppRecordDao();
    }

    private NotificationRecordDao notificationDao() {
        return daoSession.getNotificationRecordDao();
    }

    private NotificationWebUrlJobDao webUrlJobDao() {
        return daoSession.getNotificationWebUrlJobDao();
    }

    Observable<List<AppInfo>> getNotificationsByType(int noticeSetting) {
        return notificationDao().h()
                .where(NotificationRecordDao.Properties.noticeSetting.a(noticeSetting))
                .b(NotificationRecordDao.Properties.timestamp)
                .e().a();
    }

    long countUnreadNotifications() {
        return notificationDao().h()
                .where(NotificationRecordDao.Properties.isRead.a(false))
                .g();
    }

    public byte[] getNotificationContent(Long id) {
        return getNotification(id).getIconData();
    }

    /**
     * The work does not run when this is called. The scheduler is applied to the deferred
     * Observable built from the callable.
     */
    private static <R> Observable<R> runOnScheduler(Callable<R> callable, Scheduler scheduler) {
        return toObservable(callable).b(scheduler);
    }

    private static <T> Observable<T> toObservable(final Callable<T> callable) {
        // The callable runs again for each subscriber, at subscription time. Any exception it
        // throws is delivered as onError instead of being thrown to the caller that built the
        // Observable.
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                try {
                    T result = callable.call();
                    // A null result is still emitted as a single item. This is why the Void
                    // callables above return null.
                    return Observable.just(result);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        });
    }

}
