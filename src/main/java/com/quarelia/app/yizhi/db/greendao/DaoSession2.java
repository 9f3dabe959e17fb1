/*
 * Holds one DAO for each of the fifteen tables declared in DaoMaster2 and lets callers reach them
 * by getter or by entity class. The constructor clones every DaoConfig from the master's shared
 * map, sets the requested identity scope on the copy, builds each DAO from its copy with this
 * session as owner, and finally registers each DAO under the entity class it persists. Because the
 * configs are per-session copies, entities cached by one session's identity scope are not seen by
 * another session built from the same master.
 */
package com.quarelia.app.yizhi.db.greendao;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession2 extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so a
     * DAO built from one shares cached entities only within this session.
     */
    private final DaoConfig bIFilterDaoConfig;
    private final DaoConfig bIRecordDaoConfig;
    private final DaoConfig clipboardFeedsRecordDaoConfig;
    private final DaoConfig clipboardLabelRecordDaoConfig;
    private final DaoConfig clipboardRecordDaoConfig;
    private final DaoConfig labelRecordDaoConfig;
    private final DaoConfig collectRecordDaoConfig;
    private final DaoConfig feedsFlowRecordDaoConfig;
    private final DaoConfig appRecordDaoConfig;
    private final DaoConfig feedsReadRecordDaoConfig;
    private final DaoConfig notificationWebUrlJobDaoConfig;
    private final DaoConfig scheduleRecordDaoConfig;
    private final DaoConfig collectLabelRecordDaoConfig;
    private final DaoConfig feedsArticleRecordDaoConfig;
    private final DaoConfig notificationRecordDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so all callers of one
     * session work with the same DAO instance and its identity scope.
     */
    private final BIFilterDao bIFilterDao;
    private final BIRecordDao bIRecordDao;
    private final ClipboardFeedsRecordDao clipboardFeedsRecordDao;
    private final ClipboardLabelRecordDao clipboardLabelRecordDao;
    private final ClipboardRecordDao clipboardRecordDao;
    private final LabelRecordDao labelRecordDao;
    private final CollectRecordDao collectRecordDao;
    private final FeedsFlowRecordDao feedsFlowRecordDao;
    private final AppRecordDao appRecordDao;
    private final FeedsReadRecordDao feedsReadRecordDao;
    private final NotificationWebUrlJobDao notificationWebUrlJobDao;
    private final ScheduleRecordDao scheduleRecordDao;
    private final CollectLabelRecordDao collectLabelRecordDao;
    private final FeedsArticleRecordDao feedsArticleRecordDao;
    private final NotificationRecordDao notificationRecordDao;

    /**
     * daoConfigMap must hold an entry for each of the fifteen DAO classes below; a missing entry
     * makes get return null and the clone call after it throw NullPointerException.
     */
    public DaoSession2(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps this database; every DAO of the session reads and writes through
        // it, and the session's transaction helpers run on it.
        super(db);

        // Each config is taken from the map and then given this session's identity scope type. The
        // scope is set on the value returned by clone(), not on the shared map entry.
        bIFilterDaoConfig = daoConfigMap.get(BIFilterDao.class).clone();
        // With IdentityScopeType.Session this gives the config its own cache of loaded entities
        // keyed by id; with IdentityScopeType.None no cache is set up and every load builds a new
        // object.
        bIFilterDaoConfig.initIdentityScope(type);

        bIRecordDaoConfig = daoConfigMap.get(BIRecordDao.class).clone();
        bIRecordDaoConfig.initIdentityScope(type);

        clipboardFeedsRecordDaoConfig = daoConfigMap.get(ClipboardFeedsRecordDao.class).clone();
        clipboardFeedsRecordDaoConfig.initIdentityScope(type);

        clipboardLabelRecordDaoConfig = daoConfigMap.get(ClipboardLabelRecordDao.class).clone();
        clipboardLabelRecordDaoConfig.initIdentityScope(type);

        clipboardRecordDaoConfig = daoConfigMap.get(ClipboardRecordDao.class).clone();
        clipboardRecordDaoConfig.initIdentityScope(type);

        labelRecordDaoConfig = daoConfigMap.get(LabelRecordDao.class).clone();
        labelRecordDaoConfig.initIdentityScope(type);

        collectRecordDaoConfig = daoConfigMap.get(CollectRecordDao.class).clone();
        collectRecordDaoConfig.initIdentityScope(type);

        feedsFlowRecordDaoConfig = daoConfigMap.get(FeedsFlowRecordDao.class).clone();
        feedsFlowRecordDaoConfig.initIdentityScope(type);

        appRecordDaoConfig = daoConfigMap.get(AppRecordDao.class).clone();
        appRecordDaoConfig.initIdentityScope(type);

        feedsReadRecordDaoConfig = daoConfigMap.get(FeedsReadRecordDao.class).clone();
        feedsReadRecordDaoConfig.initIdentityScope(type);

        notificationWebUrlJobDaoConfig = daoConfigMap.get(NotificationWebUrlJobDao.class).clone();
        notificationWebUrlJobDaoConfig.initIdentityScope(type);

        scheduleRecordDaoConfig = daoConfigMap.get(ScheduleRecordDao.class).clone();
        scheduleRecordDaoConfig.initIdentityScope(type);

        collectLabelRecordDaoConfig = daoConfigMap.get(CollectLabelRecordDao.class).clone();
        collectLabelRecordDaoConfig.initIdentityScope(type);

        feedsArticleRecordDaoConfig = daoConfigMap.get(FeedsArticleRecordDao.class).clone();
        feedsArticleRecordDaoConfig.initIdentityScope(type);

        notificationRecordDaoConfig = daoConfigMap.get(NotificationRecordDao.class).clone();
        notificationRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs have their identity scope, because each DAO
        // takes its scope from the config it is given.
        bIFilterDao = new BIFilterDao(bIFilterDaoConfig, this);
        bIRecordDao = new BIRecordDao(bIRecordDaoConfig, this);
        clipboardFeedsRecordDao = new ClipboardFeedsRecordDao(clipboardFeedsRecordDaoConfig, this);
        clipboardLabelRecordDao = new ClipboardLabelRecordDao(clipboardLabelRecordDaoConfig, this);
        clipboardRecordDao = new ClipboardRecordDao(clipboardRecordDaoConfig, this);
        labelRecordDao = new LabelRecordDao(labelRecordDaoConfig, this);
        collectRecordDao = new CollectRecordDao(collectRecordDaoConfig, this);
        feedsFlowRecordDao = new FeedsFlowRecordDao(feedsFlowRecordDaoConfig, this);
        appRecordDao = new AppRecordDao(appRecordDaoConfig, this);
        feedsReadRecordDao = new FeedsReadRecordDao(feedsReadRecordDaoConfig, this);
        notificationWebUrlJobDao = new NotificationWebUrlJobDao(notificationWebUrlJobDaoConfig, this);
        scheduleRecordDao = new ScheduleRecordDao(scheduleRecordDaoConfig, this);
        collectLabelRecordDao = new CollectLabelRecordDao(collectLabelRecordDaoConfig, this);
        feedsArticleRecordDao = new FeedsArticleRecordDao(feedsArticleRecordDaoConfig, this);
        notificationRecordDao = new NotificationRecordDao(notificationRecordDaoConfig, this);

        // Maps each entity class to the DAO that stores it, which the inherited generic insert,
        // update and delete use to pick a DAO from the object's class; for example, a ReportEvent
        // passed to insert goes to scheduleRecordDao and so to the SCHEDULE_RECORD table. Entity
        // and DAO names do not match, so this list is where to check which type lives in which
        // table; each of the fifteen classes appears once, so no class is claimed by two DAOs.
        registerDao(SortedLabel.class, bIFilterDao);
        registerDao(BlobRecord.class, bIRecordDao);
        registerDao(FeedEntity.class, clipboardFeedsRecordDao);
        registerDao(KeyTimestamp.class, clipboardLabelRecordDao);
        registerDao(ItemState.class, clipboardRecordDao);
        registerDao(ListConfig.class, labelRecordDao);
        registerDao(ArticleInfo.class, collectRecordDao);
        registerDao(GroupInfo.class, feedsFlowRecordDao);
        registerDao(Item.class, appRecordDao);
        registerDao(RowIdHolder.class, feedsReadRecordDao);
        registerDao(UsageRecord.class, notificationWebUrlJobDao);
        registerDao(ReportEvent.class, scheduleRecordDao);
        registerDao(NameTimestamp.class, collectLabelRecordDao);
        registerDao(UserInfo.class, feedsArticleRecordDao);
        registerDao(AppInfo.class, notificationRecordDao);
    }
    
    /**
     * No DAO is created lazily, so repeated calls to any getter return the same instance.
     */
    public BIFilterDao getBIFilterDao() {
        return bIFilterDao;
    }

    public BIRecordDao getBIRecordDao() {
        return bIRecordDao;
    }

    public ClipboardFeedsRecordDao getClipboardFeedsRecordDao() {
        return clipboardFeedsRecordDao;
    }

    public ClipboardLabelRecordDao getClipboardLabelRecordDao() {
        return clipboardLabelRecordDao;
    }

    public ClipboardRecordDao getClipboardRecordDao() {
        return clipboardRecordDao;
    }

    public LabelRecordDao getLabelRecordDao() {
        return labelRecordDao;
    }

    public CollectRecordDao getCollectRecordDao() {
        return collectRecordDao;
    }

    public FeedsFlowRecordDao getFeedsFlowRecordDao() {
        return feedsFlowRecordDao;
    }

    public AppRecordDao getAppRecordDao() {
        return appRecordDao;
    }

    public FeedsReadRecordDao getFeedsReadRecordDao() {
        return feedsReadRecordDao;
    }

    public NotificationWebUrlJobDao getNotificationWebUrlJobDao() {
        return notificationWebUrlJobDao;
    }

    public ScheduleRecordDao getScheduleRecordDao() {
        return scheduleRecordDao;
    }

    public CollectLabelRecordDao getCollectLabelRecordDao() {
        return collectLabelRecordDao;
    }

    public FeedsArticleRecordDao getFeedsArticleRecordDao() {
        return feedsArticleRecordDao;
    }

    public NotificationRecordDao getNotificationRecordDao() {
        return notificationRecordDao;
    }

}
