/*
 * Maps UserChatInfo entities to the USER_CHAT_INFO SQLite table for greenDAO. Seven list-valued
 * fields are stored as TEXT columns through ArrayListConverter instances, while the id and
 * lmLikeTime are stored as INTEGER. Writing goes through bindValues, which fills a prepared
 * statement by 1-based index. Reading goes through readEntity, which pulls columns from a cursor
 * starting at an offset. The Properties ordinals fix the column order, and createTable, both
 * bindValues methods and both readEntity methods must follow that same order.
 */
package com.example.config.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CHAT_INFO".
 */
public class UserChatInfoDao extends AbstractDao<UserChatInfo, Long> {

    /**
     * greenDAO reads this when DaoMaster registers the class, and it must match the table name
     * used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_CHAT_INFO";

    /**
     * One converter per list column; each turns an ArrayList<String> into the TEXT value stored in
     * the table and back again.
     */
    private final ArrayListConverter feDataConverter = new ArrayListConverter();
    private final ArrayListConverter translatedSwitchConverter = new ArrayListConverter();
    private final ArrayListConverter unlockType3Converter = new ArrayListConverter();
    private final ArrayListConverter unlockType2Converter = new ArrayListConverter();
    private final ArrayListConverter leDataConverter = new ArrayListConverter();
    private final ArrayListConverter likeDataConverter = new ArrayListConverter();
    private final ArrayListConverter videoDataConverter = new ArrayListConverter();

