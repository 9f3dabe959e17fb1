/*
 * Maps NameTimestamp objects to rows of the COLLECT_LABEL_RECORD table through greenDAO's
 * AbstractDao. The entity's key string is the TEXT primary key LABEL, and its timestamp goes in
 * the nullable CLOUD_ID column. Writes go from the entity through bindValues into statement
 * parameters 1 and 2. Reads go from a cursor through readEntity, using the column positions given
 * by the Property ordinals. Because the key is text rather than a rowid, an insert never changes
 * it.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_LABEL_RECORD".
*/
public class CollectLabelRecordDao extends AbstractDao<NameTimestamp, String> {

    public static final String TABLENAME = "COLLECT_LABEL_RECORD";

    /**
     * Properties of entity NameTimestamp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make label the identity column. Each ordinal equals
         * the cursor column position used in readEntity, and ordinal plus one is the statement
         * parameter index used in bindValues.
         */
        public final static Property label = new Property(0, String.class, "label", true, "LABEL");
        public final static Property cloudId = new Property(1, Long.class, "cloudId", false, "CLOUD_ID");
    }


    public CollectLabelRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_LABEL_RECORD\" (" + //
                "\"LABEL\" TEXT PRIMARY KEY NOT NULL ," + // 0: label
                "\"CLOUD_ID\" INTEGER);"); // 1: cloudId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NameTimestamp entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite stores as
        // NULL. Without it, a value bound for an earlier entity on the same reused statement would
        // be written instead.
        stmt.clearBindings();
 
        String label = entity.getKey();
        if (label != null) {
            stmt.bindString(1, label);
        }
 
        // The NameTimestamp timestamp is what is stored under CLOUD_ID; a null timestamp becomes
        // SQL NULL.
        Long cloudId = entity.getTimestamp();
        if (cloudId != null) {
            stmt.bindLong(2, cloudId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NameTimestamp entity) {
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

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NameTimestamp readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset, so the same code can read a joined cursor; with
        // offset 3, label comes from column 3 and cloudId from column 4.
        NameTimestamp entity = new NameTimestamp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // label
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // cloudId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NameTimestamp entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NameTimestamp entity, long rowId) {
        // The rowid that SQLite returns is ignored, because the text key already set on the entity
        // identifies the row.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NameTimestamp entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NameTimestamp entity) {
        // Unlike getKey there is no null guard, so entity must be non-null; a null key string
        // makes this false.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
