/*
 * Persists ArticleInfo objects in the COLLECT_RECORD table via greenDAO's AbstractDao, keyed by an
 * autoincrementing Long _id. createTable defines sixteen columns in the same order as the Property
 * ordinals. bindValues writes entity getters into parameters 1 to 16 in that order, and both
 * readEntity methods read them back by the same positions, one through the constructor and one
 * through the setters. Getter-to-column pairing is fixed by position, not name; for example,
 * getAuthor() fills SUMMARY and getLink() fills COVER_IMAGES. After an insert,
 * updateKeyAfterInsert copies SQLite's rowid into the entity, so a new object gets its id from the
 * database.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.ArticleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_RECORD".
*/
public class CollectRecordDao extends AbstractDao<ArticleInfo, Long> {

    public static final String TABLENAME = "COLLECT_RECORD";

    /**
     * Properties of entity ArticleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the key column; ordinal 0 puts it first in every cursor read and makes it
         * parameter 1 in every bind.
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
        public final static Property commentCount = new Property(9, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property createTime = new Property(10, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property collectTime = new Property(11, Long.class, "collectTime", false, "COLLECT_TIME");
        public final static Property customLabel = new Property(12, String.class, "customLabel", false, "CUSTOM_LABEL");
        /**
         * The primitive boolean type, unlike the boxed Boolean of isLike, matches the NOT NULL
         * column, so this flag is always written and read without a null check.
         */
        public final static Property isFromClipboardUrl = new Property(13, boolean.class, "isFromClipboardUrl", false, "IS_FROM_CLIPBOARD_URL");
        public final static Property uploadFlags = new Property(14, String.class, "uploadFlags", false, "UPLOAD_FLAGS");
        public final static Property content = new Property(15, String.class, "content", false, "CONTENT");
    }


    public CollectRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite choose a new _id when none is bound, one above the largest id
        // the table has ever used, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FEEDS_ID\" INTEGER," + // 1: feedsId
                "\"TITLE\" TEXT," + // 2: title
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"FORWARD_FROM\" TEXT," + // 4: forwardFrom
                "\"URL\" TEXT," + // 5: url
                "\"COVER_IMAGES\" TEXT," + // 6: coverImages
                "\"LIKE_COUNT\" INTEGER," + // 7: likeCount
                "\"IS_LIKE\" INTEGER," + // 8: isLike
                "\"COMMENT_COUNT\" INTEGER," + // 9: commentCount
                "\"CREATE_TIME\" INTEGER," + // 10: createTime
                "\"COLLECT_TIME\" INTEGER," + // 11: collectTime
                "\"CUSTOM_LABEL\" TEXT," + // 12: customLabel
                "\"IS_FROM_CLIPBOARD_URL\" INTEGER NOT NULL ," + // 13: isFromClipboardUrl
                "\"UPLOAD_FLAGS\" TEXT," + // 14: uploadFlags
                "\"CONTENT\" TEXT);"); // 15: content
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleInfo entity) {
        // Clearing first lets a null field stay unbound, which SQLite stores as NULL, rather than
        // keeping a value left on the reused statement by the previous entity.
        stmt.clearBindings();
 
        // A null row id leaves _id unbound, so an insert gets a generated key. A set id is written
        // as is, which lets insertOrReplace target that existing row.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedsId = entity.getFeedId();
        if (feedsId != null) {
            stmt.bindLong(2, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // Values pair with columns by parameter index only. getAuthor() fills SUMMARY (4),
        // getSummary() fills FORWARD_FROM (5), getCoverUrl() fills URL (6) and getLink() fills
        // COVER_IMAGES (7). readEntity uses the same positions, so each value returns to the field
        // it came from.
        String summary = entity.getAuthor();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String forwardFrom = entity.getSummary();
        if (forwardFrom != null) {
            stmt.bindString(5, forwardFrom);
        }
 
        String url = entity.getCoverUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String coverImages = entity.getLink();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(8, likeCount);
        }
 
        // Booleans are stored as 1 or 0, and a null Boolean stays NULL, so the IS_LIKE column
        // holds three states.
        Boolean isLike = entity.getStarred();
        if (isLike != null) {
            stmt.bindLong(9, isLike ? 1L: 0L);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(10, commentCount);
        }
 
        // Times are stored as raw longs with no conversion: getPublishTime() goes to CREATE_TIME
        // and getUpdateTime() to COLLECT_TIME.
        Long createTime = entity.getPublishTime();
        if (createTime != null) {
            stmt.bindLong(11, createTime);
        }
 
        Long collectTime = entity.getUpdateTime();
        if (collectTime != null) {
            stmt.bindLong(12, collectTime);
        }
 
        String customLabel = entity.getTags();
        if (customLabel != null) {
            stmt.bindString(13, customLabel);
        }
        // isRead() is bound unconditionally as 1 or 0 because IS_FROM_CLIPBOARD_URL is NOT NULL,
        // so every insert meets that constraint.
        stmt.bindLong(14, entity.isRead() ? 1L: 0L);
 
        // getCategory() fills UPLOAD_FLAGS, and getTags() above fills CUSTOM_LABEL.
        String uploadFlags = entity.getCategory();
        if (uploadFlags != null) {
            stmt.bindString(15, uploadFlags);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleInfo entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. A
        // change to one must be made to the other, or the two write paths will store different
        // columns.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedsId = entity.getFeedId();
        if (feedsId != null) {
            stmt.bindLong(2, feedsId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getAuthor();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String forwardFrom = entity.getSummary();
        if (forwardFrom != null) {
            stmt.bindString(5, forwardFrom);
        }
 
        String url = entity.getCoverUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String coverImages = entity.getLink();
        if (coverImages != null) {
            stmt.bindString(7, coverImages);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(8, likeCount);
        }
 
        Boolean isLike = entity.getStarred();
        if (isLike != null) {
            stmt.bindLong(9, isLike ? 1L: 0L);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(10, commentCount);
        }
 
        Long createTime = entity.getPublishTime();
        if (createTime != null) {
            stmt.bindLong(11, createTime);
        }
 
        Long collectTime = entity.getUpdateTime();
        if (collectTime != null) {
            stmt.bindLong(12, collectTime);
        }
 
        String customLabel = entity.getTags();
        if (customLabel != null) {
            stmt.bindString(13, customLabel);
        }
        stmt.bindLong(14, entity.isRead() ? 1L: 0L);
 
        String uploadFlags = entity.getCategory();
        if (uploadFlags != null) {
            stmt.bindString(15, uploadFlags);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArticleInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and the constructor's parameter order must match it,
        // since nothing by name catches a shift. With offset 2, _id is read from column 2 and
        // content from column 17.
        ArticleInfo entity = new ArticleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // forwardFrom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverImages
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // likeCount
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isLike
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // commentCount
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // collectTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // customLabel
            cursor.getShort(offset + 13) != 0, // isFromClipboardUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uploadFlags
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleInfo entity, int offset) {
        // Refreshes an existing object in place with the same positions and null handling as the
        // constructor path, so a reloaded entity keeps its identity.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLikeCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // Any stored non-zero value reads as true, so 1 becomes true and 0 false, while NULL gives
        // null.
        entity.setStarred(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setCommentCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPublishTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTags(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // There is no isNull check because the NOT NULL column always holds a value.
        entity.setRead(cursor.getShort(offset + 13) != 0);
        entity.setCategory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ArticleInfo entity, long rowId) {
        // The returned rowid equals _id, since an INTEGER PRIMARY KEY column aliases the rowid.
        // Writing it back means a newly inserted object with a null id now holds, say, 8, and can
        // then be updated or deleted by key.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleInfo entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleInfo entity) {
        // Unlike getKey, entity must be non-null here; a null row id means the object has not been
        // given a key yet.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
