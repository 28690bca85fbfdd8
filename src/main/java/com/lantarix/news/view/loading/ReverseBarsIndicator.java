/*
 * Uses the same five pulsing bars as ScaleBarsIndicator, but with mirrored start delays.
 */
package com.lantarix.news.view.loading;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class ReverseBarsIndicator extends ScaleBarsIndicator {
    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The middle bar starts first, then the pair beside it after 200 ms, then the outer pair
        // after 400 ms, so the pulse spreads out from the center.
        long[] delays = {400, 200, 0, 200, 400};
        for (int i = 0; i < 5; i++) {
            final int index = i;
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
