/*
 * Blurs each bitmap that Glide loads by passing it to BlurHelper with a fixed value of 16.0F and
 * the target size, and writes nothing into the disk cache key.
 */
package com.example.config.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private Context context;
    public BlurTransformation(Context context){
        this.context = context;
    }
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool goes unused here, so the result is whatever bitmap BlurHelper returns for the
        // requested outWidth and outHeight.
        return BlurHelper.getInstance().blur(context, toTransform, 16.0F, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
