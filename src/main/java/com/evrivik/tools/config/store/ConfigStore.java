/*
 * Persists config rows and the auth token in a local SQLite database through DAO classes. Each
 * instance opens a writable database and one DAO session that all reads and writes go through.
 * Configs are looked up by key and tokens by numeric id.
 */
package com.evrivik.tools.config.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evrivik.tools.config.db.Config;
import com.evrivik.tools.config.db.ConfigDao;
import com.evrivik.tools.config.db.DaoMaster;
import com.evrivik.tools.config.db.DaoSession;
import com.evrivik.tools.config.db.Token;
import com.evrivik.tools.config.db.TokenDao;

/**
 * Description: 配置参数存储
 */
public class ConfigStore {
    private transient DaoSession session;
    private DaoMaster.OpenHelper helper;
    private DaoMaster daoMaster;

    public ConfigStore(Context context) {
        if (daoMaster == null) {
            helper = new DatabaseHelper(context, "gan_config.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        session = daoMaster.newSession();
    }

    public void saveConfigs(Iterable<Config> configs) {
        // Insert-or-replace in one transaction: a row whose primary key already exists is
        // overwritten, and the batch is written as a unit.
        getConfigDao().insertOrReplaceInTx(configs);
    }

    public Config findConfig(String key) {
        // A missing key gives null, which getConfigValue turns into its default value.
        return getConfigDao().queryBuilder()
                .where(ConfigDao.Properties.Key.eq(key))
                .unique();
    }

    public void saveToken(Token token) {
        getTokenDao().insertOrReplace(token);
    }

    public void deleteToken(long id) {
        getTokenDao().deleteByKey(id);
    }

    public Token findToken(long id) {
        // ConfigManager only passes id 0, so this finds its single saved token or null.
        return getTokenDao().queryBuilder()
                .where(TokenDao.Properties.Id.eq(id))
                .unique();
    }



    private class DatabaseHelper extends DaoMaster.OpenHelper {

        @SuppressWarnings("WeakerAccess")
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            super.onCreate(db);
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Steps one version at a time and records each version it reaches. For example, going
            // from 1 to 3 runs step 2 and then step 3, setting the version to 2 and then to 3.
            int version = oldVersion + 1;
            while (version <= newVersion) {
                migrateStep(db, version++);
                db.setVersion(version - 1);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A downgrade discards all tables and their data, then rebuilds the schema from
            // scratch.
            dropTables(db, true);
            onCreate(db);
        }

        private void migrateStep(SQLiteDatabase db, int version) {

        }

        private void dropTables(SQLiteDatabase db, boolean ifExists) {
            DaoMaster.dropAllTables(db, ifExists);
        }
    }

    public TokenDao getTokenDao() {
        return session.getTokenDao();
    }

    private ConfigDao getConfigDao() {
        return session.getConfigDao();
    }

}
