/*
 * Persists UserInfo objects in the FEEDS_ARTICLE_RECORD table via greenDAO's AbstractDao, keyed by
 * a Long stored in _id, the table's INTEGER PRIMARY KEY. The fifteen columns follow the Property
 * ordinals. bindValues writes UserInfo getters into parameters 1 to 15 by position, and readEntity
 * reads them back at the same positions, so for example getNickName() lands in TITLE and
 * getCountry() in URL. Unlike every other column, the key is bound and read without null handling,
 * so each entity passed to bindValues must already carry a user id. The insert's rowid is copied
 * back into the entity afterwards.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FEEDS_ARTICLE_RECORD".
*/
public class FeedsArticleRecordDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "FEEDS_ARTICLE_RECORD";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * feedsId is the key, marked by the primary-key flag and ordinal 0, and stored in _id. The
         * entity exposes it through getUserId and setUserId.
         */
        public final static Property feedsId = new Property(0, Long.class, "feedsId", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property forwardFrom = new Property(3, String.class, "forwardFrom", false, "FORWARD_FROM");
        public final static Property likeCount = new Property(4, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property shareCount = new Property(5, Integer.class, "shareCount", false, "SHARE_COUNT");
        public final static Property collectCount = new Property(6, Integer.class, "collectCount", false, "COLLECT_COUNT");
        public final static Property commentCount = new Property(7, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property createTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * Boxed Boolean columns store 1, 0 or NULL, so each holds three states.
         */
        public final static Property isLiked = new Property(9, Boolean.class, "isLiked", false, "IS_LIKED");
        public final static Property isCollect = new Property(10, Boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property url = new Property(12, String.class, "url", false, "URL");
        public final static Property saveTime = new Property(13, Long.class, "saveTime", false, "SAVE_TIME");
        public final static Property videoImages = new Property(14, String.class, "videoImages", false, "VIDEO_IMAGES");
    }


    public FeedsArticleRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite rowid.
        // Because bindValues always binds it, SQLite stores the given value and never generates
        // one, and a plain insert with an existing id fails on the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDS_ARTICLE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: feedsId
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
                "\"VIDEO_IMAGES\" TEXT);"); // 14: videoImages
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first makes each skipped null field NULL, rather than a value left on the
        // reused statement.
        stmt.clearBindings();
        // This is bound without a null guard because the value is unboxed for bindLong, so a null
        // user id throws here instead of reaching SQLite.
        stmt.bindLong(1, entity.getUserId());
 
        // Pairing is positional: getNickName() fills TITLE (2), getSignature() fills SUMMARY (3)
        // and getAvatar() fills FORWARD_FROM (4).
        String title = entity.getNickName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String summary = entity.getSignature();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String forwardFrom = entity.getAvatar();
        if (forwardFrom != null) {
            stmt.bindString(4, forwardFrom);
        }
 
        // Gender, level, age and score go to LIKE_COUNT, SHARE_COUNT, COLLECT_COUNT and
        // COMMENT_COUNT (parameters 5 to 8) as longs, and a null value stays NULL.
        Integer likeCount = entity.getGender();
        if (likeCount != null) {
            stmt.bindLong(5, likeCount);
        }
 
        Integer shareCount = entity.getLevel();
        if (shareCount != null) {
            stmt.bindLong(6, shareCount);
        }
 
        Integer collectCount = entity.getAge();
        if (collectCount != null) {
            stmt.bindLong(7, collectCount);
        }
 
        Integer commentCount = entity.getScore();
        if (commentCount != null) {
            stmt.bindLong(8, commentCount);
        }
 
        // getLastLogin() is stored in CREATE_TIME as a raw long.
        Long createTime = entity.getLastLogin();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        // isVip() and isVerified() return Boolean values, stored as 1 or 0 in IS_LIKED and
        // IS_COLLECT; a null leaves the column NULL.
        Boolean isLiked = entity.isVip();
        if (isLiked != null) {
            stmt.bindLong(10, isLiked ? 1L: 0L);
        }
 
        Boolean isCollect = entity.isVerified();
        if (isCollect != null) {
            stmt.bindLong(11, isCollect ? 1L: 0L);
        }
 
        // getCity(), getCountry(), getCreateTime() and getBio() fill CONTENT, URL, SAVE_TIME and
        // VIDEO_IMAGES (parameters 12 to 15).
        String content = entity.getCity();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String url = entity.getCountry();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        Long saveTime = entity.getCreateTime();
        if (saveTime != null) {
            stmt.bindLong(14, saveTime);
        }
 
        String videoImages = entity.getBio();
        if (videoImages != null) {
            stmt.bindString(15, videoImages);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same mapping as the DatabaseStatement overload, for a raw SQLiteStatement, so both must
        // change together. The key is again unboxed without a guard.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String title = entity.getNickName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String summary = entity.getSignature();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String forwardFrom = entity.getAvatar();
        if (forwardFrom != null) {
            stmt.bindString(4, forwardFrom);
        }
 
        Integer likeCount = entity.getGender();
        if (likeCount != null) {
            stmt.bindLong(5, likeCount);
        }
 
        Integer shareCount = entity.getLevel();
        if (shareCount != null) {
            stmt.bindLong(6, shareCount);
        }
 
        Integer collectCount = entity.getAge();
        if (collectCount != null) {
            stmt.bindLong(7, collectCount);
        }
 
        Integer commentCount = entity.getScore();
        if (commentCount != null) {
            stmt.bindLong(8, commentCount);
        }
 
        Long createTime = entity.getLastLogin();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Boolean isLiked = entity.isVip();
        if (isLiked != null) {
            stmt.bindLong(10, isLiked ? 1L: 0L);
        }
 
        Boolean isCollect = entity.isVerified();
        if (isCollect != null) {
            stmt.bindLong(11, isCollect ? 1L: 0L);
        }
 
        String content = entity.getCity();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String url = entity.getCountry();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        Long saveTime = entity.getCreateTime();
        if (saveTime != null) {
            stmt.bindLong(14, saveTime);
        }
 
        String videoImages = entity.getBio();
        if (videoImages != null) {
            stmt.bindString(15, videoImages);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because _id is NOT NULL, so the key read from a row is never
        // null.
        return cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor argument order must track column order. With offset 0 the user id comes from
        // column 0 and the bio from column 14.
        UserInfo entity = new UserInfo( //
            cursor.getLong(offset + 0), // feedsId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // summary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // forwardFrom
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // likeCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // shareCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // collectCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // commentCount
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isLiked
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isCollect
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // url
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // saveTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // videoImages
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refreshes an existing object in place using the same positions as the constructor path.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSignature(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAge(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLastLogin(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // A stored non-zero value reads as true, 0 as false and NULL as null, mirroring how
        // bindValues wrote it.
        entity.setVip(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setVerified(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCountry(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setBio(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // For this rowid-aliased key, the returned rowid equals the bound user id, so the
        // write-back leaves, say, 42 as 42.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // entity must be non-null. A null user id makes this false, and bindValues cannot bind
        // such an entity anyway.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
