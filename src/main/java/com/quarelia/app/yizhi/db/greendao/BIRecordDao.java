/*
 * Maps BlobRecord objects to the BIRECORD table for greenDAO, keyed by an autoincrement _id.
 * bindValues writes an entity's six fields in column order, the two readEntity methods read them
 * back, and updateKeyAfterInsert stores the new rowid on the entity so that getKey and hasKey
 * report it afterwards. Columns are fed by differently named accessors: TYPE from getVersion,
 * ENCRYPTED_AESKEY from getThumbnail, CONTENT from getPayload, TIMESTAMP from getParentId and
 * REAL_TIME_TYPE from getFlags.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.BlobRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIRECORD".
*/
public class BIRecordDao extends AbstractDao<BlobRecord, Long> {

    public static final String TABLENAME = "BIRECORD";

    /**
     * Properties of entity BlobRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary key; ordinal 0 gives its cursor offset and bind index 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property encryptedAESKey = new Property(2, byte[].class, "encryptedAESKey", false, "ENCRYPTED_AESKEY");
        public final static Property content = new Property(3, byte[].class, "content", false, "CONTENT");
        public final static Property timestamp = new Property(4, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property realTimeType = new Property(5, int.class, "realTimeType", false, "REAL_TIME_TYPE");
    }


    public BIRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a rowid larger than any used before in this table, so
        // ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BIRECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ENCRYPTED_AESKEY\" BLOB," + // 2: encryptedAESKey
                "\"CONTENT\" BLOB," + // 3: content
                "\"TIMESTAMP\" INTEGER," + // 4: timestamp
                "\"REAL_TIME_TYPE\" INTEGER NOT NULL );"); // 5: realTimeType
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlobRecord entity) {
        stmt.clearBindings();
 
        // A null rowId is left unbound, so the insert stores NULL in _id and SQLite assigns the
        // next id; a rowId that is set is written as given.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TYPE and REAL_TIME_TYPE are NOT NULL and come from int getters, so they are bound in
        // every call; the blob and timestamp columns are bound only when non-null.
        stmt.bindLong(2, entity.getVersion());
 
        byte[] encryptedAESKey = entity.getThumbnail();
        if (encryptedAESKey != null) {
            stmt.bindBlob(3, encryptedAESKey);
        }
 
        byte[] content = entity.getPayload();
        if (content != null) {
            stmt.bindBlob(4, content);
        }
 
        Long timestamp = entity.getParentId();
        if (timestamp != null) {
            stmt.bindLong(5, timestamp);
        }
        stmt.bindLong(6, entity.getFlags());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlobRecord entity) {
        // Same bindings as the DatabaseStatement variant; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());
 
        byte[] encryptedAESKey = entity.getThumbnail();
        if (encryptedAESKey != null) {
            stmt.bindBlob(3, encryptedAESKey);
        }
 
        byte[] content = entity.getPayload();
        if (content != null) {
            stmt.bindBlob(4, content);
        }
 
        Long timestamp = entity.getParentId();
        if (timestamp != null) {
            stmt.bindLong(5, timestamp);
        }
        stmt.bindLong(6, entity.getFlags());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is checked for NULL so that a missing id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlobRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and the two NOT NULL int columns are read without a null
        // check.
        BlobRecord entity = new BlobRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // encryptedAESKey
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // timestamp
            cursor.getInt(offset + 5) // realTimeType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlobRecord entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setThumbnail(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setPayload(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFlags(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlobRecord entity, long rowId) {
        // Example: inserting an entity whose rowId is null returns rowId 42, which is set on the
        // entity here, so getKey then returns 42 and hasKey returns true.
        entity.setRowId(rowId);
        return rowId;
    }
    public Long getKey(BlobRecord entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlobRecord entity) {
        // False until an id is set by the caller or by updateKeyAfterInsert.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
