package com.example.config;

import android.content.Context;

/** Another name for the application context held by {@link AppContextHolder}. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
