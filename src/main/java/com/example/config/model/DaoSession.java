/*
 * Builds one DAO per entity for a single session. Each DaoConfig registered by DaoMaster is cloned
 * and given its own identity scope, then handed to a new DAO, and the DAO is registered under its
 * entity class. Cloning keeps the identity cache per session, so two sessions from the same
 * DaoMaster do not share cached entities and the master's configs stay untouched. Callers reach
 * the DAOs through the typed getters or through the entity-class lookup in AbstractDaoSession.
 */
package com.example.config.model;

import com.example.config.model.translate.TranslateCacheModel;
import com.example.config.model.translate.TranslateCacheModelDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig authorCacheDaoConfig;
    private final DaoConfig billingModelDaoConfig;
    private final DaoConfig cachedVideoModelDaoConfig;
    private final DaoConfig chatContentModelDaoConfig;
    private final DaoConfig chatItemDaoConfig;
    private final DaoConfig userAuthorInfoDaoConfig;
    private final DaoConfig userChatInfoDaoConfig;
    private final DaoConfig translateCacheModelDaoConfig;

    private final AuthorCacheDao authorCacheDao;
    private final BillingModelDao billingModelDao;
    private final CachedVideoModelDao cachedVideoModelDao;
    private final ChatContentModelDao chatContentModelDao;
    private final ChatItemDao chatItemDao;
    private final UserAuthorInfoDao userAuthorInfoDao;
    private final UserChatInfoDao userChatInfoDao;
    private final TranslateCacheModelDao translateCacheModelDao;

    /**
     * daoConfigMap comes from DaoMaster and must hold every DAO class used below; type decides
     * whether the DAOs cache entities by key (for example Session) or not at all (None).
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone comes before initIdentityScope so the identity scope is created on this
        // session's copy, not on the shared config stored in DaoMaster.
        authorCacheDaoConfig = daoConfigMap.get(AuthorCacheDao.class).clone();
        authorCacheDaoConfig.initIdentityScope(type);

        billingModelDaoConfig = daoConfigMap.get(BillingModelDao.class).clone();
        billingModelDaoConfig.initIdentityScope(type);

        cachedVideoModelDaoConfig = daoConfigMap.get(CachedVideoModelDao.class).clone();
        cachedVideoModelDaoConfig.initIdentityScope(type);

        chatContentModelDaoConfig = daoConfigMap.get(ChatContentModelDao.class).clone();
        chatContentModelDaoConfig.initIdentityScope(type);

        chatItemDaoConfig = daoConfigMap.get(ChatItemDao.class).clone();
        chatItemDaoConfig.initIdentityScope(type);

        userAuthorInfoDaoConfig = daoConfigMap.get(UserAuthorInfoDao.class).clone();
        userAuthorInfoDaoConfig.initIdentityScope(type);

        userChatInfoDaoConfig = daoConfigMap.get(UserChatInfoDao.class).clone();
        userChatInfoDaoConfig.initIdentityScope(type);

        translateCacheModelDaoConfig = daoConfigMap.get(TranslateCacheModelDao.class).clone();
        translateCacheModelDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config, so its identity scope is not shared with any other
        // DAO or session.
        authorCacheDao = new AuthorCacheDao(authorCacheDaoConfig, this);
        billingModelDao = new BillingModelDao(billingModelDaoConfig, this);
        cachedVideoModelDao = new CachedVideoModelDao(cachedVideoModelDaoConfig, this);
        chatContentModelDao = new ChatContentModelDao(chatContentModelDaoConfig, this);
        chatItemDao = new ChatItemDao(chatItemDaoConfig, this);
        userAuthorInfoDao = new UserAuthorInfoDao(userAuthorInfoDaoConfig, this);
        userChatInfoDao = new UserChatInfoDao(userChatInfoDaoConfig, this);
        translateCacheModelDao = new TranslateCacheModelDao(translateCacheModelDaoConfig, this);

        // Maps entity classes to DAOs so the generic insert, update, delete and load methods of
        // AbstractDaoSession can pick the right DAO from an entity's class.
        registerDao(AuthorCache.class, authorCacheDao);
        registerDao(BillingModel.class, billingModelDao);
        registerDao(CachedVideoModel.class, cachedVideoModelDao);
        registerDao(ChatContentModel.class, chatContentModelDao);
        registerDao(ChatItem.class, chatItemDao);
        registerDao(UserAuthorInfo.class, userAuthorInfoDao);
        registerDao(UserChatInfo.class, userChatInfoDao);
        registerDao(TranslateCacheModel.class, translateCacheModelDao);
    }

    /**
     * Six typed getters follow; BillingModelDao and UserAuthorInfoDao have none here and are
     * reachable through the entity-class registration above.
     */
    public AuthorCacheDao getAuthorCacheDao() {
        return authorCacheDao;
    }

    public CachedVideoModelDao getCachedVideoModelDao() {
        return cachedVideoModelDao;
    }

    public ChatContentModelDao getChatContentModelDao() {
        return chatContentModelDao;
    }

    public ChatItemDao getChatItemDao() {
        return chatItemDao;
    }

    public TranslateCacheModelDao getTranslateCacheModelDao() {
        return translateCacheModelDao;
    }

    public UserChatInfoDao getUserChatInfoDao() {
        return userChatInfoDao;
    }
}
