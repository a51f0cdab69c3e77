package com.example.config;

import android.content.Context;

/** Application context for the chat adapter; set by the Application with the other holders. */
public final class Common {
    public static Context app;

    private Common() {
    }
}
