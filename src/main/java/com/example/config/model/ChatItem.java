/*
 * Holds one chat message row: sender and receiver ids, the stored body string, local file paths
 * and URIs, and status flags. Equality and hashing depend on the id alone once it is set. The two
 * transient fields are left out by Java serialization, so a ChatItem passed through a Bundle or
 * Intent arrives with contentModel and daoSession null. The session reference is set only through
 * __setDaoSession.
 */
package com.example.config.model;

import java.io.Serializable;

/**
 * One chat message; greenDAO entity of table "CHAT_ITEM" (see ChatItemDao). The content column
 * holds the message body as JSON (ChatContentModel, GiftModel, ...).
 */
public class ChatItem implements Serializable {

    /**
     * Nullable; null marks an unsaved item and switches equals and hashCode to object identity.
     */
    private Long id;
    private Long contentId;
    private int chatId;
    private Long index;
    private String fromId;
    private String dbAuthorId;
    private String toId;
    private String content;
    private String local_key;
    private String localPath;
    private String translateStr;
    private String localCoverContentUri;
    private String localCoverPath;
    /**
     * Read through both getSwitchStatus and isSwitchStatus, which return the same value.
     */
    private boolean switchStatus;
    private String localContentUri;
    private int remainingMsgNum;
    private String reason;
    private String msgType;
    private long sendTime;
    private boolean latestMsg;
    private boolean read;

    /** Not stored: the parsed body of a message built on this device. */
    private transient ChatContentModel contentModel;
    /**
     * Transient, so it is null after deserialization until __setDaoSession runs again.
     */
    private transient DaoSession daoSession;

    /**
     * Leaves all references null and all primitives at false or 0, so id is null and the item
     * counts as unsaved.
     */
    public ChatItem() {
    }

    public ChatItem(Long id, Long contentId, int chatId, Long index, String fromId, String dbAuthorId,
            String toId, String content, String local_key, String localPath, String translateStr,
            String localCoverContentUri, String localCoverPath, boolean switchStatus,
            String localContentUri, int remainingMsgNum, String reason, String msgType, long sendTime,
            boolean latestMsg, boolean read) {
        this.id = id;
        this.contentId = contentId;
        this.chatId = chatId;
        this.index = index;
        this.fromId = fromId;
        this.dbAuthorId = dbAuthorId;
        this.toId = toId;
        this.content = content;
        this.local_key = local_key;
        this.localPath = localPath;
        this.translateStr = translateStr;
        this.localCoverContentUri = localCoverContentUri;
        this.localCoverPath = localCoverPath;
        this.switchStatus = switchStatus;
        this.localContentUri = localContentUri;
        this.remainingMsgNum = remainingMsgNum;
        this.reason = reason;
        this.msgType = msgType;
        this.sendTime = sendTime;
        this.latestMsg = latestMsg;
        this.read = read;
    }

    /** Called by ChatItemDao.attachEntity. */
    public void __setDaoSession(DaoSession daoSession) {
        // Only stores the reference; nothing else in this class reads it.
        this.daoSession = daoSession;
    }

    /** Two stored messages are the same message when their ids match; unsaved ones only by identity. */
    @Override
    public boolean equals(Object o) {
        // Needed for unsaved items: when id is null, this identity check is the only way equals
        // can return true.
        if (this == o) return true;
        // When this id is null, the result is false for any other object, even another unsaved
        // item with identical fields.
        if (!(o instanceof ChatItem) || id == null) return false;
        // Compares ids only: two instances loaded separately with id 7 are equal even if their
        // other fields differ.
        return id.equals(((ChatItem) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: saved items hash by id and unsaved ones by identity. Setting the id
        // changes the hash, so give an item its id before using it as a HashSet element or HashMap
        // key.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getContentId() { return contentId; }
    public void setContentId(Long contentId) { this.contentId = contentId; }
    public int getChatId() { return chatId; }
    public void setChatId(int chatId) { this.chatId = chatId; }
    public Long getIndex() { return index; }
    public void setIndex(Long index) { this.index = index; }
    public String getFromId() { return fromId; }
    public void setFromId(String fromId) { this.fromId = fromId; }
    public String getDbAuthorId() { return dbAuthorId; }
    public void setDbAuthorId(String dbAuthorId) { this.dbAuthorId = dbAuthorId; }
    public String getToId() { return toId; }
    public void setToId(String toId) { this.toId = toId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLocal_key() { return local_key; }
    public void setLocal_key(String local_key) { this.local_key = local_key; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTranslateStr() { return translateStr; }
    public void setTranslateStr(String translateStr) { this.translateStr = translateStr; }
    public String getLocalCoverContentUri() { return localCoverContentUri; }
    public void setLocalCoverContentUri(String localCoverContentUri) { this.localCoverContentUri = localCoverContentUri; }
    public String getLocalCoverPath() { return localCoverPath; }
    public void setLocalCoverPath(String localCoverPath) { this.localCoverPath = localCoverPath; }
    /**
     * Both accessors return the same field, so either name works for callers and frameworks.
     */
    public boolean getSwitchStatus() { return switchStatus; }
    public boolean isSwitchStatus() { return switchStatus; }
    public void setSwitchStatus(boolean switchStatus) { this.switchStatus = switchStatus; }
    public String getLocalContentUri() { return localContentUri; }
    public void setLocalContentUri(String localContentUri) { this.localContentUri = localContentUri; }
    public int getRemainingMsgNum() { return remainingMsgNum; }
    public void setRemainingMsgNum(int remainingMsgNum) { this.remainingMsgNum = remainingMsgNum; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public boolean getLatestMsg() { return latestMsg; }
    public void setLatestMsg(boolean latestMsg) { this.latestMsg = latestMsg; }
    public boolean getRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    /**
     * Returns null for an item rebuilt by deserialization, since the field is transient, and for
     * any item whose model was never set.
     */
    public ChatContentModel getContentModel() { return contentModel; }
    public void setContentModel(ChatContentModel contentModel) { this.contentModel = contentModel; }
}
