package com.evrivik.tools.scene.provider.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO for "gan_s_p.db": knows the SCENE, SCENE_SETTING, CARD and CARD_FIELD tables.
 * Schema version 6 is the last step of SceneDatabase's migrations (CARD.TAG came with 3,
 * CARD.IS_READ with 5 and SCENE_SETTING.SHOW_INDEX with 6), so createAllTables builds the tables
 * with all of those columns.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SceneDao.createTable(db, ifNotExists);
        SceneSettingDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        CardFieldDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SceneDao.dropTable(db, ifExists);
        SceneSettingDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        CardFieldDao.dropTable(db, ifExists);
    }

    /**
     * Creates every table on first open. Upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SceneDao.class);
        registerDaoClass(SceneSettingDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(CardFieldDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
