package com.example.config.config;

/** Preference keys of the buy popup (the values live in {@link AppPrefs.UserPrefKeys}). */
public final class UserPrefKeys {
    public static final UserPrefKeys instance = new UserPrefKeys();

    private UserPrefKeys() {
    }

    /** Counter of buy-popup closes. */
    public String getBuyPopCloseCountKey() {
        return AppPrefs.UserPrefKeys.INSTANCE.getCloseCountKey();
    }
}
