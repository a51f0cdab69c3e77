package com.example.config.log.umeng.log;

/** Attribute names for {@link LogManager}: the same as {@link LogConst}. */
public final class LogKeys {
    public static final String elementId = LogConst.typeKey;
    public static final String elementName = LogConst.nameKey;

    private LogKeys() {
    }
}
