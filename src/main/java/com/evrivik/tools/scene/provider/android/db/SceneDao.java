/*
 * Maps Scene objects to the SCENE table through greenDAO's AbstractDao, keyed by the long row id
 * in the _id column. The Properties indexes, the column order in createTable, the slots in
 * bindValues and the cursor offsets in both readEntity methods must all agree: column n is bind
 * slot n+1 and cursor offset n. After an insert, the row id SQLite reports is written back into
 * the entity.
 */
package com.evrivik.tools.scene.provider.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class SceneDao extends AbstractDao<Scene, Long> {

    public static final String TABLENAME = "SCENE";

    /**
     * Each entry gives the column index, Java type, property name, primary-key flag and column
     * name; the index is the same position used for cursor reads.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property SceneId = new Property(1, long.class, "sceneId", false,
                "SCENE_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Content = new Property(3, String.class, "content", false,
                "CONTENT");
        public final static Property Target = new Property(4, String.class, "target", false,
                "TARGET");
        public final static Property Version = new Property(5, long.class, "version", false,
                "VERSION");
    }

    public SceneDao(DaoConfig config) {
        super(config);
    }

    public SceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table leaves it
        // untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 1: sceneId
                "\"KEY\" TEXT NOT NULL ," + // 2: key
                "\"CONTENT\" TEXT NOT NULL ," + // 3: content
                "\"TARGET\" TEXT NOT NULL ," + // 4: target
                "\"VERSION\" INTEGER NOT NULL );"); // 5: version
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Scene entity) {
        // Clears any values still bound from an earlier use of the statement before this entity's
        // values go in.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSceneId());
        // SQLiteStatement.bindString rejects null with IllegalArgumentException, so key, content
        // and target must be set before an insert or update, in line with their NOT NULL columns.
        stmt.bindString(3, entity.getKey());
        stmt.bindString(4, entity.getContent());
        stmt.bindString(5, entity.getTarget());
        stmt.bindLong(6, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read relative to the caller's offset, so
        // a Scene can be read from any position within a wider cursor row.
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Scene readEntity(Cursor cursor, int offset) {
        Scene entity = new Scene(
                cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // sceneId
                cursor.getString(offset + 2), // key
                cursor.getString(offset + 3), // content
                cursor.getString(offset + 4), // target
                cursor.getLong(offset + 5) // version
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Scene entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSceneId(cursor.getLong(offset + 1));
        entity.setKey(cursor.getString(offset + 2));
        entity.setContent(cursor.getString(offset + 3));
        entity.setTarget(cursor.getString(offset + 4));
        entity.setVersion(cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Scene entity, long rowId) {
        // Copies the SQLite row id into the entity so it holds the key the insert actually used.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Scene entity) {
        if (entity != null) {
            // Because id is a primitive long, any non-null entity yields a boxed key, and zero
            // counts as a key rather than an absent one.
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
