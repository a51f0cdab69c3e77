/*
 * Sends plain events and page shows through UmengLogger, with one instance shared by every caller.
 * logEvent passes the caller's JSON on as it is. logPageShow builds an object with the single
 * field page_url and sends it under the id show.
 */
package com.example.config.log.umeng.log;

import org.json.JSONException;
import org.json.JSONObject;

/** Page-show and plain events, sent through {@link UmengLogger}. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void logEvent(JSONObject json) {
        UmengLogger.instance.send(UmengLogger.EVENT, json);
    }

    /**
     * A null source makes put remove the key, so the event goes out with no attributes.
     */
    public void logPageShow(String source) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_url", source);
        } catch (JSONException ignored) {
            // a String value never fails
        }
        UmengLogger.instance.send(UmengLogger.SHOW, json);
    }
}
