/*
 * Maps GroupInfo objects to rows of the FEEDS_FLOW_RECORD SQLite table for greenDAO's AbstractDao,
 * which runs the queries, inserts and updates and calls back into this class for each row.
 * createTable sets the order of the fifteen columns. The Properties ordinals, the cursor offsets
 * in both readEntity methods and the 1-based parameter positions in both bindValues methods all
 * follow that order, so a column can only be added or moved by changing all of them together. The
 * Long key sits in _id; SQLite fills it on insert and updateKeyAfterInsert copies it back into the
 * entity.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.GroupInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table FEEDS_FLOW_RECORD.
*/
public class FeedsFlowRecordDao extends org.greenrobot.greendao.AbstractDao<GroupInfo, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable.
     */
    public static final String TABLENAME = "FEEDS_FLOW_RECORD";

    /**
     * Properties of entity GroupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, property name, primary-key flag and
         * column name. The ordinal is the cursor offset used in readEntity and is one less than
         * the parameter position in bindValues, so feedsId at ordinal 1 is read from offset + 1
         * and bound at position 2.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property feedsId = new Property(1, Long.class, "feedsId", false, "FEEDS_ID");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property forwardFrom = new Property(4, String.class, "forwardFrom", false, "FORWARD_FROM");
        public final static Property url = new Property(5, String.class, "url", false, "URL");
        public final static Property coverImages = new Property(6, String.class, "coverImages", false, "COVER_IMAGES");
        public final static Property likeCount = new Property(7, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property isLike = new Property(8, Boolean.class, "isLike", false, "IS_LIKE");
        /**
         * Primitive types here (long, boolean) match columns declared NOT NULL. Boxed types match
         * columns that may hold NULL, which come back as null in the entity.
         */
        public final static Property createTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property commentCount = new Property(10, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property isReaded = new Property(11, boolean.class, "isReaded", false, "IS_READED");
        public final static Property isCollected = new Property(12, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property isFromClipboardUrl = new Property(13, boolean.class, "isFromClipboardUrl", false, "IS_FROM_CLIPBOARD_URL");
        public final static Property content = new Property(14, String.class, "content", false, "CONTENT");
    }


    public FeedsFlowRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this again on an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite chooses the key when the inserted id is NULL, and it
        // never hands out a key that was already used in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDS_FLOW_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FEEDS_ID\" INTEGER," + // 1: feedsId
                "\"TITLE\" TEXT," + // 2: title
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"FORWARD_FROM\" TEXT," + // 4: forwardFrom
                "\"URL\" TEXT," + // 5: url
                "\"COVER_IMAGES\" TEXT," + // 6: coverImages
                "\"LIKE_COUNT\" INTEGER," + // 7: likeCount
                "\"IS_LIKE\" INTEGER," + // 8: isLike
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"COMMENT_COUNT\" INTEGER," + // 10: commentCount
                "\"IS_READED\" INTEGER NOT NULL ," + // 11: isReaded
                "\"IS_COLLECTED\" INTEGER NOT NULL ," + // 12: isCollected
                "\"IS_FROM_CLIPBOARD_URL\" INTEGER NOT NULL ," + // 13: isFromClipboardUrl
                "\"CONTENT\" TEXT);"); // 14: content
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(GroupInfo entity) {
        // A null entity yields a null key rather than an exception. The key is the id field, which
        // is null until it is set or written back after an insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; a null id means the
        // entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that GroupInfo instances may be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do through the setters.
        return true;
    }

    /** @inheritdoc */
    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fifteen columns starting at offset, so a row whose columns
        // begin after others in a wider cursor can still be read. Nullable columns go through
        // isNull, so NULL becomes null. Boolean columns are stored as integers and give true for
        // any non-zero value: IS_LIKE 1 gives TRUE, 0 gives FALSE and NULL gives null.
        GroupInfo entity = new GroupInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // forwardFrom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverImages
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // likeCount
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isLike
            cursor.getLong(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // commentCount
            cursor.getShort(offset + 11) != 0, // isReaded
            cursor.getShort(offset + 12) != 0, // isCollected
            cursor.getShort(offset + 13) != 0, // isFromClipboardUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        // Refills an existing entity from the same positions as the constructor call above, so
        // both methods must change together whenever the columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setForwardFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverImages(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLikeCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsLike(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        // CREATE_TIME and the three flag columns after it are NOT NULL in the table, which is why
        // they are read without an isNull check.
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setCommentCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsReaded(cursor.getShort(offset + 11) != 0);
        entity.setIsCollected(cursor.getShort(offset + 12) != 0);
        entity.setIsFromClipboardUrl(cursor.getShort(offset + 13) != 0);
        entity.setContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupInfo entity, long rowId) {
        // Receives the row id SQLite returned for the insert. If an entity was inserted with a
        // null id and SQLite returned 42, getId and getKey then give 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, the same position readEntity uses for the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        // The statement can be reused for several entities. Clearing first leaves every parameter
        // skipped below as NULL instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedsId = entity.getFeedsId();
        if (feedsId != null) {
            stmt.bindLong(2, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String forwardFrom = entity.getForwardFrom();
        if (forwardFrom != null) {
            stmt.bindString(5, forwardFrom);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String coverImages = entity.getCoverImages();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(8, likeCount);
        }
 
        Boolean isLike = entity.getIsLike();
        if (isLike != null) {
            // Booleans are stored as 1 or 0, and a null isLike leaves IS_LIKE NULL. True, false
            // and unset all survive a round trip through readEntity.
            stmt.bindLong(9, isLike ? 1L: 0L);
        }
        // createTime is a primitive long and is bound every time, matching its NOT NULL column.
        stmt.bindLong(10, entity.getCreateTime());
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(11, commentCount);
        }
        // The three primitive flags are bound every time as 1 or 0, since their columns reject
        // NULL.
        stmt.bindLong(12, entity.getIsReaded() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsCollected() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsFromClipboardUrl() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        // Same binding as the SQLiteStatement overload, but against greenDAO's own
        // DatabaseStatement type. Both must fill the same fifteen positions, so any change to one
        // has to be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedsId = entity.getFeedsId();
        if (feedsId != null) {
            stmt.bindLong(2, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String forwardFrom = entity.getForwardFrom();
        if (forwardFrom != null) {
            stmt.bindString(5, forwardFrom);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String coverImages = entity.getCoverImages();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(8, likeCount);
        }
 
        Boolean isLike = entity.getIsLike();
        if (isLike != null) {
            stmt.bindLong(9, isLike ? 1L: 0L);
        }
        stmt.bindLong(10, entity.getCreateTime());
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(11, commentCount);
        }
        stmt.bindLong(12, entity.getIsReaded() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsCollected() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsFromClipboardUrl() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
    }

}
