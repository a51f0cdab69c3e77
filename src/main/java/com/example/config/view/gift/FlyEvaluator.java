/*
 * Base TypeEvaluator for flying bitmaps that stores the view size and the bitmap being animated.
 * Subclasses supply the start and end FlyFrame, which are handed to ValueAnimator.ofObject and
 * interpolated by evaluate.
 */
package com.example.config.view.gift;

import android.animation.TypeEvaluator;
import android.graphics.Bitmap;

public abstract class FlyEvaluator implements TypeEvaluator<FlyFrame>{
    private int width;
    private int height;
    private Bitmap bitmap;

    public FlyEvaluator(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    //结束属性
    public abstract FlyFrame getEndValue();
    //起始属性
    public abstract FlyFrame getStartValue();

    public int getHeight2() {
        return height;
    }

    public int getWidth2() {
        return width;
    }
}
