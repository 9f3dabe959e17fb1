package com.evrivik.tools.scene.provider.android.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of the scene database, each built from its own DaoConfig, and sharing
 * this session. Cards read through this session can load their fields and update themselves.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sceneDaoConfig;
    private final DaoConfig sceneSettingDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig cardFieldDaoConfig;

    private final SceneDao sceneDao;
    private final SceneSettingDao sceneSettingDao;
    private final CardDao cardDao;
    private final CardFieldDao cardFieldDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        sceneDaoConfig = daoConfigMap.get(SceneDao.class).clone();
        sceneDaoConfig.initIdentityScope(type);

        sceneSettingDaoConfig = daoConfigMap.get(SceneSettingDao.class).clone();
        sceneSettingDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        cardFieldDaoConfig = daoConfigMap.get(CardFieldDao.class).clone();
        cardFieldDaoConfig.initIdentityScope(type);

        sceneDao = new SceneDao(sceneDaoConfig, this);
        sceneSettingDao = new SceneSettingDao(sceneSettingDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        cardFieldDao = new CardFieldDao(cardFieldDaoConfig, this);

        registerDao(Scene.class, sceneDao);
        registerDao(SceneSetting.class, sceneSettingDao);
        registerDao(Card.class, cardDao);
        registerDao(CardField.class, cardFieldDao);
    }

    public SceneDao getSceneDao() {
        return sceneDao;
    }

    public SceneSettingDao getSceneSettingDao() {
        return sceneSettingDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public CardFieldDao getCardFieldDao() {
        return cardFieldDao;
    }

}
