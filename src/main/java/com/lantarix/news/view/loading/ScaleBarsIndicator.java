/*
 * Draws five rounded bars across the view and stretches each one vertically by its own entry in
 * scales. The animators created here write those entries and request a redraw, which makes the
 * bars pulse one after another.
 */
package com.lantarix.news.view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class ScaleBarsIndicator extends BaseIndicator {
    /**
     * One vertical scale per bar, written by the animators and read in draw.
     */
    float[] scales = new float[]{1, 1, 1, 1, 1};
    private static final float minScale = 1.0f;
    private static final float barRatio = 3.5f;
    private static final float radius = 5f;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into 11 units and each bar is one unit wide. With a width of 110, a
        // unit is 10, so bar i is centered at (2i + 2) * 10 - 5, giving 15 to 95 across the five
        // bars.
        float sunWidth = getWidth() / 11f;
        float sunHeight = sunWidth / 2f;
        int centerY = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            float sunX = (2 * i + 2) * sunWidth - sunHeight;
            canvas.save();
            canvas.translate(sunX, centerY);
            // The scale is applied after translating to the bar's center, so each bar shrinks
            // toward the middle of the view's height.
            canvas.scale(minScale, scales[i]);
            // The full bar height is 2 * height / 3.5, about 57% of the view height.
            RectF rectF = new RectF(-sunHeight, -getHeight() / barRatio, sunHeight, getHeight() / barRatio);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Starting each bar 100 ms after the one before it makes the pulse run from left to right.
        long[] delays = {100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Each bar shrinks to 40% and back over one second, and repeats forever because the
            // repeat count is -1.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, valueAnimator -> updateScale(index, valueAnimator));
            animators.add(scaleAnim);
        }
        return animators;
    }

    private void updateScale(int index, ValueAnimator valueAnimator) {
        scales[index] = (float) valueAnimator.getAnimatedValue();
        postInvalidate();
    }
}
