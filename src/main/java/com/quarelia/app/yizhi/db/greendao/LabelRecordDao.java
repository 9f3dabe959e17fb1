/*
 * Maps ListConfig objects to the seven-column LABEL_RECORD table for greenDAO's AbstractDao. The
 * Properties, the CREATE TABLE text, both readEntity methods and both bindValues overloads share
 * one column order. The entity's accessor names differ from the column names, so each column must
 * go through the same pair of getter and setter in every method. The Long key is _id, reached
 * through getRowId and setRowId, and SQLite assigns it on insert when it is null.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.ListConfig;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table LABEL_RECORD.
*/
public class LabelRecordDao extends org.greenrobot.greendao.AbstractDao<ListConfig, Long> {

    public static final String TABLENAME = "LABEL_RECORD";

    /**
     * Properties of entity ListConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property groupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        /**
         * GROUP_TYPE and IS_MULTI_SELECT are the only NOT NULL columns besides the key, which is
         * why readEntity reads both without an isNull check.
         */
        public final static Property groupType = new Property(2, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property labelName = new Property(3, String.class, "labelName", false, "LABEL_NAME");
        public final static Property labelTags = new Property(4, String.class, "labelTags", false, "LABEL_TAGS");
        public final static Property coverImgUrl = new Property(5, String.class, "coverImgUrl", false, "COVER_IMG_URL");
        public final static Property isMultiSelect = new Property(6, boolean.class, "isMultiSelect", false, "IS_MULTI_SELECT");
    }


    public LabelRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means a null key on insert gets a new value from SQLite that is
        // never reused in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 2: groupType
                "\"LABEL_NAME\" TEXT," + // 3: labelName
                "\"LABEL_TAGS\" TEXT," + // 4: labelTags
                "\"COVER_IMG_URL\" TEXT," + // 5: coverImgUrl
                "\"IS_MULTI_SELECT\" INTEGER NOT NULL );"); // 6: isMultiSelect
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ListConfig entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListConfig entity) {
        // Dereferences the entity, so a non-null one is required; a null row id marks a ListConfig
        // that has not been stored.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public ListConfig readEntity(Cursor cursor, int offset) {
        // Passes values to the constructor in column order, from _id at offset + 0 to
        // IS_MULTI_SELECT at offset + 6. The flag column gives true for any non-zero value, so a
        // stored 1 gives true and 0 gives false.
        ListConfig entity = new ListConfig(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.getInt(offset + 2), // groupType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // labelTags
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverImgUrl
            cursor.getShort(offset + 6) != 0 // isMultiSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ListConfig entity, int offset) {
        // Column 1 (GROUP_NAME) goes through setGroupName, 2 (GROUP_TYPE) through setSortOrder, 3
        // through setQuery, 4 through setRawItems, 5 through setDefaultValue and 6 through
        // setExpanded; bindValues reads them back through the matching getters.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortOrder(cursor.getInt(offset + 2));
        entity.setQuery(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRawItems(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDefaultValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpanded(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ListConfig entity, long rowId) {
        // Stores the rowid SQLite assigned, for example 1 for the first insert into a newly
        // created table, so later updates and deletes by key reach that row.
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
    protected final void bindValues(SQLiteStatement stmt, ListConfig entity) {
        // Clearing first makes any skipped nullable string parameter NULL, rather than a value
        // left over from an earlier entity bound on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        // GROUP_TYPE is filled from the int getSortOrder and is bound every time because the
        // column is NOT NULL.
        stmt.bindLong(3, entity.getSortOrder());
 
        // Each local variable is named after the column it is bound to, not after the getter it
        // comes from.
        String labelName = entity.getQuery();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
 
        String labelTags = entity.getRawItems();
        if (labelTags != null) {
            stmt.bindString(5, labelTags);
        }
 
        String coverImgUrl = entity.getDefaultValue();
        if (coverImgUrl != null) {
            stmt.bindString(6, coverImgUrl);
        }
        // isExpanded is stored as 1 or 0 in IS_MULTI_SELECT, matching the getShort != 0 read in
        // readEntity.
        stmt.bindLong(7, entity.isExpanded() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ListConfig entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement type. Any change
        // to a column position or getter must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        stmt.bindLong(3, entity.getSortOrder());
 
        String labelName = entity.getQuery();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
 
        String labelTags = entity.getRawItems();
        if (labelTags != null) {
            stmt.bindString(5, labelTags);
        }
 
        String coverImgUrl = entity.getDefaultValue();
        if (coverImgUrl != null) {
            stmt.bindString(6, coverImgUrl);
        }
        stmt.bindLong(7, entity.isExpanded() ? 1L: 0L);
    }

}
