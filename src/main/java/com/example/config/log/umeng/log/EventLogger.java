/*
 * Turns show and click calls into UmengLogger events with the id show or click. The caller's JSON
 * fields become the event attributes unchanged, and one instance serves every caller.
 */
package com.example.config.log.umeng.log;

import org.json.JSONObject;

/** Show/click events, sent through {@link UmengLogger}. */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logShow(JSONObject json) {
        UmengLogger.instance.send(UmengLogger.SHOW, json);
    }

    public void logClick(JSONObject json) {
        UmengLogger.instance.send(UmengLogger.CLICK, json);
    }
}
