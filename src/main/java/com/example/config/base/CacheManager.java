/*
 * Empties the cache directory depth-first and keeps the directory itself.
 */
package com.example.config.base;

import com.example.config.AppContextHolder;

import java.io.File;

/** The app's file cache (images, videos): {@link #clear()} wipes the cache directory. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        File[] files = AppContextHolder.getContext().getCacheDir().listFiles();
        if (files != null) for (File f : files) delete(f);
    }

    private static void delete(File f) {
        // Children go first because a non-empty directory can't be deleted; a plain file lists
        // null, which ends the recursion, and failed deletes are ignored.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
