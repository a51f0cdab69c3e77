/*
 * Maps CachedVideoModel objects, which hold only an id, to the table CACHED_VIDEO_MODEL for
 * greenDAO. Each row has just the _id column, so binding sets at most parameter 1 and reading uses
 * column 0 at the given offset. When the id is null on insert, SQLite picks the row id and
 * updateKeyAfterInsert stores it on the entity.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CACHED_VIDEO_MODEL".
*/
public class CachedVideoModelDao extends org.greenrobot.greendao.AbstractDao<CachedVideoModel, Long> {

    public static final String TABLENAME = "CACHED_VIDEO_MODEL";

    public static class Properties {
        /**
         * The only property: ordinal 0, flagged as the primary key, with column name _id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    }

    public CachedVideoModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id. With ifNotExists, a table that already
        // exists is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHED_VIDEO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHED_VIDEO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CachedVideoModel entity) {
        // Clearing first leaves parameter 1 NULL when the id is null. Otherwise the reused
        // statement would still carry the id of the previous insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CachedVideoModel entity) {
        // Same as the SQLiteStatement version, for greenDAO's Database wrapper. Keep the two in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long getKey(CachedVideoModel entity) {
        // Tolerates a null entity. hasKey does not, since it calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CachedVideoModel entity) {
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update the entity itself, such as setting its key after an insert.
        return true;
    }
    
    @Override
    public CachedVideoModel readEntity(Cursor cursor, int offset) {
        // getLong returns 0 for a NULL column, so isNull is checked first to keep a missing id as
        // null.
        CachedVideoModel entity = new CachedVideoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CachedVideoModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(CachedVideoModel entity, long rowId) {
        // Stores the row id SQLite assigned, so later calls see the entity as saved. Example: with
        // the highest _id at 9, a null-id insert normally gets 10.
        entity.setId(rowId);
        return rowId;
    }

}
