package com.lantarix.news.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantarix.news.App
import com.lantarix.news.util.DensityUtils

/**
 * Grid layout RecyclerView item margin [ItemDecoration].
 */
class GridSpaceDecoration(
    horizontalSpace: Int, verticalSpace: Int, notRetainFirstLineSpace: Boolean = true,

    ) : RecyclerView.ItemDecoration() {
    /**
     * The constructor takes dp, which are converted to pixels once here.
     */
    private val horizontalSpacing = DensityUtils.dip2px(App.getContext(), horizontalSpace.toFloat())
    private val verticalSpacing = DensityUtils.dip2px(App.getContext(), verticalSpace.toFloat())
    private val notRetainFirstLine = notRetainFirstLineSpace

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) return
        val column = layoutManager.spanCount
        // Requires an adapter to be attached.
        val itemCount = parent.adapter!!.itemCount
        // The last column-count positions. For example, 10 items in 3 columns gives 7..9.
        val lastTwoItemsRange = itemCount - column until itemCount
        //Single column list: every item keeps half the vertical spacing above and below
        if (column == 1) {
            outRect.set(0, verticalSpacing / 2, 0, verticalSpacing / 2)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val isFirstLine = position < column
        // Assumes every item spans one column. Span sizes are not considered.
        val positionInLine = position % column
        val isFirstLineFirstColumn = positionInLine == 0
        val isFirstLineLastColumn = positionInLine == column - 1

        //1. Items in the first column are flush with the leftmost edge of the RecyclerView
        val left = if (isFirstLineFirstColumn) 0 else horizontalSpacing / 2
        //2. If the first line should not keep spacing, its items get no top spacing
        val top = if (isFirstLine && notRetainFirstLine) 0 else verticalSpacing / 2
        //3. Items in the last column are flush with the rightmost edge of the RecyclerView
        val right = if (isFirstLineLastColumn) 0 else horizontalSpacing / 2
        //4. The last line does not keep bottom spacing
        val bottom = if (lastTwoItemsRange.contains(position)) 0 else verticalSpacing / 2
        // Indexed assignment calls Rect.set(left, top, right, bottom).
        outRect[left, top, right] = bottom
    }
}
