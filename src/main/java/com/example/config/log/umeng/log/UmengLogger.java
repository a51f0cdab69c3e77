/*
 * Every call except logPageStart ends in send. send copies the top-level JSON fields into a map
 * and calls MobclickAgent.onEventObject with an event id. The click, event and show methods fix
 * that id. The task methods use the caller's string instead. send needs the context from
 * AppContextHolder and drops the event without sending it while that context is null. The static
 * getters and Companion all return the same single instance.
 */
package com.example.config.log.umeng.log;

import android.content.Context;

import com.example.config.AppContextHolder;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Analytics facade: every call becomes one Umeng event whose attributes are the JSON fields.
 * The many method names are the callers' names for four kinds of event: click, show/page,
 * plain event and task.
 */
public final class UmengLogger {
    public static final UmengLogger instance = new UmengLogger();

    /**
     * Package-private so that EventLogger and LogManager in this package send with the same ids.
     */
    static final String CLICK = "click";
    static final String SHOW = "show";
    static final String EVENT = "event";

    private UmengLogger() {
    }

    public static UmengLogger getInstance() {
        return instance;
    }

    public static UmengLogger instance() {
        return instance;
    }

    public static UmengLogger getAccessor() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public static UmengLogger getTracker() {
            return instance;
        }
    }

    /**
     * Example: {"element_name":"buy","count":2} becomes a map of element_name to "buy" and count
     * to 2, sent under the given id. A null JSON sends the event with an empty map. Nested objects
     * and arrays go in as JSONObject or JSONArray values and are not flattened.
     */
    void send(String eventId, JSONObject json) {
        Context context = AppContextHolder.getContext();
        if (context == null) return;
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                // opt never throws, and every key here comes from keys(), so each lookup finds its
                // value.
                map.put(key, json.opt(key));
            }
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }

    public void logClick(JSONObject json) { send(CLICK, json); }

    public void logClickEvent(JSONObject json) { send(CLICK, json); }

    public void trackClick(JSONObject json) { send(CLICK, json); }

    public void chatPageClick(JSONObject json) { send(CLICK, json); }

    public void logEvent(JSONObject json) { send(EVENT, json); }

    public void trackEvent(JSONObject json) { send(EVENT, json); }

    public void write(JSONObject json) { send(EVENT, json); }

    public void logPage(JSONObject json) { send(SHOW, json); }

    public void logPageView(JSONObject json) { send(SHOW, json); }

    public void logPageShow(JSONObject json) { send(SHOW, json); }

    public void pageLog(JSONObject json) { send(SHOW, json); }

    /**
     * The task string is the event id itself. Passing SensorsLogConst.Tasks.CHAT, for example,
     * sends an event with the id chat.
     */
    public void logTask(String task, JSONObject json) { send(task, json); }

    public void logTaskEvent(String task, JSONObject json) { send(task, json); }

    public void trackTask(String task, JSONObject json) { send(task, json); }

    /**
     * The only call that bypasses send, so it needs no context and takes no attributes.
     */
    public void logPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }
}
