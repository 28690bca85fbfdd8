/*
 * Reserves one pixel after each item and draws a dashed line in that gap: along the bottom of each
 * child for a vertical list, and along its right edge otherwise. The line spans the list's padded
 * width or height. Any orientation value other than DividerItemDecoration.VERTICAL is treated as
 * horizontal.
 */
package com.lantarix.news.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.util.DensityUtils;

/**
 * One-pixel dashed line between items, below each item of a vertical list or right of each item
 * of a horizontal one.
 */
public class DashedDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;

    public DashedDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Dashes and gaps are each 3 dp long.
        float dash = DensityUtils.dip2px(context, 3);
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
        paint.setStyle(Paint.Style.STROKE);
        // The one-pixel stroke matches the one pixel kept free in getItemOffsets.
        paint.setStrokeWidth(1);
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Draws for each attached child, the last one included, and beneath the children because
        // this is onDraw.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Adding half a pixel centers the one-pixel stroke in the reserved row below the
                // child, so it does not spread over two pixel rows.
                float y = child.getBottom() + 0.5f;
                c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
            } else {
                float x = child.getRight() + 0.5f;
                c.drawLine(x, parent.getPaddingTop(), x, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
