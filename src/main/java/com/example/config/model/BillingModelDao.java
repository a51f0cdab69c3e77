/*
 * Maps BillingModel objects, which carry only an id, to the table BILLING_MODEL for greenDAO. A
 * row is just its _id, so binding sets at most parameter 1, and reading takes column 0 at the
 * given offset. A null id on insert lets SQLite choose the row id, which is then written back to
 * the entity.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BILLING_MODEL".
*/
public class BillingModelDao extends org.greenrobot.greendao.AbstractDao<BillingModel, Long> {

    public static final String TABLENAME = "BILLING_MODEL";

    public static class Properties {
        /**
         * The only property: ordinal 0, marked as the primary key and stored as _id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    }

    public BillingModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id. With ifNotExists, an existing table is
        // kept.
        db.execSQL("CREATE TABLE " + constraint + "\"BILLING_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILLING_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BillingModel entity) {
        // The statement is cleared first so that parameter 1 is NULL for a null id. SQLite then
        // assigns a new id rather than reusing the id bound last.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillingModel entity) {
        // Mirrors the SQLiteStatement version for greenDAO's Database wrapper. The two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long getKey(BillingModel entity) {
        // A null entity gives a null key, while hasKey below reads the id directly and throws on a
        // null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillingModel entity) {
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO set the key on the entity after an insert.
        return true;
    }
    
    @Override
    public BillingModel readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null instead of turning it into 0.
        BillingModel entity = new BillingModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BillingModel entity, int offset) {
        // Overwrites the id of an existing object with the value read from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(BillingModel entity, long rowId) {
        // Writes the row id SQLite assigned back onto the entity, so hasKey reports it as stored.
        // Example: an insert with a null id into a table whose highest _id is 4 normally returns
        // 5.
        entity.setId(rowId);
        return rowId;
    }

}
