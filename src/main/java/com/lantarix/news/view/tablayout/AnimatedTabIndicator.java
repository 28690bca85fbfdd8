/*
 * Draws the selected-tab indicator as a filled rounded bar along the bottom of the host tab
 * layout. The bar moves by seeking two ValueAnimators, which are never started, to a given play
 * time. animateTo loads both animators with the same start and end x, and setCurrentPlayTime seeks
 * them. Each seek fires onAnimationUpdate, which copies the two animated values into currentLeft
 * and currentRight and invalidates the host. The host's draw then calls draw here, which spans the
 * bar from currentLeft to currentRight with indicatorPadding added on each side.
 */
package com.lantarix.news.view.tablayout;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;

import com.lantarix.news.util.DensityUtils;

public class AnimatedTabIndicator implements ValueAnimator.AnimatorUpdateListener, TabIndicator {

    private ValueAnimator leftAnimator;
    private ValueAnimator rightAnimator;
    private Paint paint;
    private RectF rectF;
    private DachshundTabLayout tabLayout;

    private int height;
    private AccelerateInterpolator accelerateInterpolator;
    private DecelerateInterpolator decelerateInterpolator;

    private int currentLeft;
    private int currentRight;
    private int indicatorPadding;
    private int indicatorRadius;

    AnimatedTabIndicator(DachshundTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        leftAnimator = new ValueAnimator();
        leftAnimator.setDuration(DEFAULT_DURATION);
        leftAnimator.addUpdateListener(this);

        rightAnimator = new ValueAnimator();
        rightAnimator.setDuration(DEFAULT_DURATION);
        rightAnimator.addUpdateListener(this);

        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();

        rectF = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Both edges start at the current tab's center, so the bar first shows as a pill 2 ×
        // indicatorPadding wide; getTabCenter returns 0 when that tab view does not exist yet.
        currentLeft = (int) tabLayout.getTabCenter(tabLayout.getCurrentPosition());
        currentRight = currentLeft;
        indicatorRadius = DensityUtils.dip2px(tabLayout.getContext(),1.5f);
        indicatorPadding = DensityUtils.dip2px(tabLayout.getContext(), 6);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        currentLeft = (int) leftAnimator.getAnimatedValue();
        currentRight = (int) rightAnimator.getAnimatedValue();
        tabLayout.invalidate();
    }

    @Override
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        this.height = height;
    }

    @Override
    public void animateTo(int position1, int position2, int left, int right,int l2,int r2) {

        // Only left and right are used, and the host passes the two tabs' centers there. Both
        // animators share one range but get opposite interpolators, so the leading edge runs ahead
        // and the trailing edge lags. At half the duration the decelerating edge is 75% of the way
        // and the accelerating edge 25%, so the bar stretches mid-move and closes up at the end.
        boolean goRight = (right - left) >= 0;
        if (goRight) {
            leftAnimator.setInterpolator(accelerateInterpolator);
            rightAnimator.setInterpolator(decelerateInterpolator);
        } else {
            leftAnimator.setInterpolator(decelerateInterpolator);
            rightAnimator.setInterpolator(accelerateInterpolator);
        }

        leftAnimator.setIntValues(left, right);
        rightAnimator.setIntValues(left, right);
    }

    @Override
    public void setCurrentPlayTime(long playTime) {
        leftAnimator.setCurrentPlayTime(playTime);
        rightAnimator.setCurrentPlayTime(playTime);
    }

    @Override
    public void draw(Canvas canvas) {
        rectF.top = tabLayout.getHeight() - height;
        rectF.left = currentLeft-indicatorPadding;
        rectF.right = currentRight+indicatorPadding;
        rectF.bottom = tabLayout.getHeight();
        canvas.drawRoundRect(rectF, indicatorRadius, indicatorRadius, paint);
    }

    @Override
    public long getDuration() {
        return leftAnimator.getDuration();
    }
}
