/*
 * Maps TranslateCacheModel to the SQLite table TRANSLATE_CACHE_MODEL for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity into a statement, readEntity and readKey
 * rebuild it from a cursor row, and updateKeyAfterInsert stores the new row id. Column positions
 * must agree everywhere: ordinals 0, 1, 2 in Properties, bind indexes 1, 2, 3 and cursor offsets
 * offset+0 to offset+2 all mean _id, MSG_MD5, TRANSLATE_STR in that order.
 */
package com.example.config.model.translate;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.config.model.DaoSession;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TRANSLATE_CACHE_MODEL".
*/
public class TranslateCacheModelDao extends org.greenrobot.greendao.AbstractDao<TranslateCacheModel, Long> {

    public static final String TABLENAME = "TRANSLATE_CACHE_MODEL";

    /**
     * Properties of entity TranslateCacheModel.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in column _id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property MsgMd5 = new org.greenrobot.greendao.Property(1, String.class, "msgMd5", false, "MSG_MD5");
        public final static org.greenrobot.greendao.Property TranslateStr = new org.greenrobot.greendao.Property(2, String.class, "translateStr", false, "TRANSLATE_STR");
    }

    public TranslateCacheModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATE_CACHE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_MD5\" TEXT," + // 1: msgMd5
                "\"TRANSLATE_STR\" TEXT);"); // 2: translateStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATE_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslateCacheModel entity) {
        // Clearing first matters because a statement can be reused: a null field is then left
        // unbound and stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgMd5 = entity.getMsgMd5();
        if (msgMd5 != null) {
            stmt.bindString(2, msgMd5);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(3, translateStr);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslateCacheModel entity) {
        // Same binding as the SQLiteStatement version, for greenDAO's own statement type; the two
        // must change together when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgMd5 = entity.getMsgMd5();
        if (msgMd5 != null) {
            stmt.bindString(2, msgMd5);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(3, translateStr);
        }
    }

    @Override
    public Long getKey(TranslateCacheModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TranslateCacheModel entity) {
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public TranslateCacheModel readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes null rather than a
        // default number or string.
        TranslateCacheModel entity = new TranslateCacheModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgMd5
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // translateStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TranslateCacheModel entity, int offset) {
        // Refills an existing entity in place from the same three columns, in the same order as
        // the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgMd5(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslateStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TranslateCacheModel entity, long rowId) {
        // Writes the SQLite row id back into the entity, so getKey and hasKey see it after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

}
