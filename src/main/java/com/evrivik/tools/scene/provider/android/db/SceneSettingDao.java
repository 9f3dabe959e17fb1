/*
 * Maps SceneSetting objects to the SCENE_SETTING table through greenDAO's AbstractDao, with the
 * text SCENE_NAME column as primary key. createTable, bindValues and both readEntity methods share
 * one column order, so column n is bind slot n+1 and cursor offset n. The nullable shouldShow flag
 * is stored as 1, 0 or NULL and read back as true, false or null; every other column is NOT NULL.
 */
package com.evrivik.tools.scene.provider.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class SceneSettingDao extends AbstractDao<SceneSetting, String> {

    public static final String TABLENAME = "SCENE_SETTING";

    public static class Properties {
        /**
         * SceneName carries the primary-key flag, so loads and deletes by key take the scene name
         * string.
         */
        public final static Property SceneName = new Property(0, String.class, "sceneName", true, "SCENE_NAME");
        public final static Property SceneChineseName = new Property(1, String.class, "sceneChineseName", false, "SCENE_CHINESE_NAME");
        public final static Property IdStart = new Property(2, long.class, "idStart", false, "ID_START");
        public final static Property IdEnd = new Property(3, long.class, "idEnd", false, "ID_END");
        public final static Property ShouldShow = new Property(4, Boolean.class, "shouldShow", false, "SHOULD_SHOW");
        public final static Property ShowIndex = new Property(5, int.class, "showIndex", false, "SHOW_INDEX");
    }

    public SceneSettingDao(DaoConfig config) {
        super(config);
    }

    public SceneSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_SETTING\" (" +
                "\"SCENE_NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"SCENE_CHINESE_NAME\" TEXT NOT NULL ," +
                "\"ID_START\" INTEGER NOT NULL ," +
                "\"ID_END\" INTEGER NOT NULL ," +
                "\"SHOULD_SHOW\" INTEGER," +
                "\"SHOW_INDEX\" INTEGER NOT NULL );");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_SETTING\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, SceneSetting entity) {
        // Clearing first matters for slot 5: when shouldShow is null that slot is never bound, and
        // a cleared slot goes out as NULL instead of a value left over from an earlier entity.
        stmt.clearBindings();
        // bindString throws IllegalArgumentException on null, so sceneName and sceneChineseName
        // must be set before writing.
        stmt.bindString(1, entity.getSceneName());
        stmt.bindString(2, entity.getSceneChineseName());
        stmt.bindLong(3, entity.getIdStart());
        stmt.bindLong(4, entity.getIdEnd());

        Boolean shouldShow = entity.getShouldShow();
        if (shouldShow != null) {
            stmt.bindLong(5, shouldShow ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getShowIndex());
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SceneSetting readEntity(Cursor cursor, int offset) {
        // For shouldShow, isNull is checked first so a NULL column reads back as null rather than
        // being converted to a number; any nonzero stored value reads as true and zero as false.
        SceneSetting entity = new SceneSetting(
                cursor.getString(offset + 0), // sceneName
                cursor.getString(offset + 1), // sceneChineseName
                cursor.getLong(offset + 2), // idStart
                cursor.getLong(offset + 3), // idEnd
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // shouldShow
                cursor.getInt(offset + 5) // showIndex
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SceneSetting entity, int offset) {
        entity.setSceneName(cursor.getString(offset + 0));
        entity.setSceneChineseName(cursor.getString(offset + 1));
        entity.setIdStart(cursor.getLong(offset + 2));
        entity.setIdEnd(cursor.getLong(offset + 3));
        entity.setShouldShow(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setShowIndex(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(SceneSetting entity, long rowId) {
        // The key is the scene name the caller chose, not the SQLite row id, so rowId is ignored
        // and the entity is left unchanged.
        return entity.getSceneName();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SceneSetting entity) {
        if (entity != null) {
            return entity.getSceneName();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
