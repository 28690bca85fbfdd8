/*
 * Lets the first child be dragged with ViewDragHelper to dismiss the host activity. While the
 * child moves, its vertical distance fades the activity's window background from scrimColor toward
 * transparent and, when dragScale is on, shrinks the child. On release, a child more than a
 * quarter of the layout height away triggers onBackPressed; otherwise it settles back to the
 * position recorded in onLayout. A drag starts vertical-only, limited by dragDirection, and
 * becomes free on both axes once it passes 100 px. scrimColor and dragDirection are read from the
 * DragFrameLayout styleable by index.
 */
package com.lantarix.news.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.lantarix.app.news.R;
import com.lantarix.news.util.ViewUtils;

public class DragFrameLayout extends FrameLayout {
    /**
     * Resting position of the first child from the last layout, used as the settle target on
     * release.
     */
    int originalLeft, originalTop;
    /**
     * Values expected in the dragDirection attribute; DIRECTION_BOTH applies no clamp.
     */
    private static final int DIRECTION_UP = 0;
    private static final int DIRECTION_DOWN = 1;
    private static final int DIRECTION_BOTH = 2;
    private ViewDragHelper mDragHelper;

    @Nullable
    private Activity hostActivity;

    private int scrimColor = 0xFF000000;

    /**
     * The child's scale is kept within minScale..maxScale while dragging.
     */
    private float maxScale = 1.0f, minScale = 0.5f;

    private boolean dragScale = true;

    /**
     * 需要实现的划动模式
     */
    private int dragDirection = DIRECTION_BOTH;

    public DragFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }


    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
            // Indices 0 and 1 refer to the styleable's attributes in declaration order.
            scrimColor = a.getColor(0, scrimColor);
            dragDirection = a.getInt(1, dragDirection);
            a.recycle();
        }
        mDragHelper = ViewDragHelper.create(this, 1.0f, getViewDragHelperCallback());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resolves and caches the host activity and paints its window background with the opaque
        // scrimColor.
        getActivity();
    }

    private void applyBackgroundColor(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setBackgroundColor(scrimColor);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Requires at least one child; only the first child is tracked.
        originalLeft = getChildAt(0).getLeft();
        originalTop = getChildAt(0).getTop();
    }

    @Override
    public void computeScroll() {
        // Drives the settle animation started in onViewReleased, asking for another frame until it
        // ends.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Nullable
    private Activity getActivity() {
        if (hostActivity == null) {
            // While no activity is found, each call tries again; the background is applied only
            // when one is first found.
            hostActivity = getActivity(getContext());
            applyBackgroundColor(hostActivity);
        }
        return hostActivity;
    }

    @Nullable
    private Activity getActivity(Context context) {
        return ViewUtils.getActivity(context);
    }

    private ViewDragHelper.Callback getViewDragHelperCallback() {
        return new ViewDragHelper.Callback() {

            boolean shouldFinish;

            /**
             * 自由拖动
             */
            boolean freeDrag;

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Any child can be captured, but originalLeft and originalTop only describe the
                // first one.
                return true;
            }

            //拖动结束后调用
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // shouldFinish holds the result for the last position reported before release.
                if (shouldFinish) {
                    if (hostActivity != null) {
                        hostActivity.onBackPressed();
                        // Passing 0 and 0 turns off the exit animation, so the faded state is what
                        // the user sees leave.
                        hostActivity.overridePendingTransition(0, 0);
                    }
                } else {
                    // Resetting freeDrag makes the next drag start vertical-only again.
                    freeDrag = false;
                    mDragHelper.settleCapturedViewAt(originalLeft, originalTop);
                    if (DragFrameLayout.this.dragScale) {
                        releasedChild.setScaleX(1f);
                        releasedChild.setScaleY(1f);
                    }
                    invalidate();
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                int absTop = Math.abs(top);
                // Example: height 2000 and top 600 give 600 > 500, so release finishes; size is
                // 0.7, background alpha 178, and the scale 0.7.
                shouldFinish = absTop > getHeight() * 0.25;
                float size = 1 - absTop * 1.0f / getHeight();

                if (getActivity() != null) {
                    int each = Math.min((int) (size * 255), 255);
                    getActivity().getWindow().getDecorView().setBackgroundColor(
                            Color.argb(each, Color.red(scrimColor), Color.green(scrimColor), Color.blue(scrimColor))
                    );
                }

                if (DragFrameLayout.this.dragScale) {
                    // Clamped into [minScale, maxScale], so a long drag never shrinks the child
                    // below half size.
                    size = Math.min(size, maxScale);
                    size = Math.max(minScale, size);
                    changedView.setScaleX(size);
                    changedView.setScaleY(size);
                }
            }

            /**
             * 限制垂直方向的活动范围
             */
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Once free, the proposed top is used without direction limits.
                if (freeDrag) {
                    return top;
                }
                if (DragFrameLayout.this.dragDirection == DIRECTION_DOWN) {
                    if (top < 0) {
                        top = 0;
                    }
                } else if (DragFrameLayout.this.dragDirection == DIRECTION_UP) {
                    if (top > 0) {
                        top = 0;
                    }
                }
                // A displacement over 100 px in either direction unlocks free dragging, which also
                // releases the horizontal lock.
                if (Math.abs(top) > 100) {
                    freeDrag = true;
                }
                return top;
            }

            /**
             * 限制水平的活动范围
             */
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Before the unlock, the left edge is held at 0.
                return freeDrag ? left : 0;
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A nonzero vertical range lets ViewDragHelper intercept vertical drags that begin
                // over clickable children.
                return getHeight() / 2;
            }
        };
    }

    public void setDragScale(boolean dragScale) {
        this.dragScale = dragScale;
    }
}
