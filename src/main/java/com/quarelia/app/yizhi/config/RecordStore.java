/*
 * Wraps one greenDAO session over the SQLite database "yizhi.db" and gives the rest of the package
 * typed reads and writes for clipboard entries, collected articles, feeds, schedules, labels,
 * apps, notifications, analytics records and web-url jobs. Each table is reached through a small
 * private accessor that asks the session for its DAO, so all methods of one instance share the
 * same session and identity cache. Methods that return Observables do their work only once
 * subscribed. All other methods run synchronously on the calling thread. The nested open helper
 * migrates older databases one version at a time.
 */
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

class RecordStore {

    /**
     * Master bound to the writable database opened in the constructor; getTopApps,
     * getTopNotifications and updateNotificationField also use it to run raw SQL next to the DAO
     * calls.
     */
    private com.quarelia.app.yizhi.db.greendao.DaoMaster2 daoMaster;
    /**
     * The session behind every DAO accessor below; because each instance builds its own, entities
     * cached by one RecordStore are not shared with another.
     */
    private DaoSession2 daoSession;

    /**
     * Opens the database through UpgradeHelper, so getWritableDatabase creates the schema or runs
     * onUpgrade before any query here is made.
     */
    private RecordStore(Context context) {
        if (daoMaster == null) {
            DaoMaster2.DevOpenHelper helper = new UpgradeHelper(context, "yizhi.db", null);
            daoMaster = new DaoMaster2(helper.getWritableDatabase());
        }
        daoSession = daoMaster.newSession();
    }

    /**
     * Passes the application context down so the open helper keeps no reference to a shorter-lived
     * context such as an Activity.
     */
    static RecordStore create(Context context) {
        return new RecordStore(context.getApplicationContext());
    }

    /**
     * Null checksums are dropped without touching the table, so hasBIFilter can never match a null
     * entry.
     */
    void addBIFilter(int type, String checksum, long timestamp) {
        if (checksum != null) {
            biFilterDao().insert(new SortedLabel(type, checksum, timestamp));
        }
    }

    /**
     * Returns false for a null checksum without querying; otherwise true when at least one row has
     * both the same type and checksum, so duplicate rows still count as one hit.
     */
    boolean hasBIFilter(int type, String checksum) {
        if (checksum == null) {
            return false;
        }
        long count = biFilterDao().queryBuilder().where(BIFilterDao.Properties.type.eq(type),
                BIFilterDao.Properties.checksum.eq(checksum)).count();
        return count > 0;
    }

