/*
 * Builds one DAO per table from the master's configs and registers each under its entity class, so
 * the session's generic insert, load and delete calls reach the right DAO.
 */
package com.melvalia.today.fun.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final LogDataDao logDataDao;
    private final LangOffilineDao langOffilineDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each session clones the shared config so that the identity scope set on the next line
        // belongs to this session alone; get returns null, and clone throws, if DaoMaster did not
        // register LogDataDao.
        DaoConfig logDataDaoConfig = daoConfigMap.get(LogDataDao.class).clone();
        logDataDaoConfig.initIdentityScope(type);
        DaoConfig langOffilineDaoConfig = daoConfigMap.get(LangOffilineDao.class).clone();
        langOffilineDaoConfig.initIdentityScope(type);
        logDataDao = new LogDataDao(logDataDaoConfig, this);
        langOffilineDao = new LangOffilineDao(langOffilineDaoConfig, this);
        registerDao(LogData.class, logDataDao);
        registerDao(LangOffiline.class, langOffilineDao);
    }

    public LogDataDao getLogDataDao() {
        return logDataDao;
    }

    public LangOffilineDao getLangOffilineDao() {
        return langOffilineDao;
    }
}
