/*
 * Sets up the greenDAO schema for eight entity tables. The constructor registers a DaoConfig for
 * each DAO class, the static helpers create or drop every table in one pass, and newSession hands
 * the registered configs to a DaoSession. An OpenHelper subclass passes SCHEMA_VERSION to SQLite
 * and calls createAllTables when the database file is first created. Adding an entity means
 * changing the constructor, both static helpers and DaoSession together.
 */
package com.example.config.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.config.model.translate.TranslateCacheModelDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Abstract, so a concrete subclass must supply the SQLiteOpenHelper callbacks not implemented
     * here, such as onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        // Creates all tables.
        @Override
        public void onCreate(Database db) {
            // Passing false emits plain CREATE TABLE without IF NOT EXISTS, so this relies on the
            // database being new; an existing table would make the statement fail.
            DaoMaster.createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO class must be registered here. DaoSession looks up each class in daoConfigMap
     * and clones the result, so a missing entry throws NullPointerException there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AuthorCacheDao.class);
        registerDaoClass(BillingModelDao.class);
        registerDaoClass(CachedVideoModelDao.class);
        registerDaoClass(ChatContentModelDao.class);
        registerDaoClass(ChatItemDao.class);
        registerDaoClass(UserAuthorInfoDao.class);
        registerDaoClass(UserChatInfoDao.class);
        registerDaoClass(TranslateCacheModelDao.class);
    }

    /**
     * With isNotExists true each statement gets IF NOT EXISTS, so on a database that already has
     * some of the tables only the missing ones are created.
     */
    public static void createAllTables(Database db, boolean isNotExists) {
        AuthorCacheDao.createTable(db, isNotExists);
        BillingModelDao.createTable(db, isNotExists);
        CachedVideoModelDao.createTable(db, isNotExists);
        ChatContentModelDao.createTable(db, isNotExists);
        ChatItemDao.createTable(db, isNotExists);
        UserAuthorInfoDao.createTable(db, isNotExists);
        UserChatInfoDao.createTable(db, isNotExists);
        TranslateCacheModelDao.createTable(db, isNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AuthorCacheDao.dropTable(db, ifExists);
        BillingModelDao.dropTable(db, ifExists);
        CachedVideoModelDao.dropTable(db, ifExists);
        ChatContentModelDao.dropTable(db, ifExists);
        ChatItemDao.dropTable(db, ifExists);
        UserAuthorInfoDao.dropTable(db, ifExists);
        UserChatInfoDao.dropTable(db, ifExists);
        TranslateCacheModelDao.dropTable(db, ifExists);
    }

    /**
     * Uses the Session identity scope, so within the returned session loading the same row key
     * twice yields the same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Reaches SQLiteOpenHelper through OpenHelper; raising it makes Android call onUpgrade on
     * databases created with a lower version.
     */
    public static final int SCHEMA_VERSION = 26;
}
