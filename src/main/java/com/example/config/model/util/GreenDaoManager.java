/*
 * Lazily builds one process-wide DaoSession over the database file model.db and hands it to
 * callers. The first getInstance call opens the database, so AppContextHolder must already hold a
 * context by then.
 */
package com.example.config.model.util;

import com.example.config.AppContextHolder;
import com.example.config.model.DaoMaster;
import com.example.config.model.DaoSession;

/**
 * Opens the app's database once, with the application context, and hands out its session.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "model.db";
    /**
     * volatile, so no thread can see a half-built manager through the unlocked first null check.
     */
    private static volatile GreenDaoManager instance;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(AppContextHolder.getContext(), DB_NAME, null) {
        };
        // getWritableDb opens or creates the database on whichever thread makes the first
        // getInstance call.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
