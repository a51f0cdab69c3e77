package com.example.config.common;

import android.content.Context;

/** Second name of {@link com.example.config.AppContextHolder}, kept for its callers. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return com.example.config.AppContextHolder.getContext();
    }
}
