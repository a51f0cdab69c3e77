package com.example.config;

import android.app.Application;

/** Static holder of the running Application (the App class fills it at start). */
public final class MainApplication {
    private static Application application;

    private MainApplication() {
    }

    public static void setInstance(Application app) {
        application = app;
    }

    public static Application getInstance() {
        return application;
    }
}
