/*
 * Base for animated loading drawables. The drawable's draw passes a shared gray anti-aliased paint
 * to the subclass's draw, and alpha and color filter are applied to that paint. start builds the
 * animators once through createAnimators, attaches the listeners registered with
 * addUpdateListener, and starts each animator. stop removes every update listener and ends each
 * animator, so the next start attaches them again from the map.
 */
package com.lantarix.news.view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Animated loading drawable. Subclasses draw one frame and create the animators that move it.
 */
public abstract class BaseIndicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Listeners keyed by animator; they are kept across stop so that start can attach them again.
     */
    private final Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    @Nullable
    private ArrayList<ValueAnimator> animators;

    public BaseIndicator() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Subclasses draw with the paint passed here, so setAlpha and setColorFilter take effect.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Called only on the first start. Listeners registered inside it with addUpdateListener still
     * attach in that same start, because the map is read after this returns.
     */
    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void draw(@NonNull Canvas canvas) {
        draw(canvas, paint);
    }

    /**
     * The listener is attached when the animators start and removed when they stop.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    /**
     * Update listeners can call this to redraw on every frame.
     */
    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animators == null) {
            // The animators are built once; later starts reuse the same instances.
            animators = createAnimators();
        }
        // Starting again while any animator runs would add each listener a second time.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            animator.removeAllUpdateListeners();
            // end jumps each animator to its final value rather than leaving it mid-way.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            // Counts as running if any one animator has started, even when the others have not.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
