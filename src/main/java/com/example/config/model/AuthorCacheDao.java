/*
 * Maps AuthorCache objects to rows of AUTHOR_CACHE for greenDAO. It creates and drops the table,
 * binds the four fields of an entity to statement parameters 1 to 4, and reads them back from a
 * cursor in the same column order. That order has to agree across Properties, createTable,
 * bindValues and both readEntity methods; a column moved in one place only puts values into the
 * wrong fields. _id is the key: when it is null on insert, SQLite picks a row id, and
 * updateKeyAfterInsert writes it back.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "AUTHOR_CACHE".
*/
public class AuthorCacheDao extends org.greenrobot.greendao.AbstractDao<AuthorCache, Long> {

    public static final String TABLENAME = "AUTHOR_CACHE";

    /**
     * Properties of entity AuthorCache.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. Its column name _id differs from the
         * field name id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property AuthorId = new org.greenrobot.greendao.Property(1, String.class, "authorId", false, "AUTHOR_ID");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(2, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property Path = new org.greenrobot.greendao.Property(3, String.class, "path", false, "PATH");
    }

    public AuthorCacheDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is kept as it is, and its columns are not checked
        // against this layout.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so a NULL bound there makes SQLite
        // assign a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTHOR_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AUTHOR_ID\" TEXT," + // 1: authorId
                "\"URL\" TEXT," + // 2: url
                "\"PATH\" TEXT);"); // 3: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTHOR_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthorCache entity) {
        // The statement is reused. A null field skips its bind, and only this clearing makes that
        // parameter NULL instead of the value left by the previous entity.
        stmt.clearBindings();
 
        // Parameters count from 1 while Properties ordinals count from 0, so property n binds to
        // parameter n + 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(2, authorId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthorCache entity) {
        // The same bindings as the SQLiteStatement version, for greenDAO's Database wrapper. The
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(2, authorId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    public Long getKey(AuthorCache entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthorCache entity) {
        // Unlike getKey, this reads the id straight off the entity, so a null entity throws.
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to change the entity in place, for example to set its key
        // after an insert.
        return true;
    }

    @Override
    public AuthorCache readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. Each column checks isNull
        // first because getLong on a NULL returns 0 rather than null.
        AuthorCache entity = new AuthorCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // authorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthorCache entity, int offset) {
        // Fills an existing object in place. Every field is overwritten, and NULL columns set the
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthorId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AuthorCache entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it lets hasKey report the entity as saved.
        // Example: with a null id and a highest _id of 7, SQLite normally assigns 8.
        entity.setId(rowId);
        return rowId;
    }

}
