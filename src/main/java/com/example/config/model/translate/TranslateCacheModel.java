package com.example.config.model.translate;

/**
 * A stored translation, keyed by the md5 of the original text; greenDAO entity of table
 * "TRANSLATE_CACHE_MODEL" (see TranslateCacheModelDao).
 */
public class TranslateCacheModel {
    private Long id;
    private String msgMd5;
    private String translateStr;

    public TranslateCacheModel() {
    }

    public TranslateCacheModel(Long id, String msgMd5, String translateStr) {
        this.id = id;
        this.msgMd5 = msgMd5;
        this.translateStr = translateStr;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getMsgMd5() { return msgMd5; }
    public void setMsgMd5(String msgMd5) { this.msgMd5 = msgMd5; }
    public String getTranslateStr() { return translateStr; }
    public void setTranslateStr(String translateStr) { this.translateStr = translateStr; }
}