    /**
     * Properties of entity UserChatInfo.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give each property's column position: the bind index is the ordinal plus
         * 1, and the cursor index is the offset plus the ordinal. Only Id is flagged as primary
         * key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fe_data = new Property(1, String.class, "fe_data", false, "FE_DATA");
        public final static Property TranslatedSwitch = new Property(2, String.class, "translatedSwitch", false, "TRANSLATED_SWITCH");
        public final static Property UnlockType3 = new Property(3, String.class, "unlockType3", false, "UNLOCK_TYPE3");
        public final static Property UnlockType2 = new Property(4, String.class, "unlockType2", false, "UNLOCK_TYPE2");
        public final static Property Le_data = new Property(5, String.class, "le_data", false, "LE_DATA");
        public final static Property Like_data = new Property(6, String.class, "like_data", false, "LIKE_DATA");
        public final static Property Video_data = new Property(7, String.class, "video_data", false, "VIDEO_DATA");
        /**
         * Declared as Long so a missing value can stay NULL instead of becoming 0.
         */
        public final static Property LmLikeTime = new Property(8, Long.class, "lmLikeTime", false, "LM_LIKE_TIME");
    }


    public UserChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that leaves it
        // unbound gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FE_DATA\" TEXT," + // 1: fe_data
                "\"TRANSLATED_SWITCH\" TEXT," + // 2: translatedSwitch
                "\"UNLOCK_TYPE3\" TEXT," + // 3: unlockType3
                "\"UNLOCK_TYPE2\" TEXT," + // 4: unlockType2
                "\"LE_DATA\" TEXT," + // 5: le_data
                "\"LIKE_DATA\" TEXT," + // 6: like_data
                "\"VIDEO_DATA\" TEXT," + // 7: video_data
                "\"LM_LIKE_TIME\" INTEGER);"); // 8: lmLikeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserChatInfo entity) {
        // Clears parameters left from a previous entity, because a compiled statement may be
        // reused and null fields below are skipped; an unbound parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the rowid; updateKeyAfterInsert then
            // copies it back to the entity.
            stmt.bindLong(1, id);
        }
 
        ArrayList<String> fe_data = entity.getFe_data();
        if (fe_data != null) {
            // Only non-null lists reach the converter; a null list is stored as SQL NULL rather
            // than as converted text.
            stmt.bindString(2, feDataConverter.convertToDatabaseValue(fe_data));
        }
 
        ArrayList<String> translatedSwitch = entity.getTranslatedSwitch();
        if (translatedSwitch != null) {
            stmt.bindString(3, translatedSwitchConverter.convertToDatabaseValue(translatedSwitch));
        }
 
        ArrayList<String> unlockType3 = entity.getUnlockType3();
        if (unlockType3 != null) {
            stmt.bindString(4, unlockType3Converter.convertToDatabaseValue(unlockType3));
        }
 
        ArrayList<String> unlockType2 = entity.getUnlockType2();
        if (unlockType2 != null) {
            stmt.bindString(5, unlockType2Converter.convertToDatabaseValue(unlockType2));
        }
 
        ArrayList<String> le_data = entity.getLe_data();
        if (le_data != null) {
            stmt.bindString(6, leDataConverter.convertToDatabaseValue(le_data));
        }
 
        ArrayList<String> like_data = entity.getLike_data();
        if (like_data != null) {
            stmt.bindString(7, likeDataConverter.convertToDatabaseValue(like_data));
        }
 
        ArrayList<String> video_data = entity.getVideo_data();
        if (video_data != null) {
            stmt.bindString(8, videoDataConverter.convertToDatabaseValue(video_data));
        }
 
        Long lmLikeTime = entity.getLmLikeTime();
        if (lmLikeTime != null) {
            // Index 9 is ordinal 8 plus one, matching LM_LIKE_TIME, the ninth column.
            stmt.bindLong(9, lmLikeTime);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload but through greenDAO's Database wrapper; any
     * change to one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserChatInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        ArrayList<String> fe_data = entity.getFe_data();
        if (fe_data != null) {
            stmt.bindString(2, feDataConverter.convertToDatabaseValue(fe_data));
        }
 
        ArrayList<String> translatedSwitch = entity.getTranslatedSwitch();
        if (translatedSwitch != null) {
            stmt.bindString(3, translatedSwitchConverter.convertToDatabaseValue(translatedSwitch));
        }
 
        ArrayList<String> unlockType3 = entity.getUnlockType3();
        if (unlockType3 != null) {
            stmt.bindString(4, unlockType3Converter.convertToDatabaseValue(unlockType3));
        }
 
        ArrayList<String> unlockType2 = entity.getUnlockType2();
        if (unlockType2 != null) {
            stmt.bindString(5, unlockType2Converter.convertToDatabaseValue(unlockType2));
        }
 
        ArrayList<String> le_data = entity.getLe_data();
        if (le_data != null) {
            stmt.bindString(6, leDataConverter.convertToDatabaseValue(le_data));
        }
 
        ArrayList<String> like_data = entity.getLike_data();
        if (like_data != null) {
            stmt.bindString(7, likeDataConverter.convertToDatabaseValue(like_data));
        }
 
        ArrayList<String> video_data = entity.getVideo_data();
        if (video_data != null) {
            stmt.bindString(8, videoDataConverter.convertToDatabaseValue(video_data));
        }
 
        Long lmLikeTime = entity.getLmLikeTime();
        if (lmLikeTime != null) {
            stmt.bindLong(9, lmLikeTime);
        }
    }

    @Override
    public Long getKey(UserChatInfo entity) {
        if(entity != null) {
            // Null-safe: a null entity has no key and yields null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserChatInfo entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null entity; a null
        // id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh and update existing entity objects in place through
        // the setter-based readEntity below.
        return true;
    }

    @Override
    protected final Long updateKeyAfterInsert(UserChatInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert; since _id is the rowid alias this is
        // the new primary key, so an insert returning 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public UserChatInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so with offset 0, _id
        // is column 0 and LM_LIKE_TIME is column 8. isNull is checked first so NULL columns become
        // null fields instead of being read as 0 or passed to a converter. The argument order must
        // match the UserChatInfo constructor.
        UserChatInfo entity = new UserChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : feDataConverter.convertToEntityProperty(cursor.getString(offset + 1)), // fe_data
            cursor.isNull(offset + 2) ? null : translatedSwitchConverter.convertToEntityProperty(cursor.getString(offset + 2)), // translatedSwitch
            cursor.isNull(offset + 3) ? null : unlockType3Converter.convertToEntityProperty(cursor.getString(offset + 3)), // unlockType3
            cursor.isNull(offset + 4) ? null : unlockType2Converter.convertToEntityProperty(cursor.getString(offset + 4)), // unlockType2
            cursor.isNull(offset + 5) ? null : leDataConverter.convertToEntityProperty(cursor.getString(offset + 5)), // le_data
            cursor.isNull(offset + 6) ? null : likeDataConverter.convertToEntityProperty(cursor.getString(offset + 6)), // like_data
            cursor.isNull(offset + 7) ? null : videoDataConverter.convertToEntityProperty(cursor.getString(offset + 7)), // video_data
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // lmLikeTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserChatInfo entity, int offset) {
        // Overwrites every field of an existing entity; fields whose column is NULL are set to
        // null rather than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFe_data(cursor.isNull(offset + 1) ? null : feDataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setTranslatedSwitch(cursor.isNull(offset + 2) ? null : translatedSwitchConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUnlockType3(cursor.isNull(offset + 3) ? null : unlockType3Converter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setUnlockType2(cursor.isNull(offset + 4) ? null : unlockType2Converter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setLe_data(cursor.isNull(offset + 5) ? null : leDataConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setLike_data(cursor.isNull(offset + 6) ? null : likeDataConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setVideo_data(cursor.isNull(offset + 7) ? null : videoDataConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setLmLikeTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, the _id, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
