package com.example.config.log.umeng.log;

/** Attribute names for {@link EventLogger}: the same as {@link LogConst}. */
public final class EventKeys {
    public static final String ELEMENT_TYPE = LogConst.typeKey;
    public static final String ELEMENT_NAME = LogConst.nameKey;
    public static final String ACTION = LogConst.actionKey;

    private EventKeys() {
    }
}
