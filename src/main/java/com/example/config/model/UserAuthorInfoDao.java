/*
 * Maps UserAuthorInfo entities to the USER_AUTHOR_INFO SQLite table through greenDAO's
 * AbstractDao, where the only column is the Long _id primary key. createTable and dropTable manage
 * the schema, and bindValues writes the id at statement position 1. readEntity and readKey read
 * the id from the cursor column at the given offset, and updateKeyAfterInsert stores the row id
 * SQLite assigns back into the entity. Unlike ChatItemDao, it keeps no DaoSession and does not
 * override attachEntity.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER_AUTHOR_INFO".
*/
public class UserAuthorInfoDao extends org.greenrobot.greendao.AbstractDao<UserAuthorInfo, Long> {

    public static final String TABLENAME = "USER_AUTHOR_INFO";

    /**
     * Properties of entity UserAuthorInfo.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    }

    public UserAuthorInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists true turns the statement into CREATE TABLE IF NOT EXISTS, so a repeated call
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_AUTHOR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_AUTHOR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAuthorInfo entity) {
        // After clearBindings a null id leaves position 1 NULL, so the INTEGER PRIMARY KEY column
        // gets a row id chosen by SQLite on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAuthorInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long getKey(UserAuthorInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAuthorInfo entity) {
        // Needs a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserAuthorInfo readEntity(Cursor cursor, int offset) {
        // Column offset+0 is the _id column, and a NULL there gives an entity with a null id.
        UserAuthorInfo entity = new UserAuthorInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAuthorInfo entity, int offset) {
        // Overwrites the id in place, setting it to null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(UserAuthorInfo entity, long rowId) {
        // For example, an entity inserted without an id that lands in row 5 gets id 5, and 5 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

}
