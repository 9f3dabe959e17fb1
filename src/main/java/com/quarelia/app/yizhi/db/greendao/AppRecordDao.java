/*
 * Maps Item objects to rows of the APP_RECORD table for greenDAO: createTable declares nine
 * columns, bindValues writes an Item into them, and the two readEntity methods turn cursor rows
 * back into Items. Column order is shared by the Properties ordinals, the CREATE TABLE text, the
 * 1-based bind indexes and the 0-based cursor offsets, so adding or moving a column means changing
 * all four. The PACKAGE_NAME text column is the primary key, read from and written to Item's key.
 * Columns are fed by differently named accessors, for example IS_MODIFIED holds isRead.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.Item;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_RECORD".
*/
public class AppRecordDao extends AbstractDao<Item, String> {

    public static final String TABLENAME = "APP_RECORD";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; each ordinal is the property's
         * cursor offset and one less than its bind index.
         */
        public final static Property packageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
        public final static Property appName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property isModified = new Property(2, boolean.class, "isModified", false, "IS_MODIFIED");
        public final static Property timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property isSystem = new Property(4, boolean.class, "isSystem", false, "IS_SYSTEM");
        public final static Property hasLauncherActivity = new Property(5, boolean.class, "hasLauncherActivity", false, "HAS_LAUNCHER_ACTIVITY");
        public final static Property hasNotified = new Property(6, boolean.class, "hasNotified", false, "HAS_NOTIFIED");
        public final static Property noticeSetting = new Property(7, int.class, "noticeSetting", false, "NOTICE_SETTING");
        public final static Property defaultNoticeSetting = new Property(8, int.class, "defaultNoticeSetting", false, "DEFAULT_NOTICE_SETTING");
    }


    public AppRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false the statement fails
        // if APP_RECORD already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_RECORD\" (" + //
                "\"PACKAGE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: packageName
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"IS_MODIFIED\" INTEGER NOT NULL ," + // 2: isModified
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"IS_SYSTEM\" INTEGER NOT NULL ," + // 4: isSystem
                "\"HAS_LAUNCHER_ACTIVITY\" INTEGER NOT NULL ," + // 5: hasLauncherActivity
                "\"HAS_NOTIFIED\" INTEGER NOT NULL ," + // 6: hasNotified
                "\"NOTICE_SETTING\" INTEGER NOT NULL ," + // 7: noticeSetting
                "\"DEFAULT_NOTICE_SETTING\" INTEGER NOT NULL );"); // 8: defaultNoticeSetting
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item entity) {
        // Statements are reused across rows, and clearing resets every parameter to NULL; without
        // it a null summary would keep the previous row's APP_NAME.
        stmt.clearBindings();
        // Bound without a null check, so the key must be set before an insert or update, in line
        // with the NOT NULL primary key.
        stmt.bindString(1, entity.getKey());
 
        String appName = entity.getSummary();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
        // Booleans are stored as 1 or 0 and read back by testing the short value against 0.
        stmt.bindLong(3, entity.isRead() ? 1L : 0L);
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.isStarred() ? 1L: 0L);
        stmt.bindLong(6, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(7, entity.isPinned() ? 1L: 0L);
        stmt.bindLong(8, entity.getPriority());
        stmt.bindLong(9, entity.getPosition());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item entity) {
        // Mirrors the DatabaseStatement variant column for column; a change to one must be made in
        // the other.
        stmt.clearBindings();
        stmt.bindString(1, entity.getKey());
 
        String appName = entity.getSummary();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
        stmt.bindLong(3, entity.isRead() ? 1L : 0L);
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.isStarred() ? 1L: 0L);
        stmt.bindLong(6, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(7, entity.isPinned() ? 1L: 0L);
        stmt.bindLong(8, entity.getPriority());
        stmt.bindLong(9, entity.getPosition());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, at offset plus 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: NOTICE_SETTING at offset+7 is the eighth argument, the
        // same value the in-place variant below stores through setPriority.
        Item entity = new Item( //
            cursor.getString(offset + 0), // packageName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
            cursor.getShort(offset + 2) != 0, // isModified
            cursor.getLong(offset + 3), // timestamp
            cursor.getShort(offset + 4) != 0, // isSystem
            cursor.getShort(offset + 5) != 0, // hasLauncherActivity
            cursor.getShort(offset + 6) != 0, // hasNotified
            cursor.getInt(offset + 7), // noticeSetting
            cursor.getInt(offset + 8) // defaultNoticeSetting
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // Refills an existing Item in place, column i coming from offset+i; with offset 0,
        // DEFAULT_NOTICE_SETTING at column 8 goes to setPosition.
        entity.setKey(cursor.getString(offset + 0));
        entity.setSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRead(cursor.getShort(offset + 2) != 0);
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setStarred(cursor.getShort(offset + 4) != 0);
        entity.setHidden(cursor.getShort(offset + 5) != 0);
        entity.setPinned(cursor.getShort(offset + 6) != 0);
        entity.setPriority(cursor.getInt(offset + 7));
        entity.setPosition(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Item entity, long rowId) {
        // The key is the package name text, not the SQLite rowid, so rowId is ignored and the key
        // already on the entity is returned.
        return entity.getKey();
    }
    public String getKey(Item entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item entity) {
        // Only a null key counts as missing; an empty string counts as a key.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
