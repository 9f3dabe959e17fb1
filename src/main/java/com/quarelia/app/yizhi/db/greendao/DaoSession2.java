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

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per table for a single session and maps each entity class to the DAO that stores
 * it.
 */
public class DaoSession2 extends c_2 {

    private final org.greenrobot.greendao.b.a_2 bIFilterDaoConfig;
    private final org.greenrobot.greendao.b.a_2 bIRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 clipboardFeedsRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 clipboardLabelRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 clipboardRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 labelRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 collectRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 feedsFlowRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 appRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 feedsReadRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 notificationWebUrlJobDaoConfig;
    private final org.greenrobot.greendao.b.a_2 scheduleRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 collectLabelRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 feedsArticleRecordDaoConfig;
    private final org.greenrobot.greendao.b.a_2 notificationRecordDaoConfig;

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
     * daoConfigMap must contain an entry for every DAO class used below. A missing key makes get
     * return null, and the chained call then throws a NullPointerException.
     */
    public DaoSession2(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.b.a_2>
            daoConfigMap) {
        super(db);

        // Each config is taken from the map and then given this session's identity scope type. The
        // scope is set on the value returned by a(), not on the shared map entry.
        bIFilterDaoConfig = daoConfigMap.get(BIFilterDao.class).a();
        bIFilterDaoConfig.a(type);

        bIRecordDaoConfig = daoConfigMap.get(BIRecordDao.class).a();
        bIRecordDaoConfig.a(type);

        clipboardFeedsRecordDaoConfig = daoConfigMap.get(ClipboardFeedsRecordDao.class).a();
        clipboardFeedsRecordDaoConfig.a(type);

        clipboardLabelRecordDaoConfig = daoConfigMap.get(ClipboardLabelRecordDao.class).a();
        clipboardLabelRecordDaoConfig.a(type);

        clipboardRecordDaoConfig = daoConfigMap.get(ClipboardRecordDao.class).a();
        clipboardRecordDaoConfig.a(type);

        labelRecordDaoConfig = daoConfigMap.get(LabelRecordDao.class).a();
        labelRecordDaoConfig.a(type);

        collectRecordDaoConfig = daoConfigMap.get(CollectRecordDao.class).a();
        collectRecordDaoConfig.a(type);

        feedsFlowRecordDaoConfig = daoConfigMap.get(FeedsFlowRecordDao.class).a();
        feedsFlowRecordDaoConfig.a(type);

        appRecordDaoConfig = daoConfigMap.get(AppRecordDao.class).a();
        appRecordDaoConfig.a(type);

        feedsReadRecordDaoConfig = daoConfigMap.get(FeedsReadRecordDao.class).a();
        feedsReadRecordDaoConfig.a(type);

        notificationWebUrlJobDaoConfig = daoConfigMap.get(NotificationWebUrlJobDao.class).a();
        notificationWebUrlJobDaoConfig.a(type);

        scheduleRecordDaoConfig = daoConfigMap.get(ScheduleRecordDao.class).a();
        scheduleRecordDaoConfig.a(type);

        collectLabelRecordDaoConfig = daoConfigMap.get(CollectLabelRecordDao.class).a();
        collectLabelRecordDaoConfig.a(type);

        feedsArticleRecordDaoConfig = daoConfigMap.get(FeedsArticleRecordDao.class).a();
        feedsArticleRecordDaoConfig.a(type);

        notificationRecordDaoConfig = daoConfigMap.get(NotificationRecordDao.class).a();
        notificationRecordDaoConfig.a(type);

        // The DAOs are built only after all configs are ready, because each constructor takes its
        // config and this session.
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

        // Links each entity class to its DAO so session-level operations on an entity find the
        // right table. For example, ReportEvent goes to scheduleRecordDao, which writes
        // SCHEDULE_RECORD. Each entity class must map to exactly one DAO here.
        a(SortedLabel.class, bIFilterDao);
        a(BlobRecord.class, bIRecordDao);
        a(FeedEntity.class, clipboardFeedsRecordDao);
        a(KeyTimestamp.class, clipboardLabelRecordDao);
        a(ItemState.class, clipboardRecordDao);
        a(ListConfig.class, labelRecordDao);
        a(ArticleInfo.class, collectRecordDao);
        a(GroupInfo.class, feedsFlowRecordDao);
        a(Item.class, appRecordDao);
        a(RowIdHolder.class, feedsReadRecordDao);
        a(UsageRecord.class, notificationWebUrlJobDao);
        a(ReportEvent.class, scheduleRecordDao);
        a(NameTimestamp.class, collectLabelRecordDao);
        a(UserInfo.class, feedsArticleRecordDao);
        a(AppInfo.class, notificationRecordDao);
    }
    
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
