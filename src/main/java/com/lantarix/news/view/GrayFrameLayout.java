/*
 * Frame layout that can draw itself and its children in grayscale through an offscreen layer whose
 * paint has a zero-saturation color filter. The starting mode is read from
 * AppConfigManager.isGrayMode() at construction; setGrayscale changes it and redraws.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lantarix.news.main.AppConfigManager;

public class GrayFrameLayout extends FrameLayout {
    private final Paint mPaint;
    private boolean grayscale;

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.grayscale = AppConfigManager.isGrayMode();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each color into its gray equivalent.
        cm.setSaturation(0);
        mPaint = new Paint();
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    public void draw(Canvas canvas) {
        if (grayscale) {
            // Everything drawn into the layer is filtered when restore composites it back.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (grayscale) {
            // The framework can call dispatchDraw without draw for layouts with nothing of their
            // own to draw, so children are filtered here as well.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public void setGrayscale(boolean grayscale) {
        this.grayscale = grayscale;
        invalidate();
    }
}
