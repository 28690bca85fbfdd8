/*
 * Decides on each move of a gesture whether the drag is horizontal. Once it is, the layout stops
 * intercepting for the rest of that gesture so a horizontal pager inside keeps the touches.
 * Otherwise SwipeRefreshLayout's own interception logic runs.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to a ViewPager inside it.
 */
public class ViewPagerCompatSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public ViewPagerCompatSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ViewPagerCompatSwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The smallest movement in pixels that the platform treats as a drag, scaled for this
        // device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is judged horizontal, every later move in that gesture bypasses the
                // parent's interception.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Both conditions must hold. With a slop of 16, dx 20 and dy 5 locks the gesture
                // as horizontal, while dx 20 and dy 30 leaves it to the refresh logic.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
