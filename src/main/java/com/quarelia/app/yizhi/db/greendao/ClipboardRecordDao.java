/*
 * Maps ItemState objects to the fifteen-column CLIPBOARD_RECORD table for greenDAO, keyed by an
 * auto-incremented Long row id. The bindValues overloads copy the entity's getters into statement
 * parameters 1 to 15, turning Boolean fields into 1 or 0. readEntity turns the same columns back
 * into fields, treating any non-zero number as true. Properties, createTable, the bind indexes and
 * the cursor offsets share one column order, so any schema change has to touch each of them.
 * Column names and getter names differ (TEXT is filled from getTitle, TIMESTAMP from
 * getExpireTime), and the bind and read code is what fixes which field goes into which column.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.ItemState;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CLIPBOARD_RECORD".
*/
public class ClipboardRecordDao extends org.greenrobot.greendao.AbstractDao<ItemState, Long> {

    public static final String TABLENAME = "CLIPBOARD_RECORD";

    /**
     * Properties of entity ItemState.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id". Each later ordinal n is bound at index n
         * + 1 and read from offset + n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property ImagePaths = new Property(2, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property HtmlContent = new Property(3, String.class, "htmlContent", false, "HTML_CONTENT");
        public final static Property Screenshot = new Property(4, String.class, "screenshot", false, "SCREENSHOT");
        /**
         * Six properties are Boolean: IS_PAIN_TEXT, IS_BLOCKED, IS_READED, IS_URL, HAS_SHARED and
         * HAS_FEEDS. They are stored as INTEGER 0 or 1, and NULL is kept for an unset value.
         */
        public final static Property IsPainText = new Property(5, Boolean.class, "isPainText", false, "IS_PAIN_TEXT");
        public final static Property IsBlocked = new Property(6, Boolean.class, "isBlocked", false, "IS_BLOCKED");
        public final static Property Timestamp = new Property(7, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsReaded = new Property(8, Boolean.class, "isReaded", false, "IS_READED");
        public final static Property IsUrl = new Property(9, Boolean.class, "isUrl", false, "IS_URL");
        /**
         * FEEDS_ID is a Long column filled from getLastUpdate and read back through setLastUpdate.
         */
        public final static Property FeedsId = new Property(10, Long.class, "feedsId", false, "FEEDS_ID");
        public final static Property UrlTitle = new Property(11, String.class, "urlTitle", false, "URL_TITLE");
        public final static Property HasShared = new Property(12, Boolean.class, "hasShared", false, "HAS_SHARED");
        public final static Property HasFeeds = new Property(13, Boolean.class, "hasFeeds", false, "HAS_FEEDS");
        /**
         * CUSTOM_LABEL is filled from getToken and read back through setToken.
         */
        public final static Property CustomLabel = new Property(14, String.class, "customLabel", false, "CUSTOM_LABEL");
    }