    /**
     * Deletes filters strictly older than the given time; a row whose timestamp equals it is kept.
     * The delete skips detaching cached entities, so loaded objects stay in the identity scope.
     */
    void deleteBIFilter(long timestamp) {
        biFilterDao().queryBuilder().where(BIFilterDao.Properties.timestamp.lt(timestamp)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The null first argument lets the database assign the row key; a null payload stores nothing.
     */
    void saveBIRecord(int type, byte[] encoded, byte[] clientId, long timestamp, int realTimeType) {
        if (encoded != null) {
            biRecordDao().insertOrReplace(new BlobRecord(null, type, clientId, encoded, timestamp, realTimeType));
        }
    }

    void deleteBIRecord(long timestamp) {
        biRecordDao().queryBuilder().where(BIRecordDao.Properties.timestamp.lt(timestamp)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Reads the oldest records first, ordered by ascending id, holding at most limit rows of the
     * given realTimeType.
     */
    List<BlobRecord> getBIRecords(int limit, int realTimeType) {
        return biRecordDao().queryBuilder().where(BIRecordDao.Properties.realTimeType.eq(realTimeType))
                .limit(limit)
                .orderAsc(BIRecordDao.Properties.id).list();
    }

    /**
     * Deletes, rather than updates, every record of this realTimeType with an id up to and
     * including the given one; with ids 1–5 and id 3, rows 1, 2 and 3 go and 4, 5 stay. This pairs
     * with getBIRecords, whose ascending order makes the last id read cover the whole batch.
     */
    void updateBIRecordStatus(long id, int realTimeType) {
        QueryBuilder<BlobRecord> query = biRecordDao().queryBuilder();
        query.where(query.and(BIRecordDao.Properties.id.le(id),
                BIRecordDao.Properties.realTimeType.eq(realTimeType))).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    Observable<ItemState> insertClipboard(ItemState record) {
        return clipboardDao().rx().insertOrReplace(record);
    }

    /**
     * unique() gives null when no row matches; since Id is the key, at most one row can match.
     */
    ItemState getClipboard(long id) {
        return clipboardDao().queryBuilder()
                .where(ClipboardRecordDao.Properties.Id.eq(id))
                .unique();
    }

    Observable<List<ItemState>> getClipboards() {
        return clipboardDao().queryBuilder()
                .orderDesc(ClipboardRecordDao.Properties.Timestamp)
                .rx().list();
    }

    /**
     * Pages through entries newest first: start 20 with count 10 skips the twenty newest and
     * returns the next ten. The limit is what lets greenDAO apply the offset.
     */
    Observable<List<ItemState>> getClipboardsPage(int start, int count) {
        return clipboardDao().queryBuilder()
                .orderDesc(ClipboardRecordDao.Properties.Timestamp)
                .offset(start).limit(count)
                .rx().list();
    }

    long countClipboards() {
        return clipboardDao().queryBuilder().count();
    }

    long countAllClipboards() {
        return clipboardDao().queryBuilder().count();
    }

    /**
     * The term is placed inside a LIKE pattern, so a '%' or '_' in it acts as a wildcard rather
     * than a literal.
     */
    Observable<List<ItemState>> searchClipboards(String content) {
        return clipboardDao().queryBuilder()
                .orderDesc(ClipboardRecordDao.Properties.Timestamp)
                .where(ClipboardRecordDao.Properties.Text.like("%" + content + "%"))
                .rx().list();
    }

    /**
     * Deletes by primary key; the Observable completes without an item once the row is gone.
     */
    Observable<Void> deleteClipboard(long id) {
        return clipboardDao().rx().deleteByKey(id);
    }

    Observable<FeedEntity> insertClipboardFeed(FeedEntity record) {
        return clipboardFeedDao().rx().insertOrReplace(record);
    }

    FeedEntity getClipboardFeed(long id) {
        return clipboardFeedDao().queryBuilder()
                .where(ClipboardFeedsRecordDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * Looks up by the feed's own id rather than the row key; the rx unique() emits a single
     * result, null when nothing matches.
     */
    Observable<FeedEntity> findClipboardFeed(long feedsId) {
        return clipboardFeedDao().queryBuilder()
                .where(ClipboardFeedsRecordDao.Properties.FeedsId.eq(feedsId))
                .rx().unique();
    }

    /**
     * Matches the label only where it appears wrapped in double quotes inside CustomLabel, so
     * "work" matches a stored "work" entry but not "homework" or "wor".
     */
    Observable<List<ItemState>> findClipboardsByLabel(String label) {
        return clipboardDao().queryBuilder()
                .where(ClipboardRecordDao.Properties.CustomLabel.like("%\"" + label + "\"%"))
                .rx().list();
    }

    /* ************************************************************
     * Collect operations.
     ************************************************************* */

    Observable<ArticleInfo> saveCollectAsync(ArticleInfo collectRecord) {
        // Insert-or-replace keyed on the entity's id, emitted on subscription.
        return collectDao().rx().insertOrReplace(collectRecord);
    }

    long insertCollect(ArticleInfo record) {
        return collectDao().insertOrReplace(record);
    }

    /**
     * Reads the whole list and takes the first row, so several rows with one feedsId still give a
     * result instead of the exception unique() raises; an empty list gives null.
     */
    ArticleInfo getCollect(long feedsId) {
        List<ArticleInfo> collects = collectDao().queryBuilder()
                .where(CollectRecordDao.Properties.feedsId.eq(feedsId))
                .list();
        return DeviceUtils.isNotEmpty(collects) ? collects.get(0) : null;
    }

    /**
     * oneByOne emits each matching article separately; when nothing matches the stream completes
     * with no item.
     */
    Observable<ArticleInfo> observeCollect(long feedsId) {
        return collectDao().queryBuilder()
                .where(CollectRecordDao.Properties.feedsId.eq(feedsId))
                .rx().oneByOne();
    }

    /**
     * Newest collected first, by descending collectTime.
     */
    Observable<List<ArticleInfo>> getAllCollects() {
        return collectDao().queryBuilder()
                .orderDesc(CollectRecordDao.Properties.collectTime)
                .rx().list();
    }

    private CollectLabelRecordDao collectLabelDao() {
        return daoSession.getCollectLabelRecordDao();
    }

    Observable<List<NameTimestamp>> getCollectLabels() {
        return collectLabelDao().queryBuilder().rx().list();
    }

    /**
     * Null when no label row has this name.
     */
    NameTimestamp getCollectLabel(String label) {
        return collectLabelDao().queryBuilder()
                .where(CollectLabelRecordDao.Properties.label.eq(label))
                .unique();
    }

    /**
     * Returns false and writes nothing when the label is unknown. Otherwise it stores collectId
     * into the record's timestamp field and rewrites the row through insertCollectLabel.
     */
    boolean addCollectToLabel(String content, long collectId) {
        NameTimestamp collectLabelRecord = collectLabelDao().queryBuilder()
                .where(CollectLabelRecordDao.Properties.label.eq(content))
                .unique();
        if (collectLabelRecord == null) {
            return false;
        }

        collectLabelRecord.setTimestamp(collectId);
        insertCollectLabel(collectLabelRecord);
        return true;
    }

    /**
     * Synchronous insert-or-replace; returns the row id greenDAO reports.
     */
    long insertCollectLabel(NameTimestamp record) {
        return collectLabelDao().insertOrReplace(record);
    }

    Observable<NameTimestamp> saveCollectLabel(NameTimestamp collectLabelRecord) {
        return collectLabelDao().rx().insertOrReplace(collectLabelRecord);
    }

    /**
     * deleteByKey treats the label text as the row key.
     */
    void deleteCollectLabel(String label) {
        collectLabelDao().deleteByKey(label);
    }

    private ClipboardLabelRecordDao clipboardLabelDao() {
        return daoSession.getClipboardLabelRecordDao();
    }

    Observable<List<KeyTimestamp>> getClipboardLabels() {
        return clipboardLabelDao().queryBuilder().rx().list();
    }

    /**
     * Exact match on the label; null when absent.
     */
    KeyTimestamp getClipboardLabel(String label) {
        return clipboardLabelDao().queryBuilder()
                .where(ClipboardLabelRecordDao.Properties.Label.eq(label))
                .unique();
    }

    Observable<KeyTimestamp> saveClipboardLabel(KeyTimestamp clipboardLabelRecord) {
        return clipboardLabelDao().rx().insertOrReplace(clipboardLabelRecord);
    }

    /**
     * Same key-by-label delete as for collect labels, but deferred until the Observable is
     * subscribed.
     */
    Observable<Void> deleteClipboardLabel(String label) {
        return clipboardLabelDao().rx().deleteByKey(label);
    }

    /**
     * detachAll only clears the label DAO's identity cache; rows in the label table are left
     * untouched.
     */
    void deleteAllLabels() {
        labelDao().detachAll();
    }

    /**
     * Substring match on title; like the clipboard search, '%' and '_' in the input act as
     * wildcards.
     */
    Observable<List<ArticleInfo>> searchCollects(String info) {
        return collectDao().queryBuilder()
                .where(CollectRecordDao.Properties.title.like("%" + info + "%"))
                .rx().list();
    }

    /**
     * Same quoted-tag match as findClipboardsByLabel, applied to collected articles;
     * findCollectsByTag below runs the identical query synchronously.
     */
    Observable<List<ArticleInfo>> searchCollectsByTag(String tag) {
        return collectDao().queryBuilder()
                .where(CollectRecordDao.Properties.customLabel.like("%\"" + tag + "\"%"))
                .rx().list();
    }

    List<ArticleInfo> findCollectsByTag(String tag) {
        return collectDao().queryBuilder()
                .where(CollectRecordDao.Properties.customLabel.like("%\"" + tag + "\"%"))
                .list();
    }

    /**
     * The delete runs inside a deferred Callable, so nothing is removed until subscription, and
     * then on the io scheduler; all rows with this url go, not just the first.
     */
    Observable<Void> deleteCollectAsync(final String url) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                collectDao().queryBuilder()
                        .where(CollectRecordDao.Properties.url.eq(url))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /* ************************************************************
     * Feeds operations.
     ************************************************************* */

    public Observable<UserInfo> saveFeedsArticle(UserInfo feedsArticleRecord) {
        // Insert-or-replace of a feeds article, emitted on subscription.
        return feedsArticleDao().rx().insertOrReplace(feedsArticleRecord);
    }

    /**
     * oneByOne emits each article stored for this feedsId; no match completes without an item.
     */
    public Observable<UserInfo> getFeedsArticle(long feedsId) {
        return feedsArticleDao().queryBuilder()
                .where(FeedsArticleRecordDao.Properties.feedsId.eq(feedsId))
                .rx().oneByOne();
    }

    /**
     * SQL BETWEEN is inclusive at both ends, so every article with saveTime from 0 up to and
     * including the given value is removed; deferred and run on io like deleteCollectAsync.
     */
    public Observable<Void> deleteFeedsArticles(final Long saveTime) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                feedsArticleDao().queryBuilder().where(FeedsArticleRecordDao.Properties.saveTime.between(0, saveTime)).buildDelete().executeDeleteWithoutDetachingEntities();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /* ************************************************************
     * Feeds read operations.
     ************************************************************* */

    Observable<RowIdHolder> saveFeedsRead(RowIdHolder feedsReadRecord) {
        return feedsReadDao().rx().insertOrReplace(feedsReadRecord);
    }

    /**
     * Null when no read record exists for the feed.
     */
    RowIdHolder getFeedsRead(long feedsId) {
        return feedsReadDao().queryBuilder()
                .where(FeedsReadRecordDao.Properties.feedsId.eq(feedsId))
                .unique();
    }

    /* ************************************************************
     * Schedule operations.
     ************************************************************* */

    void saveSchedule(ReportEvent scheduleRecord) {
        scheduleDao().insertOrReplace(scheduleRecord);
    }

    /**
     * unique() returns null when absent.
     */
    ReportEvent getSchedule(int eventId) {
        return scheduleDao().queryBuilder()
                .where(ScheduleRecordDao.Properties.eventId.eq(eventId))
                .unique();
    }

    Observable<List<ReportEvent>> getSchedules() {
        return scheduleDao().queryBuilder()
                .orderDesc(ScheduleRecordDao.Properties.startTimestamp)
                .rx().list();
    }

    /**
     * Returns the eventId it was given, not the number of rows deleted, so the result is the same
     * whether or not a row existed.
     */
    Integer deleteSchedule(int eventId) {
        scheduleDao().queryBuilder()
                .where(ScheduleRecordDao.Properties.eventId.eq(eventId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        return eventId;
    }

    /**
     * Unlike getSchedules, runs at once and sorts oldest start first.
     */
    List<ReportEvent> getSchedulesSync() {
        return scheduleDao().queryBuilder()
                .orderAsc(ScheduleRecordDao.Properties.startTimestamp)
                .list();
    }

    /* ************************************************************
     * Label operations.
     ************************************************************* */

    Observable<List<ListConfig>> getLabels() {
        return labelDao().queryBuilder().rx().list();
    }

    /**
     * Clearing the identity cache first makes the query rebuild every label from its row instead
     * of handing back cached objects that may hold stale fields.
     */
    Observable<List<ListConfig>> getLabelsByType(int listType) {
        labelDao().detachAll();
        return labelDao().queryBuilder()
                .where(LabelRecordDao.Properties.groupType.eq(listType))
                .rx().list();
    }

    /**
     * All labels are written in one transaction, so a failure leaves none of them stored.
     */
    Observable<Iterable<ListConfig>> saveLabels(List<ListConfig> labels) {
        return labelDao().rx().insertOrReplaceInTx(labels);
    }

    /**
     * Removes every label row immediately, in contrast to deleteAllLabels.
     */
    void clearLabels() {
        labelDao().deleteAll();
    }

    /* ************************************************************
     * Feeds flow operations.
     ************************************************************* */

    Observable<GroupInfo> saveFeedsFlow(GroupInfo feedsFlowRecord) {
        return feedsFlowDao().rx().insertOrReplace(feedsFlowRecord);
    }

    /**
     * Synchronous form of saveFeedsFlow returning the row id.
     */
    long insertFeedsFlow(GroupInfo feedsFlowRecord) {
        return feedsFlowDao().insertOrReplace(feedsFlowRecord);
    }

    /**
     * The empty array fills the varargs tail that whereOr requires after its two conditions.
     */
    Observable<List<GroupInfo>> getUnreadFeedsFlows() {
        // Either false or not set.
        return feedsFlowDao().queryBuilder()
                .whereOr(FeedsFlowRecordDao.Properties.isReaded.eq(false),
                        FeedsFlowRecordDao.Properties.isReaded.isNull(), new WhereCondition[0])
                .rx().list();
    }

    /**
     * Only rows explicitly marked true; rows whose flag is null are treated as unread by
     * getUnreadFeedsFlows and excluded here.
     */
    List<GroupInfo> getReadFeedsFlows() {
        return feedsFlowDao().queryBuilder()
                .where(FeedsFlowRecordDao.Properties.isReaded.eq(true))
                .list();
    }

    /**
     * Deletes exactly the set getReadFeedsFlows returns.
     */
    void deleteReadFeedsFlows() {
        feedsFlowDao().queryBuilder()
                .where(FeedsFlowRecordDao.Properties.isReaded.eq(true))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /* ************************************************************
     * App operations.
     ************************************************************* */

    Observable<Item> saveApp(Item appRecord) {
        return appDao().rx().insertOrReplace(appRecord);
    }

    /**
     * Writes the batch in one transaction, like saveLabels.
     */
    Observable<Iterable<Item>> saveApps(List<Item> appRecords) {
        return appDao().rx().insertOrReplaceInTx(appRecords);
    }

    /**
     * Deletes by the entity's key, so the object must carry its id.
     */
    Observable<Void> deleteApp(Item appRecord) {
        return appDao().rx().delete(appRecord);
    }

    /**
     * unique() gives null when no app has this package and fails if more than one does.
     */
    Item getApp(String packageName) {
        return appDao().queryBuilder()
                .where(AppRecordDao.Properties.packageName.eq(packageName))
                .unique();
    }

    Observable<Item> observeApp(String packageName) {
        return appDao().queryBuilder()
                .where(AppRecordDao.Properties.packageName.eq(packageName))
                .rx().unique();
    }

    /**
     * With the flag off every app is returned; with it on only apps with hasNotified or isSystem
     * set. Both cases sort by appName ascending.
     */
    Observable<List<Item>> getApps(boolean isOpenRemindOnly) {
        QueryBuilder<Item> query = appDao().queryBuilder();
        if (isOpenRemindOnly) {
            // Either flag set.
            query.whereOr(
                    AppRecordDao.Properties.hasNotified.eq(true),
                    AppRecordDao.Properties.isSystem.eq(true),
                    new WhereCondition[0]
            );
        }
        query.orderAsc(AppRecordDao.Properties.appName);
        return query.rx().list();
    }

    /**
     * Builds raw SQL because the query builder cannot group: one row per package name, ordered by
     * timestamp descending, at most limit rows. The trailing count column follows the notification
     * columns, so readEntity at offset 0 still maps each row.
     */
    List<Item> getTopApps(int limit) {
        StringBuilder builder = new StringBuilder();
        String packageColumn = NotificationRecordDao.Properties.packageName.columnName;

        builder.append("select *, count(distinct ").append(packageColumn).append(")");
        builder.append(" from ").append("NOTIFICATION_RECORD");
        builder.append(" group by ").append(packageColumn);
        builder.append(" order by ").append(NotificationRecordDao.Properties.timestamp.columnName).append(" desc");
        builder.append(" limit ").append(limit).append(" offset ").append(0).append(";");

        String sql = builder.toString();

        // An empty argument array is passed since the SQL carries no placeholders; limit is
        // appended as a number.
        Cursor cursor = daoMaster.getDatabase().rawQuery(sql, new String[]{});
        List<Item> results = new ArrayList<>(limit);
        if (cursor != null) {
            // Each grouped row is mapped back to its app record; packages with no stored app are
            // skipped, so with limit 5 and two unknown packages among the top five the list holds
            // three apps.
            while (cursor.moveToNext()) {
                AppInfo record = notificationDao().readEntity(cursor, 0);
                Item appRecord = getApp(record.getPackageName());
                if (appRecord != null) {
                    results.add(appRecord);
                }
            }
            // Closed once the loop has read every row.
            cursor.close();
        }
        return results;
    }

    /**
     * Same grouping as getTopApps but restricted to rows whose isRead column is 0 or NULL, and
     * returning the notification rows themselves instead of their apps.
     */
    List<AppInfo> getTopNotifications(int limit) {
        StringBuilder builder = new StringBuilder();
        String packageColumn = NotificationRecordDao.Properties.packageName.columnName;
        String timestampColumn = NotificationRecordDao.Properties.timestamp.columnName;
        String isReadColumn = NotificationRecordDao.Properties.isRead.columnName;

        builder.append("select *, count(distinct ").append(packageColumn).append(")");
        builder.append(" from ").append("NOTIFICATION_RECORD");
        // The NULL check makes rows never marked read count as unread, matching the rule used for
        // feeds flows.
        builder.append(" where ").append(isReadColumn).append(" = 0 or ").append(isReadColumn).append(" is null ");
        builder.append(" group by ").append(packageColumn);
        builder.append(" order by ").append(timestampColumn).append(" desc");
        builder.append(" limit ").append(limit).append(" offset ").append(0).append(";");

        String sql = builder.toString();

        Cursor cursor = daoMaster.getDatabase().rawQuery(sql, new String[]{});
        List<AppInfo> results = new ArrayList<>(limit);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppInfo record = notificationDao().readEntity(cursor, 0);
                results.add(record);
            }
            cursor.close();
        }
        return results;
    }


    /**
     * Each term adds its own substring condition, and greenDAO ANDs them, so ["we","chat"] finds
     * only names containing both. With null or empty input no filter is applied at all, including
     * the hasNotified/isSystem one.
     */
    Observable<List<Item>> searchApps(String[] queries) {
        QueryBuilder<Item> query = appDao().queryBuilder();
        if (queries != null && queries.length > 0) {
            for (String s : queries) {
                query.where(AppRecordDao.Properties.appName.like("%" + s + "%"));
            }
            query.whereOr(AppRecordDao.Properties.hasNotified.eq(true), AppRecordDao.Properties.isSystem.eq(true),
                    new WhereCondition[0]);
        }
        return query.rx().list();
    }


    /* ************************************************************
     * Notification operations.
     ************************************************************* */

    Observable<AppInfo> saveNotification(AppInfo notificationRecord) {
        return notificationDao().rx().insertOrReplace(notificationRecord);
    }

    Observable<Void> deleteNotification(AppInfo notificationRecord) {
        return notificationDao().rx().delete(notificationRecord);
    }

    /**
     * Deferred delete of every notification with this noticeSetting, run on the io scheduler.
     */
    Observable<Void> deleteNotificationsAsync(final int noticeSetting) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                notificationDao().queryBuilder()
                        .where(NotificationRecordDao.Properties.noticeSetting.eq(noticeSetting))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                return null;
            }
        };

        return runOnScheduler(callable, Schedulers.io());
    }

    /**
     * Selects this package's rows whose isRead is false, sets each one's enabled flag and writes
     * them in one transaction; returns how many were changed, 0 when none matched. Rows with a
     * null isRead are not selected.
     */
    int markNotificationsRead(String packageName) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().queryBuilder();
        query.where(NotificationRecordDao.Properties.packageName.eq(packageName),
                NotificationRecordDao.Properties.isRead.eq(false));

        List<AppInfo> records = query.list();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setEnabled(true);
            }
            notificationDao().updateInTx(records);
            count = records.size();
        }
        return count;
    }

    /**
     * Returns the record only when it was found and its enabled flag was still off and has now
     * been set; a missing or already-enabled record gives null, so callers can tell whether
     * anything changed.
     */
    AppInfo markNotificationRead(long id) {
        AppInfo record = notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.id.in(new Object[]{id}))
                .build().unique();
        if (record != null && !record.isEnabled()) {
            record.setEnabled(true);
            notificationDao().update(record);
        } else {
            record = null;
        }

        return record;
    }

    /**
     * Same as markNotificationsRead but selected by noticeSetting and without a count.
     */
    void markNotificationsReadByCode(int code) {
        QueryBuilder<AppInfo> query = notificationDao().queryBuilder();
        query.where(NotificationRecordDao.Properties.noticeSetting.eq(code),
                NotificationRecordDao.Properties.isRead.eq(false));

        List<AppInfo> records = query.list();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setEnabled(true);
            }
            notificationDao().updateInTx(records);
        }
    }

    /**
     * Writes status into the sort order of every notification of the package in one transaction
     * and returns how many rows changed, 0 for an unknown package.
     */
    int updateNotificationsStatus(String packageName, int status) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().queryBuilder();
        query.where(NotificationRecordDao.Properties.packageName.eq(packageName));

        List<AppInfo> records = query.list();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setSortOrder(status);
            }
            notificationDao().updateInTx(records);
            count = records.size();
        }
        return count;
    }

    /**
     * Same as above across the whole table; loads every row into memory before updating.
     */
    int updateAllNotifications(int status) {
        int count = 0;
        QueryBuilder<AppInfo> query = notificationDao().queryBuilder();

        List<AppInfo> records = query.list();
        if (!DeviceUtils.isEmpty(records)) {
            for (AppInfo record : records) {
                record.setSortOrder(status);
            }
            notificationDao().updateInTx(records);
            count = records.size();
        }
        return count;
    }

    /**
     * Substring search over allContent with LIKE wildcard rules.
     */
    Observable<List<AppInfo>> searchNotifications(String term) {
        return notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.allContent.like("%" + term + "%"))
                .rx().list();
    }

    AppInfo getNotification(long id) {
        return notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.id.eq(id))
                .unique();
    }

    /**
     * Matches on notificationId and package, and also on tag only when sound is non-null; a null
     * sound leaves tag unfiltered. unique() fails if several rows match.
     */
    AppInfo findNotification(long notificationId, String packageName, String sound) {
        QueryBuilder<AppInfo> query = notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.notificationId.eq(notificationId),
                        NotificationRecordDao.Properties.packageName.eq(packageName));
        if (sound != null) {
            query.where(NotificationRecordDao.Properties.tag.eq(sound));
        }
        return query.unique();
    }

    /**
     * Sets the value column only on the row whose id and fieldName both match; a different
     * fieldName updates nothing. Values are bound through placeholders rather than spliced into
     * the SQL.
     */
    void updateNotificationField(long id, String fieldName, String fieldValue) {
        StringBuilder builder = new StringBuilder();

        builder.append("update ").append("NOTIFICATION_RECORD").append(" set ")
                .append(NotificationRecordDao.Properties.fieldValue.columnName).append("=? ");
        builder.append("where ").append(NotificationRecordDao.Properties.id.columnName).append("=? ");
        builder.append("and ").append(NotificationRecordDao.Properties.fieldName.columnName).append("=?");
        String sql = builder.toString();

        daoMaster.getDatabase().execSQL(sql, new Object[]{fieldValue, id, fieldName});
        // The raw update bypasses the DAO, so the row is reloaded through refresh on an entity
        // built from the id.
        notificationDao().refresh(new AppInfo(id));
    }

    /* ************************************************************
     * App web url job operations.
     ************************************************************* */

    Observable<UsageRecord> saveWebUrlJob(UsageRecord record) {
        return webUrlJobDao().rx().insertOrReplace(record);
    }

    Observable<Void> deleteWebUrlJobs() {
        // Removes every job row on subscription.
        return webUrlJobDao().rx().deleteAll();
    }

    Observable<List<UsageRecord>> getWebUrlJobs() {
        return webUrlJobDao().rx().loadAll();
    }

    /**
     * Deletes by the eqId column rather than the row key.
     */
    void deleteWebUrlJob(String id) {
        webUrlJobDao().queryBuilder().where(NotificationWebUrlJobDao.Properties.eqId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Keeps only jobs inside the inclusive window and deletes the rest: with min 100 and max 200,
     * times 100 and 200 stay while 99 and 201 go.
     */
    void deleteWebUrlJobsInRange(long minTime, long maxTime) {
        // Either condition matches.
        webUrlJobDao().queryBuilder()
                .whereOr(NotificationWebUrlJobDao.Properties.timestamp.lt(minTime),
                        NotificationWebUrlJobDao.Properties.timestamp.gt(maxTime), new WhereCondition[0])
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /* ************************************************************
     * Private helpers.
     ************************************************************* */

    private static class UpgradeHelper extends DaoMaster2.DevOpenHelper {

        /**
         * Passes name and factory straight to the generated helper; the schema version comes from
         * it.
         */
        UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Emits ALTER TABLE 'T' ADD COLUMN 'C' TYPE; existing rows get NULL in the new column.
         */
        private void addColumn(Database db, String tableName, String columnName, String columnType) {
            StringBuilder builder = new StringBuilder();
            builder.append("ALTER TABLE '").append(tableName).append("' ");
            builder.append("ADD COLUMN '").append(columnName).append("' ").append(columnType).append(";");
            db.execSQL(builder.toString());
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Applies each step after oldVersion up to newVersion in order, so going from 1 to 4
            // runs steps 2, 3 and 4; each step must run once and in order.
            for (int i = oldVersion + 1; i <= newVersion; ++i) {
                migrateVersion(db, i);
            }
        }

        private void migrateVersion(Database db, int version) {
            switch (version) {
                // The only step with work: three new text columns and the feeds article table.
                case 3:
                    addColumn(db, "COLLECT_RECORD", "CONTENT", "TEXT");
                    addColumn(db, "FEEDS_FLOW_RECORD", "CONTENT", "TEXT");
                    addColumn(db, "NOTIFICATION_RECORD", "EQ_ID", "TEXT");
                    // Passing false makes a plain CREATE TABLE, so this step fails if the table
                    // already exists.
                    createFeedsArticleTable(db, false);
                    break;
                // Versions without schema changes do nothing.
                default:
                    break;
            }
        }

        private void createFeedsArticleTable(Database db, boolean ifNotExists) {
            // Prefix added only when the caller asks for IF NOT EXISTS.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";

            // Column order and names must match the generated FeedsArticleRecordDao, which reads
            // columns by index as the trailing notes show.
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

            db.execSQL(sql);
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

    /**
     * Notifications of one setting, newest first by timestamp.
     */
    Observable<List<AppInfo>> getNotificationsByType(int noticeSetting) {
        return notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.noticeSetting.eq(noticeSetting))
                .orderDesc(NotificationRecordDao.Properties.timestamp)
                .rx().list();
    }

    /**
     * Counts only rows with isRead false; NULL rows, which getTopNotifications treats as unread,
     * are not counted.
     */
    long countUnreadNotifications() {
        return notificationDao().queryBuilder()
                .where(NotificationRecordDao.Properties.isRead.eq(false))
                .count();
    }

    /**
     * Loads the row through getNotification and returns its icon bytes.
     */
    public byte[] getNotificationContent(Long id) {
        return getNotification(id).getIconData();
    }

    /**
     * Wraps the callable so it runs on the given scheduler when subscribed; the delete helpers
     * above all pass Schedulers.io().
     */
    private static <R> Observable<R> runOnScheduler(Callable<R> callable, Scheduler scheduler) {
        return toObservable(callable).subscribeOn(scheduler);
    }

    /**
     * defer postpones the call until each subscription, so every subscriber runs the callable
     * again; a thrown exception reaches the subscriber as onError instead of escaping.
     */
    private static <T> Observable<T> toObservable(final Callable<T> callable) {
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                try {
                    T result = callable.call();
                    return Observable.just(result);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        });
    }

    /**
     * Apps whose notice setting equals the given one, ordered by name like getApps.
     */
    Observable<List<Item>> getAppsByNoticeSetting(int noticeSetting) {
        return appDao().queryBuilder()
                .where(AppRecordDao.Properties.noticeSetting.eq(noticeSetting))
                .orderAsc(AppRecordDao.Properties.appName)
                .rx().list();
    }

}
