/*
 * Maps SortedLabel objects to the BIFILTER table for greenDAO, using three nullable columns and no
 * primary key. Writes go through bindValues and reads through the two readEntity methods, while
 * every key method returns null or false, so an entity never carries a key. TYPE, CHECKSUM and
 * TIMESTAMP are fed by getSortOrder, getLabel and getUpdatedAt.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.SortedLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIFILTER".
*/
public class BIFilterDao extends AbstractDao<SortedLabel, Void> {

    public static final String TABLENAME = "BIFILTER";

    /**
     * Properties of entity SortedLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property type = new Property(0, Integer.class, "type", false, "TYPE");
        public final static Property checksum = new Property(1, String.class, "checksum", false, "CHECKSUM");
        public final static Property timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
    }


    public BIFilterDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or a key constraint, so duplicate rows and all-NULL rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"BIFILTER\" (" + //
                "\"TYPE\" INTEGER," + // 0: type
                "\"CHECKSUM\" TEXT," + // 1: checksum
                "\"TIMESTAMP\" INTEGER);"); // 2: timestamp
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SortedLabel entity) {
        // After clearing, each null field is left unbound and so is stored as NULL rather than as
        // a stale value from an earlier row.
        stmt.clearBindings();
 
        Integer type = entity.getSortOrder();
        if (type != null) {
            stmt.bindLong(1, type);
        }
 
        String checksum = entity.getLabel();
        if (checksum != null) {
            stmt.bindString(2, checksum);
        }
 
        Long timestamp = entity.getUpdatedAt();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SortedLabel entity) {
        // Same bindings as the DatabaseStatement variant; keep the two in step.
        stmt.clearBindings();
 
        Integer type = entity.getSortOrder();
        if (type != null) {
            stmt.bindLong(1, type);
        }
 
        String checksum = entity.getLabel();
        if (checksum != null) {
            stmt.bindString(2, checksum);
        }
 
        Long timestamp = entity.getUpdatedAt();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key type no column identifies a row, so null is returned whatever the cursor
        // holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SortedLabel readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getInt and getLong return primitives and cannot report
        // NULL; this keeps a NULL TYPE as a null sortOrder instead of 0.
        SortedLabel entity = new SortedLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // checksum
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SortedLabel entity, int offset) {
        entity.setSortOrder(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatedAt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SortedLabel entity, long rowId) {
        // The rowId SQLite assigns on insert is discarded, so the entity is not linked to its row.
        return null;
    }
    public Void getKey(SortedLabel entity) {
        return null;
    }

    @Override
    public boolean hasKey(SortedLabel entity) {
        // The table has no primary key, so an entity never carries one.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
