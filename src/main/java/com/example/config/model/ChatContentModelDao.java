/*
 * Maps ChatContentModel to one SQLite table through greenDAO's AbstractDao. Properties gives each
 * field its column index and name, and createTable and dropTable issue the DDL. bindValues writes
 * an entity into statement parameters, and readEntity rebuilds one from a cursor row. Column n,
 * Property ordinal n, bind index n+1 and cursor position offset+n must all describe the same
 * field. DaoSession builds this DAO with a cloned, session-scoped config.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CHAT_CONTENT_MODEL".
*/
public class ChatContentModelDao extends org.greenrobot.greendao.AbstractDao<ChatContentModel, Long> {

    public static final String TABLENAME = "CHAT_CONTENT_MODEL";

    /**
     * Properties of entity ChatContentModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie this property to "_id", the column readKey and
         * the key methods use.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(1, String.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Text = new org.greenrobot.greendao.Property(2, String.class, "text", false, "TEXT");
        public final static org.greenrobot.greendao.Property ImageUrl = new org.greenrobot.greendao.Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static org.greenrobot.greendao.Property TranslateStr = new org.greenrobot.greendao.Property(4, String.class, "translateStr", false, "TRANSLATE_STR");
        /**
         * A boolean property stored as an INTEGER column, 1 or 0.
         */
        public final static org.greenrobot.greendao.Property Locked = new org.greenrobot.greendao.Property(5, boolean.class, "locked", false, "LOCKED");
        public final static org.greenrobot.greendao.Property Coins = new org.greenrobot.greendao.Property(6, int.class, "coins", false, "COINS");
        public final static org.greenrobot.greendao.Property PlayUrl = new org.greenrobot.greendao.Property(7, String.class, "playUrl", false, "PLAY_URL");
        public final static org.greenrobot.greendao.Property Link = new org.greenrobot.greendao.Property(8, String.class, "link", false, "LINK");
        public final static org.greenrobot.greendao.Property WhatsappNum = new org.greenrobot.greendao.Property(9, String.class, "whatsappNum", false, "WHATSAPP_NUM");
        public final static org.greenrobot.greendao.Property Duration = new org.greenrobot.greendao.Property(10, int.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.Property Cover = new org.greenrobot.greendao.Property(11, String.class, "cover", false, "COVER");
    }

    /**
     * The config arrives already cloned and given its identity scope by DaoSession.
     */
    public ChatContentModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, running createTable on an existing table throws an SQL error
        // instead of skipping it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid, so inserting with no id gets
        // the next row id. The three primitive-backed columns are NOT NULL, and all String columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_CONTENT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TEXT\" TEXT," + // 2: text
                "\"IMAGE_URL\" TEXT," + // 3: imageUrl
                "\"TRANSLATE_STR\" TEXT," + // 4: translateStr
                "\"LOCKED\" INTEGER NOT NULL ," + // 5: locked
                "\"COINS\" INTEGER NOT NULL ," + // 6: coins
                "\"PLAY_URL\" TEXT," + // 7: playUrl
                "\"LINK\" TEXT," + // 8: link
                "\"WHATSAPP_NUM\" TEXT," + // 9: whatsappNum
                "\"DURATION\" INTEGER NOT NULL ," + // 10: duration
                "\"COVER\" TEXT);"); // 11: cover
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_CONTENT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatContentModel entity) {
        // greenDAO reuses statements, and null fields below are skipped rather than bound. Without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(5, translateStr);
        }
        // true is stored as 1 and false as 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.isLocked() ? 1L: 0L);
        // The int coin count is widened to long for binding and read back with getInt.
        stmt.bindLong(7, entity.getCoins());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(8, playUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(9, link);
        }
 
        String whatsappNum = entity.getWhatsappNum();
        if (whatsappNum != null) {
            stmt.bindString(10, whatsappNum);
        }
        // Duration is bound without unit conversion; the column holds whatever number the entity
        // carries.
        stmt.bindLong(11, entity.getDuration());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(12, cover);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, for greenDAO's database-neutral statement
     * type. Any column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatContentModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(5, translateStr);
        }
        stmt.bindLong(6, entity.isLocked() ? 1L: 0L);
        stmt.bindLong(7, entity.getCoins());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(8, playUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(9, link);
        }
 
        String whatsappNum = entity.getWhatsappNum();
        if (whatsappNum != null) {
            stmt.bindString(10, whatsappNum);
        }
        stmt.bindLong(11, entity.getDuration());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(12, cover);
        }
    }

    @Override
    public Long getKey(ChatContentModel entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatContentModel entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }

    @Override
    public ChatContentModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which may also hold other
        // columns. With offset 0, id is read from column 0 and cover from column 11.
        ChatContentModel entity = new ChatContentModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // translateStr
            cursor.getShort(offset + 5) != 0, // locked
            cursor.getInt(offset + 6), // coins
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // link
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // whatsappNum
            cursor.getInt(offset + 10), // duration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // cover
        );
        // The entity is returned detached; greenDAO handles any identity-scope caching around this
        // call.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatContentModel entity, int offset) {
        // Overwrites every field of an existing instance with the same column mapping as the
        // constructor version, so a cached object can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslateStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero stored value gives true; for example, 1 becomes true and 0 becomes false.
        entity.setLocked(cursor.getShort(offset + 5) != 0);
        entity.setCoins(cursor.getInt(offset + 6));
        entity.setPlayUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLink(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWhatsappNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDuration(cursor.getInt(offset + 10));
        entity.setCover(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so greenDAO can look up a cached instance before reading the
        // whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatContentModel entity, long rowId) {
        // Because "_id" is the rowid alias, the rowId SQLite returns is also the primary key. It
        // is written into the passed entity, so the caller's object gains its id.
        entity.setId(rowId);
        return rowId;
    }

}
