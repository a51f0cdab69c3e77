/*
 * Produces a blurred copy of a picture at a chosen size. blur scales the source, runs one box pass
 * along the rows and one along the columns, then writes the result into a new ARGB_8888 bitmap, so
 * the source's pixels are never written.
 */
package com.example.config.view;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a picture for the locked photos and videos: scaled to the target size, then a box blur. */
public final class BlurHelper {
    private static final BlurHelper INSTANCE = new BlurHelper();

    private BlurHelper() {
    }

    public static BlurHelper getInstance() {
        return INSTANCE;
    }

    public Bitmap blur(Context context, Bitmap source, float radius, int outWidth, int outHeight) {
        // A non-positive target size falls back to the source size, and max(1, ...) keeps each
        // side at least one pixel.
        int w = Math.max(1, outWidth > 0 ? outWidth : source.getWidth());
        int h = Math.max(1, outHeight > 0 ? outHeight : source.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is rounded to a whole number of pixels, at least 1: 0.3 gives 1 and 2.6 gives
        // 3.
        int r = Math.max(1, Math.round(radius));
        pass(pixels, w, h, r, true);
        pass(pixels, w, h, r, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box-blur pass along the rows (or the columns). */
    private static void pass(int[] px, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        // Each line is copied out before averaging because results are written back into px;
        // reading px directly would mix already-blurred pixels into later windows.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) line[i] = px[rows ? l * w + i : i * w + l];
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts its pixels. With r = 2,
                // pixel 0 averages pixels 0 to 2 (n = 3), while an inner pixel averages 5. Each
                // channel is averaged on its own with integer division.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                px[rows ? l * w + i : i * w + l] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