    public ClipboardRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, creation fails if the table already exists; with true, it does
        // nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Boolean columns are declared INTEGER because SQLite has no separate boolean type.
        // AUTOINCREMENT keeps generated ids from being reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIPBOARD_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"IMAGE_PATHS\" TEXT," + // 2: imagePaths
                "\"HTML_CONTENT\" TEXT," + // 3: htmlContent
                "\"SCREENSHOT\" TEXT," + // 4: screenshot
                "\"IS_PAIN_TEXT\" INTEGER," + // 5: isPainText
                "\"IS_BLOCKED\" INTEGER," + // 6: isBlocked
                "\"TIMESTAMP\" INTEGER," + // 7: timestamp
                "\"IS_READED\" INTEGER," + // 8: isReaded
                "\"IS_URL\" INTEGER," + // 9: isUrl
                "\"FEEDS_ID\" INTEGER," + // 10: feedsId
                "\"URL_TITLE\" TEXT," + // 11: urlTitle
                "\"HAS_SHARED\" INTEGER," + // 12: hasShared
                "\"HAS_FEEDS\" INTEGER," + // 13: hasFeeds
                "\"CUSTOM_LABEL\" TEXT);"); // 14: customLabel
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemState entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Clearing
        // first makes those columns NULL instead of carrying over the previous entity's values.
        stmt.clearBindings();
 
        // Parameter 1 is left unbound when the row id is null, so SQLite assigns the next id on
        // insert.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameters 2 to 5 take the four text fields in the order title, subtitle, icon URL and
        // color, matching TEXT, IMAGE_PATHS, HTML_CONTENT and SCREENSHOT.
        String text = entity.getTitle();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String imagePaths = entity.getSubtitle();
        if (imagePaths != null) {
            stmt.bindString(3, imagePaths);
        }
 
        String htmlContent = entity.getIconUrl();
        if (htmlContent != null) {
            stmt.bindString(4, htmlContent);
        }
 
        String screenshot = entity.getColor();
        if (screenshot != null) {
            stmt.bindString(5, screenshot);
        }
 
        Boolean isPainText = entity.getVisible();
        if (isPainText != null) {
            // Stores true as 1 and false as 0, and skips null so the column stays NULL. All three
            // cases can therefore be told apart on read.
            stmt.bindLong(6, isPainText ? 1L: 0L);
        }
 
        Boolean isBlocked = entity.getMuted();
        if (isBlocked != null) {
            stmt.bindLong(7, isBlocked ? 1L: 0L);
        }
 
        // Parameter 8 (TIMESTAMP) receives the expire time as a raw long, with no unit conversion
        // here.
        Long timestamp = entity.getExpireTime();
        if (timestamp != null) {
            stmt.bindLong(8, timestamp);
        }
 
        Boolean isReaded = entity.getPinned();
        if (isReaded != null) {
            stmt.bindLong(9, isReaded ? 1L: 0L);
        }
 
        Boolean isUrl = entity.getArchived();
        if (isUrl != null) {
            stmt.bindLong(10, isUrl ? 1L: 0L);
        }
 
        // Parameter 11 (FEEDS_ID) receives getLastUpdate and parameter 12 (URL_TITLE) receives
        // getNote.
        Long feedsId = entity.getLastUpdate();
        if (feedsId != null) {
            stmt.bindLong(11, feedsId);
        }
 
        String urlTitle = entity.getNote();
        if (urlTitle != null) {
            stmt.bindString(12, urlTitle);
        }
 
        Boolean hasShared = entity.getLocked();
        if (hasShared != null) {
            stmt.bindLong(13, hasShared ? 1L: 0L);
        }
 
        Boolean hasFeeds = entity.getShared();
        if (hasFeeds != null) {
            stmt.bindLong(14, hasFeeds ? 1L: 0L);
        }
 
        // Parameter 15 is the last one. The statement's parameter count has to match the fifteen
        // columns that createTable declares.
        String customLabel = entity.getToken();
        if (customLabel != null) {
            stmt.bindString(15, customLabel);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter, but for a raw
     * SQLiteStatement. An edit to one body has to be repeated in the other, or the two write paths
     * would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemState entity) {
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getTitle();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String imagePaths = entity.getSubtitle();
        if (imagePaths != null) {
            stmt.bindString(3, imagePaths);
        }
 
        String htmlContent = entity.getIconUrl();
        if (htmlContent != null) {
            stmt.bindString(4, htmlContent);
        }
 
        String screenshot = entity.getColor();
        if (screenshot != null) {
            stmt.bindString(5, screenshot);
        }
 
        Boolean isPainText = entity.getVisible();
        if (isPainText != null) {
            stmt.bindLong(6, isPainText ? 1L: 0L);
        }
 
        Boolean isBlocked = entity.getMuted();
        if (isBlocked != null) {
            stmt.bindLong(7, isBlocked ? 1L: 0L);
        }
 
        Long timestamp = entity.getExpireTime();
        if (timestamp != null) {
            stmt.bindLong(8, timestamp);
        }
 
        Boolean isReaded = entity.getPinned();
        if (isReaded != null) {
            stmt.bindLong(9, isReaded ? 1L: 0L);
        }
 
        Boolean isUrl = entity.getArchived();
        if (isUrl != null) {
            stmt.bindLong(10, isUrl ? 1L: 0L);
        }
 
        Long feedsId = entity.getLastUpdate();
        if (feedsId != null) {
            stmt.bindLong(11, feedsId);
        }
 
        String urlTitle = entity.getNote();
        if (urlTitle != null) {
            stmt.bindString(12, urlTitle);
        }
 
        Boolean hasShared = entity.getLocked();
        if (hasShared != null) {
            stmt.bindLong(13, hasShared ? 1L: 0L);
        }
 
        Boolean hasFeeds = entity.getShared();
        if (hasFeeds != null) {
            stmt.bindLong(14, hasFeeds ? 1L: 0L);
        }
 
        String customLabel = entity.getToken();
        if (customLabel != null) {
            stmt.bindString(15, customLabel);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. A NULL _id gives null instead of whatever getLong
        // would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemState readEntity(Cursor cursor, int offset) {
        // Booleans come back as getShort(...) != 0, so a stored 1 gives true, 0 gives false and
        // NULL gives null. For example, with offset 0, IS_BLOCKED is read from index 6 and
        // CUSTOM_LABEL from index 14. The arguments follow the ItemState constructor's parameter
        // order.
        ItemState entity = new ItemState(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imagePaths
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // htmlContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // screenshot
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isPainText
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isBlocked
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // timestamp
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isReaded
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isUrl
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // feedsId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // urlTitle
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // hasShared
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // hasFeeds
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // customLabel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemState entity, int offset) {
        // Refreshes an existing entity in place. Every setter runs, so a NULL column clears its
        // field instead of keeping the old value.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The same non-zero test as in the constructor path, so a stored 2 would also read as
        // true.
        entity.setVisible(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setMuted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setExpireTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPinned(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setArchived(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setLastUpdate(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setNote(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocked(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setShared(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setToken(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ItemState entity, long rowId) {
        // Stores the new rowid in the entity. Because _id is an INTEGER PRIMARY KEY, that rowid is
        // the stored key, and later updates and deletes can find the row by it.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemState entity) {
        // Accepts a null entity and returns null, unlike hasKey, which needs a non-null argument.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemState entity) {
        // Returns false when no row id is set. That is also the case in which AUTOINCREMENT
        // chooses the id on insert.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant flag read by the greenDAO base class. ItemState has a setter for every column,
        // and the in-place readEntity uses them all.
        return true;
    }
    
}
