/*
 * Maps ChatItem entities to rows of the CHAT_ITEM SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id stored in the _id column. The static createTable and dropTable build and
 * remove the schema. The two bindValues overloads write all 21 fields of an entity into an insert
 * or update statement. The readEntity overloads and readKey turn cursor columns back into fields,
 * and updateKeyAfterInsert copies the new row id into the entity. The Properties ordinals, the
 * column order in createTable, the bind positions (ordinal plus one) and the cursor columns
 * (offset plus ordinal) all follow one shared order, so a new column must be added in the same
 * place in every one of them.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CHAT_ITEM".
*/
public class ChatItemDao extends org.greenrobot.greendao.AbstractDao<ChatItem, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable, which build their SQL from
     * literals rather than from this constant.
     */
    public static final String TABLENAME = "CHAT_ITEM";

    /**
     * Properties of entity ChatItem.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column read by readEntity relative to its offset, and Id alone
         * is the primary key, mapped to _id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property ContentId = new org.greenrobot.greendao.Property(1, Long.class, "contentId", false, "CONTENT_ID");
        /**
         * Properties with primitive types (int, long, boolean) are the columns declared NOT NULL
         * in createTable and are always bound. Long and String ones may hold NULL.
         */
        public final static org.greenrobot.greendao.Property ChatId = new org.greenrobot.greendao.Property(2, int.class, "chatId", false, "CHAT_ID");
        public final static org.greenrobot.greendao.Property Index = new org.greenrobot.greendao.Property(3, Long.class, "index", false, "INDEX");
        public final static org.greenrobot.greendao.Property FromId = new org.greenrobot.greendao.Property(4, String.class, "fromId", false, "FROM_ID");
        public final static org.greenrobot.greendao.Property DbAuthorId = new org.greenrobot.greendao.Property(5, String.class, "dbAuthorId", false, "DB_AUTHOR_ID");
        public final static org.greenrobot.greendao.Property ToId = new org.greenrobot.greendao.Property(6, String.class, "toId", false, "TO_ID");
        public final static org.greenrobot.greendao.Property Content = new org.greenrobot.greendao.Property(7, String.class, "content", false, "CONTENT");
        public final static org.greenrobot.greendao.Property Local_key = new org.greenrobot.greendao.Property(8, String.class, "local_key", false, "LOCAL_KEY");
        public final static org.greenrobot.greendao.Property LocalPath = new org.greenrobot.greendao.Property(9, String.class, "localPath", false, "LOCAL_PATH");
        public final static org.greenrobot.greendao.Property TranslateStr = new org.greenrobot.greendao.Property(10, String.class, "translateStr", false, "TRANSLATE_STR");
        public final static org.greenrobot.greendao.Property LocalCoverContentUri = new org.greenrobot.greendao.Property(11, String.class, "localCoverContentUri", false, "LOCAL_COVER_CONTENT_URI");
        public final static org.greenrobot.greendao.Property LocalCoverPath = new org.greenrobot.greendao.Property(12, String.class, "localCoverPath", false, "LOCAL_COVER_PATH");
        public final static org.greenrobot.greendao.Property SwitchStatus = new org.greenrobot.greendao.Property(13, boolean.class, "switchStatus", false, "SWITCH_STATUS");
        public final static org.greenrobot.greendao.Property LocalContentUri = new org.greenrobot.greendao.Property(14, String.class, "localContentUri", false, "LOCAL_CONTENT_URI");
        public final static org.greenrobot.greendao.Property RemainingMsgNum = new org.greenrobot.greendao.Property(15, int.class, "remainingMsgNum", false, "REMAINING_MSG_NUM");
        public final static org.greenrobot.greendao.Property Reason = new org.greenrobot.greendao.Property(16, String.class, "reason", false, "REASON");
        public final static org.greenrobot.greendao.Property MsgType = new org.greenrobot.greendao.Property(17, String.class, "msgType", false, "MSG_TYPE");
        public final static org.greenrobot.greendao.Property SendTime = new org.greenrobot.greendao.Property(18, long.class, "sendTime", false, "SEND_TIME");
        public final static org.greenrobot.greendao.Property LatestMsg = new org.greenrobot.greendao.Property(19, boolean.class, "latestMsg", false, "LATEST_MSG");
        public final static org.greenrobot.greendao.Property Read = new org.greenrobot.greendao.Property(20, boolean.class, "read", false, "READ");
    }

    /**
     * Kept so attachEntity can give every entity attached by this DAO a reference to the same
     * session.
     */
    private DaoSession daoSession;

    public ChatItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it does nothing
        // instead of failing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is double-quoted, which lets the SQL keyword INDEX serve as a column name.
        // _id declared INTEGER PRIMARY KEY makes SQLite assign a row id when a row is inserted
        // with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT_ID\" INTEGER," + // 1: contentId
                "\"CHAT_ID\" INTEGER NOT NULL ," + // 2: chatId
                "\"INDEX\" INTEGER," + // 3: index
                "\"FROM_ID\" TEXT," + // 4: fromId
                "\"DB_AUTHOR_ID\" TEXT," + // 5: dbAuthorId
                "\"TO_ID\" TEXT," + // 6: toId
                "\"CONTENT\" TEXT," + // 7: content
                "\"LOCAL_KEY\" TEXT," + // 8: local_key
                "\"LOCAL_PATH\" TEXT," + // 9: localPath
                "\"TRANSLATE_STR\" TEXT," + // 10: translateStr
                "\"LOCAL_COVER_CONTENT_URI\" TEXT," + // 11: localCoverContentUri
                "\"LOCAL_COVER_PATH\" TEXT," + // 12: localCoverPath
                "\"SWITCH_STATUS\" INTEGER NOT NULL ," + // 13: switchStatus
                "\"LOCAL_CONTENT_URI\" TEXT," + // 14: localContentUri
                "\"REMAINING_MSG_NUM\" INTEGER NOT NULL ," + // 15: remainingMsgNum
                "\"REASON\" TEXT," + // 16: reason
                "\"MSG_TYPE\" TEXT," + // 17: msgType
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 18: sendTime
                "\"LATEST_MSG\" INTEGER NOT NULL ," + // 19: latestMsg
                "\"READ\" INTEGER NOT NULL );"); // 20: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(ChatItem entity) {
        // The base class attaches first, then the entity receives the session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatItem entity) {
        // Null fields below are skipped rather than bound. Clearing first makes them NULL instead
        // of keeping values left from a previous entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, the Property ordinal plus one. A null id leaves
            // position 1 NULL, so SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(2, contentId);
        }
        // chatId is a primitive, so it is bound unconditionally to match its NOT NULL column.
        stmt.bindLong(3, entity.getChatId());
 
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(4, index);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }
 
        String dbAuthorId = entity.getDbAuthorId();
        if (dbAuthorId != null) {
            stmt.bindString(6, dbAuthorId);
        }
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(7, toId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String local_key = entity.getLocal_key();
        if (local_key != null) {
            stmt.bindString(9, local_key);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(11, translateStr);
        }
 
        String localCoverContentUri = entity.getLocalCoverContentUri();
        if (localCoverContentUri != null) {
            stmt.bindString(12, localCoverContentUri);
        }
 
        String localCoverPath = entity.getLocalCoverPath();
        if (localCoverPath != null) {
            stmt.bindString(13, localCoverPath);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(14, entity.getSwitchStatus() ? 1L: 0L);
 
        String localContentUri = entity.getLocalContentUri();
        if (localContentUri != null) {
            stmt.bindString(15, localContentUri);
        }
        stmt.bindLong(16, entity.getRemainingMsgNum());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(17, reason);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }
        stmt.bindLong(19, entity.getSendTime());
        stmt.bindLong(20, entity.getLatestMsg() ? 1L: 0L);
        // Position 21 is the last column, READ, ordinal 20.
        stmt.bindLong(21, entity.getRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatItem entity) {
        // Binds exactly as the SQLiteStatement overload does, but against greenDAO's
        // DatabaseStatement interface. Both overloads must change together when a column is added
        // or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(2, contentId);
        }
        stmt.bindLong(3, entity.getChatId());
 
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(4, index);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }
 
        String dbAuthorId = entity.getDbAuthorId();
        if (dbAuthorId != null) {
            stmt.bindString(6, dbAuthorId);
        }
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(7, toId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String local_key = entity.getLocal_key();
        if (local_key != null) {
            stmt.bindString(9, local_key);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
 
        String translateStr = entity.getTranslateStr();
        if (translateStr != null) {
            stmt.bindString(11, translateStr);
        }
 
        String localCoverContentUri = entity.getLocalCoverContentUri();
        if (localCoverContentUri != null) {
            stmt.bindString(12, localCoverContentUri);
        }
 
        String localCoverPath = entity.getLocalCoverPath();
        if (localCoverPath != null) {
            stmt.bindString(13, localCoverPath);
        }
        stmt.bindLong(14, entity.getSwitchStatus() ? 1L: 0L);
 
        String localContentUri = entity.getLocalContentUri();
        if (localContentUri != null) {
            stmt.bindString(15, localContentUri);
        }
        stmt.bindLong(16, entity.getRemainingMsgNum());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(17, reason);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }
        stmt.bindLong(19, entity.getSendTime());
        stmt.bindLong(20, entity.getLatestMsg() ? 1L: 0L);
        stmt.bindLong(21, entity.getRead() ? 1L: 0L);
    }

    @Override
    public Long getKey(ChatItem entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatItem entity) {
        // Dereferences entity directly, so it must be non-null. The result is true once an id has
        // been set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override 
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ChatItem readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and column offset+n holds
        // Property ordinal n. Nullable columns are tested with isNull and NOT NULL ones are read
        // directly. Arguments follow the Properties order. Example: with offset 0 and the value 1
        // in column 13, switchStatus becomes true.
        ChatItem entity = new ChatItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // contentId
            cursor.getInt(offset + 2), // chatId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // index
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dbAuthorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // toId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // local_key
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // localPath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // translateStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // localCoverContentUri
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // localCoverPath
            cursor.getShort(offset + 13) != 0, // switchStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // localContentUri
            cursor.getInt(offset + 15), // remainingMsgNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reason
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msgType
            cursor.getLong(offset + 18), // sendTime
            cursor.getShort(offset + 19) != 0, // latestMsg
            cursor.getShort(offset + 20) != 0 // read
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatItem entity, int offset) {
        // Overwrites every field of an existing entity in place from the same columns as the
        // constructing overload, so NULL columns also reset fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChatId(cursor.getInt(offset + 2));
        entity.setIndex(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFromId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDbAuthorId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocal_key(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocalPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTranslateStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocalCoverContentUri(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocalCoverPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSwitchStatus(cursor.getShort(offset + 13) != 0);
        entity.setLocalContentUri(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemainingMsgNum(cursor.getInt(offset + 15));
        entity.setReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsgType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSendTime(cursor.getLong(offset + 18));
        entity.setLatestMsg(cursor.getShort(offset + 19) != 0);
        entity.setRead(cursor.getShort(offset + 20) != 0);
     }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatItem entity, long rowId) {
        // Stores the row id SQLite assigned on insert and returns it as the key. For example, an
        // item inserted with a null id that lands in row 42 then reports getId() as 42.
        entity.setId(rowId);
        return rowId;
    }

}
