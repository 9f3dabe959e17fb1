package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.AppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_RECORD", one row per stored notification (entity AppInfo). Column
 * names differ from the AppInfo accessors that fill them: TAG holds getClassName,
 * NOTIFICATION_ID getCategory, NOTICE_SETTING getSortOrder, IS_READ isEnabled, TEXT getSummary,
 * ALL_CONTENT getDescription, BITMAP getIconData, PENDING_INTENT getIconPath, INTENT getContent,
 * FIELD_VALUE getExtra, HAS_TITLE isHidden, FIELD_NAME getRemark and EQ_ID getNotificationKey.
 * EQ_ID was added by the version 3 upgrade, so it is last and is not a constructor argument.
 */
public class NotificationRecordDao extends AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "NOTIFICATION_RECORD";

    /**
     * Properties of entity AppInfo. Ordinals are the cursor offsets in readEntity and, plus one, the
     * bind indices in bindValues.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property packageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property appName = new Property(2, String.class, "appName", false, "APP_NAME");
        public final static Property tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property notificationId = new Property(4, int.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property priority = new Property(6, int.class, "priority", false, "PRIORITY");
        public final static Property noticeSetting = new Property(7, int.class, "noticeSetting", false, "NOTICE_SETTING");
        public final static Property isRead = new Property(8, boolean.class, "isRead", false, "IS_READ");
        public final static Property title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property text = new Property(10, String.class, "text", false, "TEXT");
        public final static Property allContent = new Property(11, String.class, "allContent", false, "ALL_CONTENT");
        public final static Property notified = new Property(12, boolean.class, "notified", false, "NOTIFIED");
        public final static Property bitmap = new Property(13, byte[].class, "bitmap", false, "BITMAP");
        public final static Property pendingIntent = new Property(14, String.class, "pendingIntent", false, "PENDING_INTENT");
        public final static Property intent = new Property(15, byte[].class, "intent", false, "INTENT");
        public final static Property fieldValue = new Property(16, String.class, "fieldValue", false, "FIELD_VALUE");
        public final static Property hasTitle = new Property(17, boolean.class, "hasTitle", false, "HAS_TITLE");
        public final static Property fieldName = new Property(18, String.class, "fieldName", false, "FIELD_NAME");
        public final static Property eqId = new Property(19, String.class, "eqId", false, "EQ_ID");
    }

    public NotificationRecordDao(DaoConfig config) {
        super(config);
    }

    public NotificationRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PACKAGE_NAME\" TEXT," + // 1: packageName
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"TAG\" TEXT," + // 3: tag
                "\"NOTIFICATION_ID\" INTEGER NOT NULL," + // 4: notificationId
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 5: timestamp
                "\"PRIORITY\" INTEGER NOT NULL," + // 6: priority
                "\"NOTICE_SETTING\" INTEGER NOT NULL," + // 7: noticeSetting
                "\"IS_READ\" INTEGER NOT NULL," + // 8: isRead
                "\"TITLE\" TEXT," + // 9: title
                "\"TEXT\" TEXT," + // 10: text
                "\"ALL_CONTENT\" TEXT," + // 11: allContent
                "\"NOTIFIED\" INTEGER NOT NULL," + // 12: notified
                "\"BITMAP\" BLOB," + // 13: bitmap
                "\"PENDING_INTENT\" TEXT," + // 14: pendingIntent
                "\"INTENT\" BLOB," + // 15: intent
                "\"FIELD_VALUE\" TEXT," + // 16: fieldValue
                "\"HAS_TITLE\" INTEGER NOT NULL," + // 17: hasTitle
                "\"FIELD_NAME\" TEXT," + // 18: fieldName
                "\"EQ_ID\" TEXT);"); // 19: eqId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String tag = entity.getClassName();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        stmt.bindLong(5, entity.getCategory());
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getSortOrder());
        stmt.bindLong(9, entity.isEnabled() ? 1L: 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String text = entity.getSummary();
        if (text != null) {
            stmt.bindString(11, text);
        }

        String allContent = entity.getDescription();
        if (allContent != null) {
            stmt.bindString(12, allContent);
        }
        stmt.bindLong(13, entity.isNotified() ? 1L: 0L);

        byte[] bitmap = entity.getIconData();
        if (bitmap != null) {
            stmt.bindBlob(14, bitmap);
        }

        String pendingIntent = entity.getIconPath();
        if (pendingIntent != null) {
            stmt.bindString(15, pendingIntent);
        }

        byte[] intent = entity.getContent();
        if (intent != null) {
            stmt.bindBlob(16, intent);
        }

        String fieldValue = entity.getExtra();
        if (fieldValue != null) {
            stmt.bindString(17, fieldValue);
        }
        stmt.bindLong(18, entity.isHidden() ? 1L: 0L);

        String fieldName = entity.getRemark();
        if (fieldName != null) {
            stmt.bindString(19, fieldName);
        }

        String eqId = entity.getNotificationKey();
        if (eqId != null) {
            stmt.bindString(20, eqId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String tag = entity.getClassName();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        stmt.bindLong(5, entity.getCategory());
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getSortOrder());
        stmt.bindLong(9, entity.isEnabled() ? 1L: 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String text = entity.getSummary();
        if (text != null) {
            stmt.bindString(11, text);
        }

        String allContent = entity.getDescription();
        if (allContent != null) {
            stmt.bindString(12, allContent);
        }
        stmt.bindLong(13, entity.isNotified() ? 1L: 0L);

        byte[] bitmap = entity.getIconData();
        if (bitmap != null) {
            stmt.bindBlob(14, bitmap);
        }

        String pendingIntent = entity.getIconPath();
        if (pendingIntent != null) {
            stmt.bindString(15, pendingIntent);
        }

        byte[] intent = entity.getContent();
        if (intent != null) {
            stmt.bindBlob(16, intent);
        }

        String fieldValue = entity.getExtra();
        if (fieldValue != null) {
            stmt.bindString(17, fieldValue);
        }
        stmt.bindLong(18, entity.isHidden() ? 1L: 0L);

        String fieldName = entity.getRemark();
        if (fieldName != null) {
            stmt.bindString(19, fieldName);
        }

        String eqId = entity.getNotificationKey();
        if (eqId != null) {
            stmt.bindString(20, eqId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        AppInfo entity = new AppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.getInt(offset + 4), // notificationId
            cursor.getLong(offset + 5), // timestamp
            cursor.getInt(offset + 6), // priority
            cursor.getInt(offset + 7), // noticeSetting
            cursor.getShort(offset + 8) != 0, // isRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // text
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // allContent
            cursor.getShort(offset + 12) != 0, // notified
            cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13), // bitmap
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pendingIntent
            cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15), // intent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fieldValue
            cursor.getShort(offset + 17) != 0, // hasTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // fieldName
        );
        entity.setNotificationKey(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.getInt(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setPriority(cursor.getInt(offset + 6));
        entity.setSortOrder(cursor.getInt(offset + 7));
        entity.setEnabled(cursor.getShort(offset + 8) != 0);
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSummary(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNotified(cursor.getShort(offset + 12) != 0);
        entity.setIconData(cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13));
        entity.setIconPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15));
        entity.setExtra(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHidden(cursor.getShort(offset + 17) != 0);
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNotificationKey(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }

    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
