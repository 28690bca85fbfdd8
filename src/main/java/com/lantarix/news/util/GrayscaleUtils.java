package com.lantarix.news.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 灰色模式
 */
public class GrayscaleUtils {

    /**
     * Draws the view and its children desaturated through a hardware layer. A null view is
     * ignored.
     */
    public static void applyGrayscaleToView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
