/*
 * Maps KeyTimestamp objects to the two-column CLIPBOARD_LABEL_RECORD table, keyed by a label
 * string rather than a generated number. bindValues writes the key and the entity's timestamp
 * (stored in CLOUD_ID) in column order, and the readEntity methods read them back.
 * updateKeyAfterInsert leaves the key exactly as the caller supplied it.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CLIPBOARD_LABEL_RECORD".
*/
public class ClipboardLabelRecordDao extends org.greenrobot.greendao.AbstractDao<KeyTimestamp, String> {

    public static final String TABLENAME = "CLIPBOARD_LABEL_RECORD";

    /**
     * Properties of entity KeyTimestamp.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the String primary key, stored in LABEL. CLOUD_ID at ordinal 1 is filled
         * from getTimestamp and read back through setTimestamp.
         */
        public final static Property Label = new Property(0, String.class, "label", true, "LABEL");
        public final static Property CloudId = new Property(1, Long.class, "cloudId", false, "CLOUD_ID");
    }


    public ClipboardLabelRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LABEL is TEXT PRIMARY KEY NOT NULL, so each label appears at most once and SQLite
        // rejects a row that has no label.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIPBOARD_LABEL_RECORD\" (" +
                "\"LABEL\" TEXT PRIMARY KEY NOT NULL ," + // 0: label
                "\"CLOUD_ID\" INTEGER);"); // 1: cloudId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyTimestamp entity) {
        // Cleared first so that an entity with a null timestamp stores NULL rather than the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        String label = entity.getKey();
        // A null key is left unbound, and the NOT NULL constraint then makes the insert fail, so
        // the key has to be set before inserting.
        if (label != null) {
            stmt.bindString(1, label);
        }
 
        Long cloudId = entity.getTimestamp();
        if (cloudId != null) {
            stmt.bindLong(2, cloudId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyTimestamp entity) {
        stmt.clearBindings();
 
        String label = entity.getKey();
        if (label != null) {
            stmt.bindString(1, label);
        }
 
        Long cloudId = entity.getTimestamp();
        if (cloudId != null) {
            stmt.bindLong(2, cloudId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the label string as the key, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyTimestamp readEntity(Cursor cursor, int offset) {
        KeyTimestamp entity = new KeyTimestamp(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // label
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // cloudId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyTimestamp entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(KeyTimestamp entity, long rowId) {
        // The key is the label itself, so the rowid passed in is ignored and the entity is left
        // unchanged.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KeyTimestamp entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyTimestamp entity) {
        // Expects a non-null entity. It returns true only when a label is set, which is also the
        // condition an insert needs to succeed.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
