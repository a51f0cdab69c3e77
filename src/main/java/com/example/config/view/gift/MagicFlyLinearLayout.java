/*
 * LinearLayout that draws animated bitmaps over its children. addHeart decodes drawables into a
 * shared list, and each startFlying call picks one of them at random and runs its own
 * ValueAnimator with an evaluator chosen by flyAnimatorType. Each animation update stores its
 * current FlyFrame in flies, keyed by the update listener's hash, then asks for a redraw.
 * dispatchDraw paints every stored frame after the children, and the end listener removes the
 * entry when the animation ends or is cancelled.
 */
package com.example.config.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.example.config.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MagicFlyLinearLayout extends LinearLayout {
    private int flyAnimatorType;
    private Rect srcRect;
    private Rect dstRect;
    private Paint paint;
    private int flyDuration;
    private int measuredHeight;
    private int measuredWidth;

    /**
     * Keyed by the hash of each flight's FlyUpdateListener, so concurrent flights keep separate
     * entries and each update replaces only its own previous frame.
     */
    private SparseArray<FlyFrame> flies = new SparseArray<>();
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public MagicFlyLinearLayout(Context context) {
        this(context, null);
    }

    public MagicFlyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFlyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults are the curved path (type 0) and a 4000 ms flight.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MagicFlyLinearLayout);
        flyAnimatorType = typedArray.getInt(R.styleable.MagicFlyLinearLayout_flyAnimatorType, 0);
        flyDuration = typedArray.getInt(R.styleable.MagicFlyLinearLayout_flyDuration, 4000);
        typedArray.recycle();
        srcRect = new Rect();
        dstRect = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // ARGB_8888 keeps the full colour of added drawables; the paint only applies the alpha.
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the flying bitmaps on top of the child views.
        super.dispatchDraw(canvas);
        for (int i = 0; i < flies.size(); i++) {
            FlyFrame frame = flies.valueAt(i);
            if (frame == null)
                continue;
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = frame.bitmap.getWidth();
            srcRect.bottom = frame.bitmap.getHeight();
            dstRect.left = (int) frame.position.x;
            dstRect.top = (int) frame.position.y;
            // The position is the top-left corner, and the destination grows right and down from
            // it by the scaled size, so a 100px bitmap at scale 0.5 covers 50px.
            dstRect.right = dstRect.left + (int) (frame.bitmap.getWidth() * frame.scale);
            dstRect.bottom = dstRect.top + (int) (frame.bitmap.getHeight() * frame.scale);
            paint.setAlpha(frame.alpha);
            canvas.drawBitmap(frame.bitmap, srcRect, dstRect, paint);
        }
    }

    /**
     * At least one drawable must be added before startFlying, because an empty list makes
     * bitmaps.get(0) throw IndexOutOfBoundsException.
     */
    public void addHeart(@DrawableRes int resourceId) {
        Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), resourceId, decodeOptions);
        bitmaps.add(b);
    }

    public void startFlying() {
        FlyStarter flyStarter = new FlyStarter();
        // Before the first measure both sizes are 0, so the start is posted to run later on the UI
        // thread, after layout has had a chance to record them.
        if (measuredHeight > 0 || measuredWidth > 0) {
            flyStarter.run();
        } else {
            post(flyStarter);
        }
    }

    /**
     * Recycles every decoded bitmap and drops the frames and drawing objects. dispatchDraw uses
     * paint and both rects, so the view should not draw flights or start new ones afterwards.
     */
    public void release() {
        if (bitmaps.size() > 0) {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap b = bitmaps.get(i);
                b.recycle();
            }
            bitmaps.clear();
        }
        flies.clear();
        paint = null;
        srcRect = null;
        dstRect = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for FlyStarter, which passes them to the evaluator as the flight area.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    private class FlyStarter implements Runnable {
        @Override
        public void run() {
            //随机显示一个图
            int bitmapIndex = 0;
            if (!bitmaps.isEmpty()) {
                Random r = new Random();
                bitmapIndex = r.nextInt(bitmaps.size());
            }
            FlyEvaluator evaluator = FlyEvaluatorFactory.createEvaluator(flyAnimatorType, measuredWidth,
                    measuredHeight, bitmaps.get(bitmapIndex));
            // Start and end frames are computed once per flight, so the random end x is fixed for
            // that animation.
            ValueAnimator flyAnimator = ValueAnimator.ofObject(evaluator, evaluator.getStartValue(),
                    evaluator.getEndValue());
            flyAnimator.setDuration(flyDuration);
            // AccelerateInterpolator makes the fraction grow slowly at first and then faster, so
            // the bitmap speeds up along its path.
            flyAnimator.setInterpolator(new AccelerateInterpolator());
            FlyUpdateListener updateListener = new FlyUpdateListener();
            flyAnimator.addUpdateListener(updateListener);
            // The end listener gets the same id that the update listener uses as its key, so it
            // can remove exactly this flight's frame.
            flyAnimator.addListener(new FlyEndListener(updateListener.hashCode()));
            flyAnimator.start();
        }
    }

    private class FlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Inside this inner class, hashCode() is the listener's own, not the layout's, which
            // gives each flight its own key.
            flies.put(hashCode(), (FlyFrame) animation.getAnimatedValue());
            postInvalidate();
        }
    }

    private class FlyEndListener extends AnimatorListenerAdapter {
        private int flyId;

        public FlyEndListener(int flyId) {
            this.flyId = flyId;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removing on both end and cancel stops the last frame from being drawn forever.
            flies.remove(flyId);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            flies.remove(flyId);
        }
    }
}
