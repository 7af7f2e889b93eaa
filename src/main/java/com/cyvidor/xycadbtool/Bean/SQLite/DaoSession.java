/*
 * Builds one greenDAO session over a database. It clones the shared per-DAO configurations and
 * gives each clone its own identity scope of the requested type. It then creates the three DAOs on
 * those clones and registers each with its entity class. Callers fetch the DAOs through the
 * getters, and clear() drops the cached entities of all three.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig devBeanDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig shellBeanDaoConfig;

    private final DevBeanDao devBeanDao;
    private final HistoryBeanDao historyBeanDao;
    private final ShellBeanDao shellBeanDao;

    /**
     * The map must hold an entry for each of the three DAO classes; if one is missing, get returns
     * null and the clone call on it throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity-scope cache apart from other sessions built from
        // the same map.
        devBeanDaoConfig = daoConfigMap.get(DevBeanDao.class).clone();
        devBeanDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        shellBeanDaoConfig = daoConfigMap.get(ShellBeanDao.class).clone();
        shellBeanDaoConfig.initIdentityScope(type);

        devBeanDao = new DevBeanDao(devBeanDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        shellBeanDao = new ShellBeanDao(shellBeanDaoConfig, this);

        // Registration lets the base session's generic entity calls find the matching DAO from an
        // entity's class.
        registerDao(DevBean.class, devBeanDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(ShellBean.class, shellBeanDao);
    }

    /**
     * Only the in-memory entity caches are emptied. Rows in the database are untouched, and later
     * loads build fresh objects from the table.
     */
    public void clear() {
        devBeanDaoConfig.clearIdentityScope();
        historyBeanDaoConfig.clearIdentityScope();
        shellBeanDaoConfig.clearIdentityScope();
    }

    public DevBeanDao getDevBeanDao() {
        return devBeanDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public ShellBeanDao getShellBeanDao() {
        return shellBeanDao;
    }

}
