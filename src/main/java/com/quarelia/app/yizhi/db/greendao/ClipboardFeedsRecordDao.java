/*
 * Maps FeedEntity objects to rows of the CLIPBOARD_FEEDS_RECORD SQLite table for greenDAO, keyed
 * by a Long row id. Writes go through one of the two bindValues overloads, which copy entity
 * getters into statement parameters. Reads go through readKey and the two readEntity methods,
 * which pull the same columns back out of a Cursor. Every path relies on one shared column order:
 * the Property ordinals, the CREATE TABLE column list, the 1-based bind indexes and the cursor
 * offsets all line up, so a column that is added or moved has to be changed in all of them
 * together. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.FeedEntity;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CLIPBOARD_FEEDS_RECORD".
*/
public class ClipboardFeedsRecordDao extends org.greenrobot.greendao.AbstractDao<FeedEntity, Long> {

    /**
     * Must equal the table name written in createTable, since both refer to the same table.
     */
    public static final String TABLENAME = "CLIPBOARD_FEEDS_RECORD";

    /**
     * Properties of entity FeedEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the fourth argument is true), held in the "_id" column. A
         * property's ordinal is its column position, so its bind index is ordinal + 1 and its
         * cursor index is offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property names differ from the getters that fill them. As bindValues shows,
         * CLIPBOARD_ID is filled from getFeedId and FEEDS_ID from getSourceId.
         */
        public final static Property ClipboardId = new Property(1, Long.class, "clipboardId", false, "CLIPBOARD_ID");
        public final static Property FeedsId = new Property(2, Long.class, "feedsId", false, "FEEDS_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * SUMMARY, FORWARD_FROM and COVER_IMAGES are filled from getAuthor, getCoverUrl and
         * getContentJson, in that order.
         */
        public final static Property Summary = new Property(4, String.class, "summary", false, "SUMMARY");
        public final static Property ForwardFrom = new Property(5, String.class, "forwardFrom", false, "FORWARD_FROM");
        public final static Property CoverImages = new Property(6, String.class, "coverImages", false, "COVER_IMAGES");
        /**
         * LIKE_COUNT and COMMENT_COUNT are Integer on the entity and INTEGER in SQLite. They are
         * bound with bindLong and read back with getInt.
         */
        public final static Property LikeCount = new Property(7, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property CommentCount = new Property(8, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
    }


    public ClipboardFeedsRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists; with true, it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" makes SQLite assign a new row id, never reused, whenever an
        // insert leaves parameter 1 unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIPBOARD_FEEDS_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLIPBOARD_ID\" INTEGER," + // 1: clipboardId
                "\"FEEDS_ID\" INTEGER," + // 2: feedsId
                "\"TITLE\" TEXT," + // 3: title
                "\"SUMMARY\" TEXT," + // 4: summary
                "\"FORWARD_FROM\" TEXT," + // 5: forwardFrom
                "\"COVER_IMAGES\" TEXT," + // 6: coverImages
                "\"LIKE_COUNT\" INTEGER," + // 7: likeCount
                "\"COMMENT_COUNT\" INTEGER," + // 8: commentCount
                "\"CREATE_TIME\" INTEGER," + // 9: createTime
                "\"URL\" TEXT);"); // 10: url
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedEntity entity) {
        // The statement is reused, and a null field below is simply not bound. Clearing first
        // makes that field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            // A null row id leaves parameter 1 NULL so that SQLite generates the key. A set id is
            // written as the key itself.
            stmt.bindLong(1, id);
        }
 
        // Parameter 2 (CLIPBOARD_ID) takes getFeedId and parameter 3 (FEEDS_ID) takes getSourceId.
        // Both are skipped when null.
        Long clipboardId = entity.getFeedId();
        if (clipboardId != null) {
            stmt.bindLong(2, clipboardId);
        }
 
        Long feedsId = entity.getSourceId();
        if (feedsId != null) {
            stmt.bindLong(3, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String summary = entity.getAuthor();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
 
        String forwardFrom = entity.getCoverUrl();
        if (forwardFrom != null) {
            stmt.bindString(6, forwardFrom);
        }
 
        String coverImages = entity.getContentJson();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            // The Integer is widened to long for binding. For example, a like count of 12 is bound
            // as 12L and read back by getInt as 12.
            stmt.bindLong(8, likeCount);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(9, commentCount);
        }
 
        Long createTime = entity.getPublishTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
 
        String url = entity.getLink();
        if (url != null) {
            stmt.bindString(11, url);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to a raw Android
     * SQLiteStatement. The two bodies must stay in step, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long clipboardId = entity.getFeedId();
        if (clipboardId != null) {
            stmt.bindLong(2, clipboardId);
        }
 
        Long feedsId = entity.getSourceId();
        if (feedsId != null) {
            stmt.bindLong(3, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String summary = entity.getAuthor();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
 
        String forwardFrom = entity.getCoverUrl();
        if (forwardFrom != null) {
            stmt.bindString(6, forwardFrom);
        }
 
        String coverImages = entity.getContentJson();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(8, likeCount);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(9, commentCount);
        }
 
        Long createTime = entity.getPublishTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
 
        String url = entity.getLink();
        if (url != null) {
            stmt.bindString(11, url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. The isNull check returns null for a NULL _id rather
        // than relying on what getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FeedEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, which lets the columns start
        // later in a wider row. For example, with offset 0, TITLE is read from index 3 and URL
        // from index 10. The argument order must match the FeedEntity constructor's parameter
        // order.
        FeedEntity entity = new FeedEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // clipboardId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feedsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // summary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // forwardFrom
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverImages
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // likeCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // commentCount
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FeedEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor. A NULL column sets its
        // field to null, so no stale value survives.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSourceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLikeCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCommentCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPublishTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FeedEntity entity, long rowId) {
        // Copies the SQLite rowid of the new row into the entity. Because _id is an INTEGER
        // PRIMARY KEY, it is that rowid, so the returned key matches the stored key.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FeedEntity entity) {
        // Accepts a null entity and returns null, unlike hasKey, which calls getRowId on its
        // argument directly and so needs a non-null entity.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedEntity entity) {
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant flag read by the greenDAO base class. FeedEntity has a setter for every column,
        // and the in-place readEntity uses them all.
        return true;
    }
    
}
