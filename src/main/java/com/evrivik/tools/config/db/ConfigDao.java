/*
 * Maps Config objects to the CONFIG SQLite table for greenDAO's AbstractDao, which calls these
 * hooks when it inserts, updates and loads rows. The static createTable and dropTable run the
 * schema SQL. bindValues copies an entity into statement parameters 1 to 3, and readKey and both
 * readEntity methods read it back from cursor columns starting at the given offset. The key is a
 * caller-chosen string, so inserting never changes it.
 */
package com.evrivik.tools.config.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ConfigDao extends AbstractDao<Config, String> {

    public static final String TABLENAME = "CONFIG";

    /**
     * Each Property's ordinal is its cursor offset and its bind index minus one; for example, Type
     * is ordinal 2, bound at index 3 and read at offset + 2.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        ;
    }

    public ConfigDao(DaoConfig config) {
        super(config);
    }

    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS "CONFIG" (...), so
        // calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," +
                "\"VALUE\" TEXT," +
                "\"TYPE\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Config entity) {
        // Bindings are cleared first because the statement is reused across entities; a null field
        // is then skipped and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        ;
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        ;
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0)) ? null : cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public Config readEntity(Cursor cursor, int offset) {		
        // Each column is null-checked before it is read, so a NULL TYPE comes back as a null
        // Integer rather than 0.
        Config entity = new Config( //
            (cursor.isNull(offset + 0)) ? null : cursor.getString(offset + 0), // key
            (cursor.isNull(offset + 1)) ? null : cursor.getString(offset + 1), // value
            (cursor.isNull(offset + 2)) ? null : cursor.getInt(offset + 2) // type
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {		
        entity.setKey((cursor.isNull(offset + 0)) ? null : cursor.getString(offset + 0));
        entity.setValue((cursor.isNull(offset + 1)) ? null : cursor.getString(offset + 1));
        entity.setType((cursor.isNull(offset + 2)) ? null : cursor.getInt(offset + 2));
    }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Config entity, long rowId) {
        // Keys are strings set by the caller, so the SQLite row id is ignored and the entity's own
        // key is returned unchanged.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Config entity) {
        if(entity != null) {
            return entity.getKey();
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
