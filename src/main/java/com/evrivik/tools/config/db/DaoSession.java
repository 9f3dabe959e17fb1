/*
 * Holds one DAO for each entity type, Config and Token, over a single database. Each DAO gets a
 * clone of its DaoConfig with an identity scope of the requested type. Both DAOs are registered
 * with the base session under their entity class, so generic session calls can find them. clear()
 * empties both identity scopes.
 */
package com.evrivik.tools.config.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig configDaoConfig;
    private final DaoConfig tokenDaoConfig;

    private final ConfigDao configDao;
    private final TokenDao tokenDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The map must hold entries for both ConfigDao.class and TokenDao.class; for a missing
        // entry, get returns null and the clone() call below throws.
        super(db);

        // Each DaoConfig from the map is passed through clone() before use, and the identity scope is
        // set up on that result rather than on the map entry.
        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        configDao = new ConfigDao(configDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);

        registerDao(Config.class, configDao);
        registerDao(Token.class, tokenDao);
    }

    /**
     * Only drops cached entity instances from both identity scopes, so later loads build fresh
     * objects; the database rows are not touched.
     */
    public void clear() {
        configDaoConfig.getIdentityScope().clear();
        tokenDaoConfig.getIdentityScope().clear();
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

}
