/*
 * Drops a bitmap from just above the top edge to the bottom edge along its own cubic Bezier curve,
 * at full opacity and scale throughout. The start x and end x are random. The two control points
 * are kept in separate fields: the first is drawn from the upper half and the second from the
 * lower half. This evaluate uses them together with the startValue argument. The parent's
 * constructor still builds its own control points and start point, but they play no part in this
 * path.
 */
package com.example.config.view.gift;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Random;

public class FallingFlyEvaluator extends CurvedFlyEvaluator{
    private PointF controlPoint12;
    private PointF controlPoint22;

    public FallingFlyEvaluator(int width, int height, Bitmap bitmap) {
        super(width, height, bitmap);
        // Unlike the parent, this subtracts the whole bitmap height. For a height of 1000 and a
        // 100px bitmap, the control ranges are 0..450 and 450..900.
        int heightMax = getHeight2() - getBitmap().getHeight();

        int min = heightMax / 2;
        controlPoint12 = randomPoint(0, min);
        controlPoint22 = randomPoint(min, heightMax);
    }

    /**
     * These private helpers hide the parent's private ones only within this class; the parent's
     * constructor still calls its own.
     */
    private PointF randomPoint(int min, int max) {
        PointF point = new PointF();
        point.x = new Random().nextInt(getWidth2() - getBitmap().getWidth() <= 0? 1 : getWidth2() - getBitmap().getWidth());
        point.y = randomInt(min, max);
        return point;
    }

    private int randomInt(int min, int max) {
        int s = max - min + 1;
        if (s <= 0)
            s = 1;
        // The draw uses max as the bound and wraps it by the range size. For min 450 and max 900,
        // s is 451: nextInt(900) gives 0..899, modulo 451 gives 0..450, and adding min gives
        // 450..900.
        return new Random().nextInt(max <= 0? 1 : max) % s + min;
    }

    @Override
    public FlyFrame getEndValue() {
        FlyFrame endFrame = new FlyFrame();
        endFrame.bitmap = getBitmap();
        endFrame.alpha = 255;
        endFrame.scale = 1.0f;
        endFrame.position = new PointF(new Random().nextInt(getWidth2() <= 0? 1 : getWidth2()),
                getHeight2());
        return endFrame;
    }

    @Override
    public FlyFrame getStartValue() {
        FlyFrame startFrame = new FlyFrame();
        startFrame.bitmap = getBitmap();
        startFrame.alpha = 255;
        startFrame.scale = 1.0f;
        // Starting one bitmap height above the top keeps the image out of view at fraction 0.
        startFrame.position = new PointF(new Random().nextInt(getWidth2() <= 0? 1 : getWidth2()),
                -getBitmap().getHeight());
        return startFrame;
    }

    @Override
    public FlyFrame evaluate(float fraction, FlyFrame startValue, FlyFrame endValue) {
        float t = 1 - fraction;
        FlyFrame frame = new FlyFrame();
        PointF pointF = new PointF();
        //获取修改后的贝塞尔曲线的坐标
        pointF.x = t * t * t * startValue.position.x + 3 * t * t * fraction * controlPoint12.x + 3 * t * fraction * fraction * controlPoint22.x + fraction * fraction * fraction * endValue.position.x;
        pointF.y = t * t * t * startValue.position.y + 3 * t * t * fraction * controlPoint12.y + 3 * t * fraction * fraction * controlPoint22.y + fraction * fraction * fraction * endValue.position.y;
        frame.position = pointF;
        frame.scale = 1.0f;
        frame.alpha = 255;
        frame.bitmap = getBitmap();
        return frame;
    }
}
