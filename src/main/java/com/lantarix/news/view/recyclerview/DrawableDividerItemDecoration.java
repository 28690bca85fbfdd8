/*
 * Reserves the divider drawable's intrinsic height below items and draws the drawable there, inset
 * by a margin from the list's padded sides. hasDivider decides per item for both steps, so the
 * reserved space and the drawing always match. When the drawable cannot be loaded, no space is
 * reserved and nothing is drawn.
 */
package com.lantarix.news.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.util.DensityUtils;

/**
 * Draws the divider drawable below each item of a vertical list, inset by a margin in dp on both
 * sides. The last item gets one only when showLast is set.
 */
public class DrawableDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int margin;
    private final boolean showLast;

    public DrawableDividerItemDecoration(Context context) {
        this(context, 0);
    }

    public DrawableDividerItemDecoration(Context context, int marginDp) {
        this(context, marginDp, false);
    }

    public DrawableDividerItemDecoration(Context context, int marginDp, boolean showLast) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider);
        // The margin is converted from dp to pixels once, here.
        this.margin = DensityUtils.dip2px(context, marginDp);
        this.showLast = showLast;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, as for a view being removed, gets no divider. Without showLast, a 5-item
        // list gives dividers to positions 0 to 3 but not to 4.
        return position != RecyclerView.NO_POSITION && (showLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider != null && hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + margin;
        // The horizontal bounds are the same for every child, so they are worked out once.
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            // Adding the bottom margin and the translation places the divider under the child's
            // drawn edge, so it follows items while they animate.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
