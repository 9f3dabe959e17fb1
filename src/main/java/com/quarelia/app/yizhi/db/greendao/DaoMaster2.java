/*
 * Builds and opens the schema for fifteen greenDAO tables at schema version 3. The constructor
 * registers one DaoConfig per DAO class in the inherited daoConfigMap, and each newSession call
 * hands that map to a new DaoSession2, which clones the configs for its own identity scope.
 * createAllTables runs each DAO's CREATE TABLE statement, and DevOpenHelper calls it when the
 * database is first created.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/
public class DaoMaster2 extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helper; SQLiteOpenHelper compares it with the
     * version stored in the database file to decide whether onCreate or an upgrade callback runs.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so a database that already
        // holds some tables only gains the missing ones; with false an existing table makes
        // execSQL throw.
        BIFilterDao.createTable(db, ifNotExists);
        BIRecordDao.createTable(db, ifNotExists);
        ClipboardFeedsRecordDao.createTable(db, ifNotExists);
        ClipboardLabelRecordDao.createTable(db, ifNotExists);
        ClipboardRecordDao.createTable(db, ifNotExists);
        LabelRecordDao.createTable(db, ifNotExists);
        CollectRecordDao.createTable(db, ifNotExists);
        FeedsFlowRecordDao.createTable(db, ifNotExists);
        AppRecordDao.createTable(db, ifNotExists);
        FeedsReadRecordDao.createTable(db, ifNotExists);
        NotificationWebUrlJobDao.createTable(db, ifNotExists);
        ScheduleRecordDao.createTable(db, ifNotExists);
        CollectLabelRecordDao.createTable(db, ifNotExists);
        FeedsArticleRecordDao.createTable(db, ifNotExists);
        NotificationRecordDao.createTable(db, ifNotExists);
    }
    
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster2(org.greenrobot.greendao.database.Database db) {
        // Every DAO class must be registered here, or DaoSession2 finds no config for it in
        // daoConfigMap and its clone call throws.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BIFilterDao.class);
        registerDaoClass(BIRecordDao.class);
        registerDaoClass(ClipboardFeedsRecordDao.class);
        registerDaoClass(ClipboardLabelRecordDao.class);
        registerDaoClass(ClipboardRecordDao.class);
        registerDaoClass(LabelRecordDao.class);
        registerDaoClass(CollectRecordDao.class);
        registerDaoClass(FeedsFlowRecordDao.class);
        registerDaoClass(AppRecordDao.class);
        registerDaoClass(FeedsReadRecordDao.class);
        registerDaoClass(NotificationWebUrlJobDao.class);
        registerDaoClass(ScheduleRecordDao.class);
        registerDaoClass(CollectLabelRecordDao.class);
        registerDaoClass(FeedsArticleRecordDao.class);
        registerDaoClass(NotificationRecordDao.class);
    }
    
    public DaoSession2 newSession() {
        // Session scope means that within one session, loading the same key twice returns the same
        // object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }
    
    public static abstract class DevOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate runs only for a database file that has no
            // tables yet.
            createAllTables(db, false);
        }
    }
    
}
