/*
 * Snapshot of one flying bitmap at one moment. dispatchDraw reads the top-left position, the scale
 * applied to the bitmap size, and the alpha.
 */
package com.example.config.view.gift;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class FlyFrame {
    public Bitmap bitmap;         //图片
    public int alpha;            //透明度 0-255
    public float scale;          //缩放比
    public PointF position;      //位置

    @Override
    public String toString() {
        return "{" +
                "alpha=" + alpha +
                ", scale=" + scale +
                ", pointF=" + position.toString() +
                '}';
    }
}
