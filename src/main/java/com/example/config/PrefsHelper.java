/*
 * Every put builds one edit on prefs() and hands it to save, and every get reads prefs() directly,
 * so the store is looked up again on each call. The duplicate names (readString, setBoolean,
 * putAvatarList, and the Companion and PrefsHolder getters) all delegate to the core methods or
 * the shared instance.
 */
package com.example.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * SharedPreferences store. The default store is the app's default preferences file (the one
 * AppPrefs reads too); {@link #getInstance(String)} opens a named one. Lists are kept as JSON.
 * Puts with {@code commit = true} write synchronously, the others apply.
 */
public class PrefsHelper {

    /**
     * The shared default-store helper; its null name makes prefs() pick the default preferences
     * file.
     */
    public static final PrefsHelper instance = new PrefsHelper(null);

    private final String name;

    protected PrefsHelper(String name) {
        this.name = name;
    }

    public static PrefsHelper getInstance() {
        return instance;
    }

    /**
     * Builds a new helper on each call, but helpers with the same name still reach the same
     * preferences file through the context.
     */
    public static PrefsHelper getInstance(String name) {
        return new PrefsHelper(name);
    }

    /** Access form for callers that go through Companion. */
    public static final class Companion {
        private Companion() {
        }

        public static PrefsHelper getInstance() {
            return instance;
        }
    }

    /** Access form for callers that go through PrefsHolder. */
    public static final class PrefsHolder {
        private PrefsHolder() {
        }

        public static PrefsHelper getInstance() {
            return instance;
        }

        public static PrefsHelper newInstance() {
            return instance;
        }

        public static PrefsHelper get() {
            return instance;
        }
    }

    /**
     * Looked up on every call rather than cached, so the context is first needed at the first put
     * or get.
     */
    protected SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return name == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        // commit blocks until the write is done, and its success result is dropped here; apply
        // returns at once and writes later, though reads in this process see the new value
        // straight away.
        if (commit) editor.commit();
        else editor.apply();
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    public void putString(String key, String value, boolean commit) {
        save(prefs().edit().putString(key, value), commit);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String readString(String key) {
        return getString(key, null);
    }

    public String getStringPref(String key, String def) {
        return getString(key, def);
    }

    /** Despite its name it stores the given text (callers read it back with getStringPref). */
    public void putBooleanPref(String key, String value, boolean commit) {
        putString(key, value, commit);
    }

    public void putInt(String key, int value, boolean commit) {
        save(prefs().edit().putInt(key, value), commit);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putLong(String key, long value) {
        putLong(key, value, false);
    }

    public void putLong(String key, long value, boolean commit) {
        save(prefs().edit().putLong(key, value), commit);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        save(prefs().edit().putBoolean(key, value), commit);
    }

    public void setBoolean(String key, boolean value, boolean commit) {
        putBoolean(key, value, commit);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putList(String key, List<?> list, boolean commit) {
        // A null list stores a null string, which SharedPreferences treats as removing the key;
        // otherwise Gson writes, for example, a list of 1 and 2 as the text "[1,2]".
        putString(key, list == null ? null : new Gson().toJson(list), commit);
    }

    public void putAvatarList(String key, List<?> list) {
        putList(key, list, false);
    }

    public <T> List<T> getList(String key, Class<T> cls) {
        String json = getString(key, null);
        // A missing key and an empty string both read as null, not as an empty list.
        if (json == null || json.isEmpty()) return null;
        // getParameterized builds the List<cls> type so Gson creates cls elements rather than
        // generic maps; for example, getList(k, String.class) on ["a"] gives a list holding "a".
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /** Remembers the last read message index of a conversation (named store). */
    public void updateIndex(String id, long index, boolean commit) {
        putLong(id, index, commit);
    }

    public void clear() {
        // Removes every key in this store, not only the keys written through this helper, and
        // always applies asynchronously whatever the puts used.
        prefs().edit().clear().apply();
    }
}
