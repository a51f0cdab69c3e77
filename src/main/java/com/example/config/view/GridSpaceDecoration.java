package com.example.config.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps around the cells of a grid: spacing dp on every side of each cell. */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public GridSpaceDecoration(Context context, int spacingDp) {
        spacePx = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacePx, spacePx, spacePx, spacePx);
    }
}
