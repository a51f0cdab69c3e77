/*
 * A ListView that shows showViewCount equal-height rows, ignores touch, and moves only through
 * scrollToNext while fading the highlighted row's text. onLayout sizes the children and derives
 * lastIndex from the adapter count. scrollToNext advances currentPosition and, on reaching
 * lastIndex, jumps back to 0 and sets wrapped. onScrollStateChanged is registered as this view's
 * own scroll listener and moves the highlight to the next child when a scroll starts, then resets
 * it after a wrap once scrolling is idle. setActivity must be called first, because
 * animateTextColor does nothing without an activity.
 */
package com.example.config.view.lv;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.config.R;

public class LvListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Set when scrollToNext restarts from position 0 and cleared once that scroll goes idle. While
     * it is set, the fling handler skips the highlight swap.
     */
    private boolean wrapped = false;
    private int showViewCount;
    private int currentPosition = 0;


    private int itemHeight;
    /**
     * Index among the visible children, not an adapter position. It starts at 1 to match the
     * adapter's highlighted second row and becomes 2 after the first non-wrapping scroll.
     */
    private int focusIndex = 1;
    private int lastIndex;
    private Activity activity;

    public LvListView(Context context) {
        this(context, null);
    }

    public void scrollToNext() {
        currentPosition++;
        // lastIndex stays 0 until onLayout runs with changed set. With 12 adapter rows it is 10,
        // so the call after position 9 resets to 0 and scrolls back over 1000 ms instead of 500.
        if (currentPosition == lastIndex) {
            currentPosition = 0;
            wrapped = true;
            //循环从头开始，先把最后一个设置透明，在执行滚动，如果不想消失的时候变化，可以拿掉这行代码
            animateTextColor(getChildAt(focusIndex), 1f, 0.6f);
            smoothScrollToPositionFromTop(currentPosition, 0, 1000);

        } else {
            smoothScrollToPositionFromTop(currentPosition, 0, 500);
        }
    }

    /**
     * 更新view 上面text的颜色
     *
     * @param from  colorFrom
     * @param to    colorTo
     */
    public void animateTextColor(View view, float from, float to) {
        if (activity == null) {
            return;
        }
        // The animated value does not set the color. Each update picks the final color from the
        // direction alone (from < to gives opaque white), so the text switches at the first frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                if (view != null) {
                    if (from < to)
                        ((TextView) view.findViewById(R.id.content)).setTextColor(Color.parseColor("#ffffff"));
                    else
                        ((TextView) view.findViewById(R.id.content)).setTextColor(Color.parseColor("#7fffffff"));
                }
            }
        });
        // The animator is started through runOnUiThread so it runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                valueAnimator.start();
            }
        });


    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // showViewCount must be a positive value from XML, because its default of 0 would
            // divide by zero here. For example, a 300-pixel height with 3 rows gives rows 100
            // pixels tall.
            itemHeight = getHeight() / showViewCount;
            for (int i = 0; i < getChildCount(); i++) {
                // The cast requires each row's root view to be a FrameLayout.
                FrameLayout item = (FrameLayout) getChildAt(i);
                item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));

            }
            // The count minus 2 is where scrollToNext wraps, so 12 adapter rows wrap after
            // reaching position 10.
            lastIndex = getAdapter().getCount() - 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for every event means the user cannot scroll the list, and only
        // scrollToNext moves it.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The smooth scrolls that scrollToNext starts report the fling state. When not wrapping,
        // the current child fades out, the one below fades in, and the focus settles on child 2.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (!wrapped) {
                animateTextColor(view.getChildAt(focusIndex), 1f, 0.6f);
                animateTextColor(view.getChildAt(focusIndex + 1), 0.6f, 1f);
                focusIndex = 2;
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // After a wrap, focus goes back to child 1, matching the list's top after scrolling to
            // position 0.
            if (wrapped) {
                wrapped = false;
                focusIndex = 1;
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public LvListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LvListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获取我们所定义的自定义样式属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LvListView);
        // If the attribute is missing, it defaults to 0.
        this.showViewCount = typedArray.getInt(R.styleable.LvListView_showViewCount, 0);
        typedArray.recycle();

        this.setOnScrollListener(this);
    }

}
