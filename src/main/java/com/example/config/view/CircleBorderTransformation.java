/*
 * Glide transformation that crops the loaded bitmap to a centred square and paints it as a circle,
 * then strokes a coloured ring around the edge. The border width is given in dp and turned into
 * pixels once, in the constructor. The width and colour go into the disk cache key, equals and
 * hashCode, so images with different borders are cached apart.
 */
package com.example.config.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorInt;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

    private float borderWidth = 0;
    private Paint borderPaint = null;

    public CircleBorderTransformation(Context context, int borderWidth,
                                      @ColorInt int borderColor) {
        // Converts dp to pixels with the system density, so a width of 2 on a density of 3 gives
        // 6px. The Context argument is not used.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the output size comes only from the source bitmap
        // and the border.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The square side is the shorter source edge minus half the border. For a 200x300 source
        // with a 6px border, size is 197, x is 1 and y is 51, so the crop sits in the middle.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Tries to reuse a pooled bitmap of the same size before allocating a new one; both use
        // ARGB_4444.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With the bitmap as the shader, drawing a circle fills it with the square's pixels, and
        // everything outside the circle stays transparent.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole ring inside the bitmap.
            float borderRadius = r - (borderWidth / 2);
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes the border width and colour, so different borders are cached apart; keep
        // it in step with equals and hashCode.
        messageDigest.update(("lover.heart.date.sweet.sweetdate.view.1" + borderWidth + "_" + borderPaint.getColor()).getBytes(Key.CHARSET));
    }

    /**
     * Two instances are equal when their pixel border width and colour match, the same values used
     * by the cache key and hashCode.
     */
    public boolean equals(Object o) {
        if (o instanceof CircleBorderTransformation) {
            CircleBorderTransformation other = (CircleBorderTransformation) o;
            return other.borderWidth == borderWidth
                    && other.borderPaint.getColor() == borderPaint.getColor();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -444516064 + (int) borderWidth * 1000 + 31 * borderPaint.getColor();
    }
}
