package com.example.config;

/** The same preference store as {@link PrefsHelper}, under the name some callers use. */
public class CacheManager extends PrefsHelper {

    public static final CacheManager instance = new CacheManager(null);

    private CacheManager(String name) {
        super(name);
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public static CacheManager forName(String name) {
        return new CacheManager(name);
    }
}
