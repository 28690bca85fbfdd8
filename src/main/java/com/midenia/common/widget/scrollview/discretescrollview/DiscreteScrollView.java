/*
 * Sets itself up as a horizontal LinearLayoutManager list with a PagerSnapHelper so each fling
 * stops on one page. After every layout and every return to the idle state, it asks the snap
 * helper which view is centred and records that view's adapter position. Listeners are told only
 * when that position changes. smoothScrollToPosition scales the scroll time by distance so that
 * each page takes itemTransitionTimeMillis.
 */
package com.midenia.common.widget.scrollview.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list that moves one page at a time and reports the page it settles on.
 */
public class DiscreteScrollView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    /**
     * Stays NO_POSITION until a layout finds a snapped view with an adapter position.
     */
    private int currentItem = NO_POSITION;
    /**
     * Time for scrolling one full list width; shorter distances take proportionally less.
     */
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        // The cast is unchecked, so a listener's holder type must match what the adapter creates,
        // or the listener fails with a ClassCastException.
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Scrolls so that one page move takes the item transition time.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        // No scroll happens before a layout manager exists or before the view is measured, because
        // the width is the divisor below.
        if (manager == null || getWidth() == 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Example: with width 1080 and 150 ms, dx 1080 gives 150 ms and dx 540 gives 75
                // ms.
                return (int) Math.ceil((double) itemTransitionTimeMillis * Math.abs(dx) / getWidth());
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The position is read only once scrolling settles, not on every frame of a drag.
        if (state == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Running after layout reports the first page and catches pages shifted by data changes.
        updateCurrentItem();
    }

    private void updateCurrentItem() {
        LayoutManager manager = getLayoutManager();
        View snapView = manager == null ? null : snapHelper.findSnapView(manager);
        int position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
        // Listeners hear only real changes; an unchanged page or no snapped view reports nothing.
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            // Can be null when the holder for that position is not laid out.
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
