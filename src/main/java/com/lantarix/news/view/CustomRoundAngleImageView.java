/*
 * Image view that clips its drawing to a rectangle with 12 px rounded corners, each corner drawn
 * as a quadratic curve. onLayout caches the width and height from which the path is rebuilt on
 * every draw. Below API 18 the view switches to a software layer, because clipPath is not
 * supported with hardware acceleration on those versions.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {

    private float width, height;
    private Path path;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 四个圆角
        int i = 12;//圆角角度
        // Clipping is skipped when the width is under 12 px or the height is 12 px or less,
        // including before the first layout when both are still 0.
        if (width >= i && height > i) {
            path.reset();
            // The outline runs clockwise from the top edge, and each quadTo uses the true corner
            // as its control point.
            path.moveTo(i, 0);
            path.lineTo(width - i, 0);
            path.quadTo(width, 0, width, i);
            path.lineTo(width, height - i);
            path.quadTo(width, height, width - i, height);
            path.lineTo(i, height);
            path.quadTo(0, height, 0, height - i);
            path.lineTo(0, i);
            path.quadTo(0, 0, i, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
