/*
 * Maps RowIdHolder objects to the single-column FEEDS_READ_RECORD table for greenDAO's
 * AbstractDao, where a row's only value is its own key. The property named feedsId is the _id
 * column, and the entity reads and writes it through getRowId and setRowId. Each read, bind and
 * key method handles just that column, at cursor offset 0 or parameter position 1.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.RowIdHolder;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table FEEDS_READ_RECORD.
*/
public class FeedsReadRecordDao extends org.greenrobot.greendao.AbstractDao<RowIdHolder, Long> {

    public static final String TABLENAME = "FEEDS_READ_RECORD";

    /**
     * Properties of entity RowIdHolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only column is also the primary key, so the stored value and the row key are the
         * same number.
         */
        public final static Property feedsId = new Property(0, Long.class, "feedsId", true, "_id");
    }


    public FeedsReadRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, _id is a plain INTEGER PRIMARY KEY and so an alias of the SQLite
        // rowid. A null id on insert gets a rowid from SQLite, which may reuse a value freed by
        // deleting the highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDS_READ_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: feedsId
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RowIdHolder entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RowIdHolder entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public RowIdHolder readEntity(Cursor cursor, int offset) {
        RowIdHolder entity = new RowIdHolder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // feedsId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RowIdHolder entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RowIdHolder entity, long rowId) {
        // Copies the rowid SQLite returned into the entity. It differs from what was bound only
        // when the insert bound a null id.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RowIdHolder entity) {
        // Clearing leaves parameter 1 NULL when getRowId is null, so a reused statement does not
        // carry over an earlier entity's id.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RowIdHolder entity) {
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

}
