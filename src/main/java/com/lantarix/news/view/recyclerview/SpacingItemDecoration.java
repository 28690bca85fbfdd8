/*
 * Converts the spacings from dp using the app context and gives each item half the spacing on
 * every side. With includeEdge, it puts the edge spacing on the outer side of the first and last
 * line when the layout manager is a LinearLayoutManager or a GridLayoutManager. Other layout
 * managers get only the half spacings.
 */
package com.lantarix.news.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.news.App;
import com.lantarix.news.util.DensityUtils;

/**
 * Space between items, in dp. Each item gets half the spacing on each side; with includeEdge the
 * first and last item of a linear list get the edge spacing on the outer side instead.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private final int edgeSpacing;

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, false, 0);
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge, int edgeSpacing) {
        this.horizontalSpacing = DensityUtils.dip2px(App.getContext(), horizontalSpacing);
        this.verticalSpacing = DensityUtils.dip2px(App.getContext(), verticalSpacing);
        this.includeEdge = includeEdge;
        this.edgeSpacing = DensityUtils.dip2px(App.getContext(), edgeSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbours each add half, so two items end up one full spacing apart; integer division
        // drops a pixel when the value is odd.
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!includeEdge || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // In a linear list, the last line is simply the last position.
        int lastLine = state.getItemCount() - 1;
        int first = 0;
        if (manager instanceof GridLayoutManager) {
            // In a grid the first line holds spanCount items; the last line holds whatever remains.
            first = ((GridLayoutManager) manager).getSpanCount() - 1;
            // Rounds down to the first position of the last row: 10 items over 3 spans give (9 /
            // 3) * 3 = 9, so only position 9 is on the last row.
            lastLine = (state.getItemCount() - 1) / ((GridLayoutManager) manager).getSpanCount()
                    * ((GridLayoutManager) manager).getSpanCount();
        }
        // GridLayoutManager extends LinearLayoutManager, so this cast also holds for grids.
        boolean horizontal = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        // Positions 0 to first form the first line, for example 0 to 2 with 3 spans.
        if (position <= first) {
            if (horizontal) {
                outRect.left = edgeSpacing;
            } else {
                outRect.top = edgeSpacing;
            }
        }
        // An item can be both first and last, so a single-item list gets edge spacing on both
        // sides.
        if (position >= lastLine) {
            if (horizontal) {
                outRect.right = edgeSpacing;
            } else {
                outRect.bottom = edgeSpacing;
            }
        }
    }
}
