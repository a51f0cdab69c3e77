/*
 * RecyclerView decoration that adds fixed spacing around each item of a list run by a
 * LinearLayoutManager. In vertical lists every item gets spacing on all four sides. In horizontal
 * lists every item gets left, top and bottom spacing, and only the last item also gets spacing on
 * its right.
 */
package com.example.config.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;

    //间隔
    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager; any other type makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Adjacent vertical items each add their own top or bottom, so the gap between two items
        // is twice verticalSpacing.
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL){
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        }else{
            int pos = parent.getChildAdapterPosition(view);
            // Only the last item gets right spacing, so the gap between horizontal items equals
            // one horizontalSpacing, the same as at both ends.
            if (pos == layoutManager.getItemCount() - 1){
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
