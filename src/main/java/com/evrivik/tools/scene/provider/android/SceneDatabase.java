package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.text.CommonUtils;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardDao;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.CardFieldDao;
import com.evrivik.tools.scene.provider.android.db.DaoMaster;
import com.evrivik.tools.scene.provider.android.db.DaoSession;
import com.evrivik.tools.scene.provider.android.db.Scene;
import com.evrivik.tools.scene.provider.android.db.SceneDao;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.scene.provider.android.db.SceneSettingDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide greenDAO access to the scene database, built once from the application context.
 */
class SceneDatabase {

    private static SceneDatabase instance;
    private transient DaoSession session;
    private DaoMaster daoMaster;

    private SceneDatabase(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DatabaseHelper(context, "gan_s_p.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        session = daoMaster.newSession();
    }

    static SceneDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SceneDatabase.class) {
                if (instance == null) {
                    instance = new SceneDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private SceneDao getSceneDao() {
        return session.getSceneDao();
    }

    private CardDao getCardDao() {
        return session.getCardDao();
    }

    private SceneSettingDao getSceneSettingDao() {
        return session.getSceneSettingDao();
    }

    private CardFieldDao getCardFieldDao() {
        return session.getCardFieldDao();
    }

    void insertScenes(List<Scene> scenes) {
        if (!CommonUtils.isEmpty(scenes)) {
            getSceneDao().insertInTx(scenes);
        }
    }

    /**
     * An empty target returns null rather than an empty list.
     */
    List<Scene> querySceneByTarget(String target) {
        return TextUtils.isEmpty(target) ? null : getSceneDao().queryBuilder()
                .where(SceneDao.Properties.Target.eq((Object) target))
                .build().list();
    }

    void deleteScenesByTarget(String target) {
        if (!TextUtils.isEmpty(target)) {
            getSceneDao().queryBuilder()
                    .where(SceneDao.Properties.Target.eq((Object) target))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    SceneSetting querySettingByName(String name) {
        return !TextUtils.isEmpty(name) ? getSceneSettingDao()
                .queryBuilder()
                .where(SceneSettingDao.Properties.SceneName.eq((Object) name))
                .build().unique() : null;
    }

    void saveSetting(SceneSetting setting) {
        if (setting != null) {
            getSceneSettingDao().insertOrReplace(setting);
        }
    }

    List<SceneSetting> querySettings() {
        QueryBuilder<SceneSetting> builder = getSceneSettingDao().queryBuilder();
        // A copy: callers add the schedule page to it, and an empty result is otherwise read-only.
        return new ArrayList<>(builder.orderAsc(SceneSettingDao.Properties.IdStart).build().list());
    }

    /**
     * Inserts only when no setting with the same scene name exists; an existing one is never
     * overwritten.
     */
    void saveSettingIfAbsent(SceneSetting sceneSetting) {
        if (null != sceneSetting) {
            SceneSetting old = querySettingByName(sceneSetting.getSceneName());
            if (null == old) {
                saveSetting(sceneSetting);
            }
        }
    }

    Card saveCard(Card card) {
        if (card != null) {
            long id = getCardDao().insertOrReplace(card);
            // The id is set only when the insert returned a positive row id.
            if (id > 0) {
                card.setId(id);
            }
        }
        return card;
    }

    void saveCardFields(List<CardField> cardFields) {
        if (cardFields != null) {
            getCardFieldDao().insertOrReplaceInTx(cardFields);
        }
    }

    List<Card> queryCards(String name, String tag) {
        QueryBuilder<Card> builder = getCardDao().queryBuilder();
        return builder.where(builder.and(CardDao.Properties.SceneName.eq((Object) name),
                CardDao.Properties.Tag.eq((Object) tag)))
                .build().forCurrentThread()
                .list();
    }

    List<Card> queryCardsSince(String tag, long ts) {
        QueryBuilder<Card> builder = getCardDao().queryBuilder();
        return builder.where(builder.and(CardDao.Properties.SceneName.eq((Object) tag),
                CardDao.Properties.TimeReceived.gt(ts)))
                .orderDesc(CardDao.Properties.TimeReceived)
                .build().forCurrentThread()
                .list();
    }

    void deleteCard(Card card) {
        if (card != null) {
            getCardDao().delete(card);
        }
    }

    Card getCard(long id) {
        return getCardDao()
                .queryBuilder()
                .where(CardDao.Properties.Id.eq(id))
                .build().unique();
    }

    void markRead(String name) {
        if (!TextUtils.isEmpty(name)) {
            // A timestamp of 0 covers every card of the scene, so every card is marked read, one
            // update at a time.
            final List<Card> cards = queryCardsSince(name, 0);
            if (cards != null) {
                for (Card c : cards) {
                    c.setIsRead(true);
                    c.update();
                }
            }
        }
    }

    List<Card> searchCards(String key) {
        if (!TextUtils.isEmpty(key)) {
            final QueryBuilder<CardField> builder =
                    getCardFieldDao().queryBuilder();
            // Matches the key as a substring of either a field name or its text; the key goes into
            // the LIKE pattern unescaped, so % and _ in it act as wildcards.
            List<CardField> fields = builder.where(
                    builder.or(
                            CardFieldDao.Properties.Name.like("%" + key + "%"),
                            CardFieldDao.Properties.Text.like("%" + key + "%"),
                            new WhereCondition[0]))
                    .build().forCurrentThread()
                    .list();
            if (!CommonUtils.isEmpty(fields)) {
                List<Card> results = new ArrayList<>();
                for (CardField f : fields) {
                    final Card card = getCard(f.getCardId());
                    // Several matching fields can belong to one card; the contains check keeps
                    // each card once, in the order first found.
                    if (!results.contains(card)) {
                        results.add(card);
                    }
                }
                return results;
            }
        }
        return null;
    }

    long countUnreadForScene(String name) {
        QueryBuilder<Card> builder = getCardDao().queryBuilder();
        return builder.where(builder.and(CardDao.Properties.SceneName.eq((Object) name),
                CardDao.Properties.IsRead.eq(false)))
                .buildCount()
                .forCurrentThread().count();
    }

    long countUnreadAll() {
        QueryBuilder<Card> builder = getCardDao().queryBuilder();
        return builder.where(CardDao.Properties.IsRead.eq(false))
                .buildCount()
                .forCurrentThread().count();
    }

    private class DatabaseHelper extends DaoMaster.OpenHelper {

        DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            super.onCreate(db);
            createTriggers(db);
        }

        private void createTriggers(SQLiteDatabase database) {
            // Deleting a card removes its fields in SQLite itself, so callers never delete fields
            // separately.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS card_deleted " +
                    "AFTER DELETE ON CARD " +
                    "BEGIN " +
                    "DELETE FROM CARD_FIELD WHERE CARD_ID = OLD._id; " +
                    "END;");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Applies each step in turn and records the version after each one, so an upgrade from
            // 3 to 6 runs steps 4, 5 and 6.
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                migrateStep(db, i);
                db.setVersion(i);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.warn(
                    "onDowngrade database from " + oldVersion + " to " + newVersion);
            // Any downgrade drops every table and rebuilds them, losing all stored scenes, cards
            // and settings.
            dropTables(db, true);
            onCreate(db);
        }

        private void migrateStep(SQLiteDatabase db, int step) {
            switch (step) {
                case 1:
                    // Step 1 rebuilds the schema from scratch, which also creates the trigger
                    // through onCreate.
                    dropTables(db, true);
                    onCreate(db);
                    break;
                case 2:
                    db.execSQL("UPDATE SCENE_SETTING SET SHOULD_SHOW=1;");
                    break;
                case 3:
                    addColumn(db, "CARD", "TAG", " TEXT DEFAULT NULL");
                    break;
                case 4:
                    createTriggers(db);
                    break;
                case 5:
                    addColumn(db, "CARD", "IS_READ", "INTEGER DEFAULT 0");
                    break;
                case 6:
                    addColumn(db, "SCENE_SETTING", "SHOW_INDEX", "INTEGER DEFAULT -1");
                    // Existing rows are set explicitly to -1 to match the column default.
                    updateRows(db, "SCENE_SETTING", new String[]{"SHOW_INDEX"}, new String[]{"-1"}, null);
                    break;
                default:
                    break;
            }
        }

        private void dropTables(SQLiteDatabase db, boolean ifExists) {
            DaoMaster.dropAllTables(db, ifExists);
        }

        private void addColumn(SQLiteDatabase db, String table, String column, String type) {
            String sql = "ALTER TABLE '" + table + "' ADD COLUMN '" + column + "' " + type + ";";
            db.execSQL(sql);
        }

        private void updateRows(SQLiteDatabase db, String table, String[] columns,
                                String[] values, String where) {
            StringBuilder setters = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                setters.append(columns[i]).append("=").append(values[i]).append(",");
            }
            // Drops the trailing comma; an empty columns array would make the length -1 and throw.
            setters.setLength(setters.length() - 1);
            String sql = "UPDATE " + table + " SET " + setters.toString();
            if (!TextUtils.isEmpty(where)) {
                sql = sql + " WHERE " + where + ";";
            } else {
                sql = sql + ";";
            }
            db.execSQL(sql);
        }
    }
}
