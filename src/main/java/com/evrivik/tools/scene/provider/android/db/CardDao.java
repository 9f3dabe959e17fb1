package com.evrivik.tools.scene.provider.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Card to the CARD table with the primary key taken from the _id column. TAG (schema 3) and
 * IS_READ (schema 5) are the columns SceneDatabase's migrations add to older databases.
 */
public class CardDao extends AbstractDao<Card, Long> {

    public static final String TABLENAME = "CARD";

    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable, the bind indexes minus one,
         * and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property Target = new Property(3, String.class, "target", false, "TARGET");
        public final static Property SceneName = new Property(4, String.class, "sceneName", false,
                "SCENE_NAME");
        public final static Property SceneId = new Property(5, long.class, "sceneId", false, "SCENE_ID");
        public final static Property TimeReceived = new Property(6, long.class, "timeReceived", false,
                "TIME_RECEIVED");
        public final static Property Tag = new Property(7, String.class, "tag", false, "TAG");
        public final static Property IsRead = new Property(8, boolean.class, "isRead", false, "IS_READ");
    }

    private DaoSession daoSession;

    public CardDao(DaoConfig config) {
        super(config);
    }

    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SOURCE\" TEXT," + // 2: source
                "\"TARGET\" TEXT," + // 3: target
                "\"SCENE_NAME\" TEXT," + // 4: sceneName
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 5: sceneId
                "\"TIME_RECEIVED\" INTEGER NOT NULL ," + // 6: timeReceived
                "\"TAG\" TEXT DEFAULT NULL," + // 7: tag
                "\"IS_READ\" INTEGER DEFAULT 0);"); // 8: isRead
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();

        // A null id is left unbound so SQLite assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(4, target);
        }

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(5, sceneName);
        }
        stmt.bindLong(6, entity.getSceneId());
        stmt.bindLong(7, entity.getTimeReceived());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
        stmt.bindLong(9, entity.getIsRead() ? 1L : 0L);
    }

    /** Gives every card read or saved through this DAO its session, so it can load its fields. */
    @Override
    protected void attachEntity(Card entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // IS_READ is NULL only in rows written before schema 5; those read as unread.
        Card entity = new Card(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sceneName
                cursor.getLong(offset + 5), // sceneId
                cursor.getLong(offset + 6), // timeReceived
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tag
                !cursor.isNull(offset + 8) && cursor.getShort(offset + 8) != 0 // isRead
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarget(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSceneName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSceneId(cursor.getLong(offset + 5));
        entity.setTimeReceived(cursor.getLong(offset + 6));
        entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsRead(!cursor.isNull(offset + 8) && cursor.getShort(offset + 8) != 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Card entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Card entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
