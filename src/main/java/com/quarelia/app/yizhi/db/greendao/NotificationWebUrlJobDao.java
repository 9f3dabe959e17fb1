package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.UsageRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_WEB_URL_JOB": notifications waiting for their parsed URL to be sent
 * to the server (entity UsageRecord). The id is the NOTIFICATION_RECORD id; EQ_ID holds the
 * notification key (UsageRecord.getHash), TITLE/TEXT the notification's title and text
 * (getAppName/getClassName), TICKERS the ticker list as JSON (getIconUrl), URL the parsed URL
 * (getVersionName) and TIMESTAMP the time the job was saved (getInstallTime).
 */
public class NotificationWebUrlJobDao extends AbstractDao<UsageRecord, Long> {

    public static final String TABLENAME = "NOTIFICATION_WEB_URL_JOB";

    /**
     * Properties of entity UsageRecord. Ordinals are the cursor offsets in readEntity and, plus one, the
     * bind indices in bindValues.
     */
    public static class Properties {
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property packageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property tickers = new Property(4, String.class, "tickers", false, "TICKERS");
        public final static Property url = new Property(5, String.class, "url", false, "URL");
        public final static Property timestamp = new Property(6, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property eqId = new Property(7, String.class, "eqId", false, "EQ_ID");
    }

    public NotificationWebUrlJobDao(DaoConfig config) {
        super(config);
    }

    public NotificationWebUrlJobDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_WEB_URL_JOB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"PACKAGE_NAME\" TEXT," + // 1: packageName
                "\"TITLE\" TEXT," + // 2: title
                "\"TEXT\" TEXT," + // 3: text
                "\"TICKERS\" TEXT," + // 4: tickers
                "\"URL\" TEXT," + // 5: url
                "\"TIMESTAMP\" INTEGER," + // 6: timestamp
                "\"EQ_ID\" TEXT);"); // 7: eqId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsageRecord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String title = entity.getAppName();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String text = entity.getClassName();
        if (text != null) {
            stmt.bindString(4, text);
        }

        String tickers = entity.getIconUrl();
        if (tickers != null) {
            stmt.bindString(5, tickers);
        }

        String url = entity.getVersionName();
        if (url != null) {
            stmt.bindString(6, url);
        }

        Long timestamp = entity.getInstallTime();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }

        String eqId = entity.getHash();
        if (eqId != null) {
            stmt.bindString(8, eqId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsageRecord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String title = entity.getAppName();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String text = entity.getClassName();
        if (text != null) {
            stmt.bindString(4, text);
        }

        String tickers = entity.getIconUrl();
        if (tickers != null) {
            stmt.bindString(5, tickers);
        }

        String url = entity.getVersionName();
        if (url != null) {
            stmt.bindString(6, url);
        }

        Long timestamp = entity.getInstallTime();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }

        String eqId = entity.getHash();
        if (eqId != null) {
            stmt.bindString(8, eqId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UsageRecord readEntity(Cursor cursor, int offset) {
        UsageRecord entity = new UsageRecord( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tickers
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // eqId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UsageRecord entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInstallTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(UsageRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UsageRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsageRecord entity) {
        // The key is a primitive and so always present; greenDAO cannot tell a new row from a stored one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
