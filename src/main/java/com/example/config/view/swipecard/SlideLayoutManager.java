/*
 * Lays out only the first adapter item, centered horizontally and placed one fifth of the way down
 * the free vertical space, and makes it swipeable through an ItemTouchHelper. onLayoutChildren
 * scraps the existing views, adds position 0, records it as topView and attaches touchListener to
 * it. A touch-down then passes that view's ViewHolder to itemTouchHelper.startSwipe. With one item
 * or none, a touch calls the OnSwipeListener set through setOnSwipeListener instead. The
 * RecyclerView passed in must be the one hosting these views, since getChildViewHolder is called
 * on it.
 */
package com.example.config.view.swipecard;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

//自定义的LayoutManager需要继承RecyclerView.LayoutManager
public class SlideLayoutManager extends RecyclerView.LayoutManager {
    private OnSwipeListener swipeListener;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    private View topView;

    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = requireNonNull(recyclerView);
        this.itemTouchHelper = requireNonNull(itemTouchHelper);
    }

    /**
     * Throws a NullPointerException without a message, so a missing argument fails at construction
     * instead of on the first touch.
     */
    private <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * 告诉RecyclerView每个Item的布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items keep their own measured size, and layout positions them inside the parent.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 提供每个Item对应的View的摆放与显示
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first, so each layout pass rebuilds the item from
        // scratch and reuses views from the recycler.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        //position从大到小顺序填充，后面的覆盖前面的
        for (int position = (itemCount >= 1 ? 1 : itemCount) - 1; position >= 0; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(child);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(child);
            //水平居中摆放item
            layoutDecoratedWithMargins(child, widthSpace / 2, heightSpace / 5, widthSpace / 2 + getDecoratedMeasuredWidth(child), heightSpace / 5 + getDecoratedMeasuredHeight(child));
            if (position == 0) {
                topView = child;
                // Only the top view gets the touch listener, so only it can start a swipe.
                child.setOnTouchListener(touchListener);
                String message = "000" + "playtest:" + child.toString();
            } else {
                String message = "111" + "playtest:" + child.toString();
            }
        }


    }


    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // When getItemCount() is at most 1, the touch only notifies swipeListener (if one is set) and is
            // not consumed.
            if (getItemCount() <= 1) {
                if (null != swipeListener)
                    swipeListener.onSwiped();
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            switch (MotionEventCompat.getActionMasked(event)) {
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this
                // view, after the holder is passed to itemTouchHelper.startSwipe.
                case MotionEvent.ACTION_DOWN:
                    // startSwipe must receive a holder that is attached to recyclerView.
                    itemTouchHelper.startSwipe(holder);
                    return true;
                case MotionEvent.ACTION_UP:
                    return false;
            }
            // Any action other than down is left unconsumed.
            return false;
        }
    };

    public interface OnSwipeListener {
        void onSwiped();
    }

    /**
     * 通过此方法获取当前显示在最上方的view
     */
    public View getTopView() {
        // This is null until a layout pass has run with at least one item.
        return topView;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }
}
