/*
 * Thin static wrappers over platform calls for the SDK level, screen width, default locale and
 * clipboard; each reads its value at call time and none keeps state.
 */
package com.example.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Device facts and the clipboard. */
public final class SystemUtil {
    private SystemUtil() {
    }

    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    /**
     * The width is in physical pixels, not dp, and comes from the resources' current display
     * metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void copyToClipboard(String text, Context context) {
        // getSystemService may return null, and in that case nothing is copied.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** System language code, e.g. "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** System locale tag, e.g. "en-US". */
    public static String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
