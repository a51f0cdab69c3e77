/*
 * Animates a bitmap along a cubic Bezier curve from a fixed point near the bottom-right corner to
 * a random x at the top edge, shrinking its alpha as it goes. The constructor picks two random
 * control points, one in the lower half and one in the upper half, so each instance traces its own
 * curve. ValueAnimator calls evaluate with the animated fraction; the path starts from the
 * startPoint field rather than from the startValue argument, while the end comes from endValue.
 */
package com.example.config.view.gift;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Random;

import com.example.config.common.AppContextHolder;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class CurvedFlyEvaluator extends FlyEvaluator {
    private PointF startPoint;
    private PointF controlPoint1;
    private PointF controlPoint2;

    public CurvedFlyEvaluator(int width, int height, Bitmap bitmap) {
        super(width, height, bitmap);
        // Allows half the bitmap height of headroom. For a height of 1000 and a 100px bitmap,
        // heightMax is 950 and min is 475, so the first control point falls in 475..950 and the
        // second in 0..475.
        int heightMax = getHeight2() - getBitmap().getHeight() / 2;

        int min = heightMax / 2;
        controlPoint1 = randomPoint(min, heightMax);
        controlPoint2 = randomPoint(0, min);

        initStartPoint(0, 0);
    }

    private PointF randomPoint(int min, int max) {
        PointF point = new PointF();
        int widthMax = getWidth2() - getBitmap().getWidth();
        // Random.nextInt throws on a bound of zero or less, so a view narrower than the bitmap
        // falls back to x = 0.
        if (widthMax <= 0)
            widthMax = 1;
        Random r = new Random();
        int x = r.nextInt(widthMax);
        int y = randomInt(min, max);
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * The arguments are unused; the start point is always 25dp in from the right edge and 45dp up
     * from the bottom.
     */
    private void initStartPoint(int currentWidth, int currentHeight) {
        startPoint = new PointF();
        startPoint.x = getWidth2() - AutoSizeUtils.dp2px(AppContextHolder.getContext(), 25);
        startPoint.y = getHeight2() - AutoSizeUtils.dp2px(AppContextHolder.getContext(), 45);
    }

    private int randomInt(int min, int max) {
        Random r = new Random();
        int s = max - min + 1;
        if (s <= 0)
            s = 1;
        // Returns a value in min..max inclusive; the guard turns an empty or reversed range into a
        // result of just min.
        return r.nextInt(s) % s + min;
    }

    @Override
    public FlyFrame getEndValue() {
        FlyFrame endFrame = new FlyFrame();
        endFrame.bitmap = getBitmap();
        endFrame.alpha = 0;
        endFrame.scale = 1.0f;
        Random r = new Random();
        endFrame.position = new PointF(r.nextInt(getWidth2() <= 0? 1 : getWidth2()), 0);
        return endFrame;
    }

    @Override
    public FlyFrame getStartValue() {
        FlyFrame startFrame = new FlyFrame();
        startFrame.bitmap = getBitmap();
        startFrame.alpha = 255;
        startFrame.scale = 0.1f;
        startFrame.position = new PointF(getWidth2() / 2, getHeight2() - getBitmap().getHeight() / 2);
        return startFrame;
    }

    @Override
    public FlyFrame evaluate(float fraction, FlyFrame startValue, FlyFrame endValue) {

        //原公式  P(t) = (1−t). ^ 3P0 + 3t(1−t).^ 2P1 + 3t ^ 2(1−t)P2 +t ^ 3P3        t∈[0,1]

        float t = 1 - fraction;
        FlyFrame frame = new FlyFrame();
        PointF pointF = new PointF();
        // t is 1 - fraction, so at fraction 0 the point is startPoint and at fraction 1 it is the
        // end position.
        pointF.x = t * t * t * startPoint.x + 3 * t * t * fraction * controlPoint1.x + 3 * t * fraction * fraction * controlPoint2.x + fraction * fraction * fraction * endValue.position.x;
        pointF.y = t * t * t * startPoint.y + 3 * t * t * fraction * controlPoint1.y + 3 * t * fraction * fraction * controlPoint2.y + fraction * fraction * fraction * endValue.position.y;
        frame.position = pointF;
        // Scale is 1 - t^10, capped at 0.5. It starts at 0, and by fraction 0.1 it has already
        // passed 0.5: t is 0.9, 0.9^10 is about 0.35, and 1 - 0.35 is about 0.65, which is capped.
        float y = (float) (1.0 - Math.pow(t, 10));
        if (Math.abs(y) > 0.5f) {
            y = 0.5f;
        }

        frame.scale = Math.abs(y);
        frame.bitmap = getBitmap();
        // Alpha fades linearly from 255 to 0 as the fraction goes from 0 to 1.
        frame.alpha = (int) (t * 255);

        return frame;
    }
}
