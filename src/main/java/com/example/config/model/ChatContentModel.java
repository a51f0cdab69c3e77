/*
 * Holds one message body as a serializable bean with a getter and setter per field. A caller
 * either fills it through the setters after the no-argument constructor, or passes every field at
 * once, as ChatContentModelDao.readEntity does. The id stays null until the entity is inserted,
 * and ChatContentModelDao then writes the new row id back into it.
 */
package com.example.config.model;

import java.io.Serializable;

/**
 * Body of a chat message, stored as JSON in ChatItem.content; also a greenDAO entity of table
 * "CHAT_CONTENT_MODEL" (see ChatContentModelDao). duration is in milliseconds.
 */
public class ChatContentModel implements Serializable {

    /**
     * Nullable on purpose: ChatContentModelDao.hasKey treats null as "not yet stored", and
     * updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private String type;
    private String text;
    private String imageUrl;
    private String translateStr;
    /**
     * The primitive fields locked, coins and duration can never be null, so they default to false
     * and 0 and map to NOT NULL columns.
     */
    private boolean locked;
    private int coins;
    private String playUrl;
    private String link;
    private String whatsappNum;
    private int duration;
    /** Cover image of a photo or video message (the blurred preview while it is locked). */
    private String cover;

    /**
     * Leaves every reference field null and the primitives at false or 0.
     */
    public ChatContentModel() {
    }

    /**
     * The parameter order matches column indexes 0 to 11 in ChatContentModelDao, and readEntity
     * passes cursor values by position. Several parameters are Strings, so reordering here without
     * changing the DAO would silently put values into the wrong fields rather than fail to
     * compile.
     */
    public ChatContentModel(Long id, String type, String text, String imageUrl, String translateStr,
            boolean locked, int coins, String playUrl, String link, String whatsappNum, int duration,
            String cover) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.imageUrl = imageUrl;
        this.translateStr = translateStr;
        this.locked = locked;
        this.coins = coins;
        this.playUrl = playUrl;
        this.link = link;
        this.whatsappNum = whatsappNum;
        this.duration = duration;
        this.cover = cover;
    }

    public Long getId() { return id; }
    /**
     * ChatContentModelDao.updateKeyAfterInsert calls this setter after an insert.
     */
    public void setId(Long id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getTranslateStr() { return translateStr; }
    public void setTranslateStr(String translateStr) { this.translateStr = translateStr; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getWhatsappNum() { return whatsappNum; }
    public void setWhatsappNum(String whatsappNum) { this.whatsappNum = whatsappNum; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
