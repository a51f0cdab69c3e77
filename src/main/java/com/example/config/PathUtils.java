/*
 * Turns a picked URI into a file-system path: a file URI yields its own path, and other URIs are
 * queried through the content resolver for the MediaStore DATA column of the first row.
 */
package com.example.config;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** File path of a picked content or file URI. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (i >= 0) return c.getString(i);
            }
        }
        // Null is returned when the query gives no cursor, no row or no DATA column.
        return null;
    }
}
