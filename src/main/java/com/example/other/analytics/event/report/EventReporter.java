package com.example.other.analytics.event.report;

import com.example.config.log.umeng.log.UmengLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an event handed to the data service (ModelDispatcher.report): its code, a number and a
 * detail text, through the app's analytics logger.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(int code, long value, String detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("event_code", code);
            json.put("event_value", value);
            json.put("event_detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UmengLogger.getInstance().trackEvent(json);
    }
}
