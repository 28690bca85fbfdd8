/*
 * Draws a translucent filled half-disc along the bottom of the view, with a centered text label,
 * to serve as a status overlay. onSizeChanged caches the size. onLayout pushes the label into the
 * lower half with top padding. onDraw paints the arc, and the framework draws the children on top
 * of it afterwards.
 */
package com.lantarix.news.my.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.lanjing.R;

public class MyShaderLayout extends LinearLayout {

    private RectF rectF = new RectF();
    private Paint paint = new Paint();
    private int width;
    private int height;
    private static final int ARC_TOP_OFFSET = 10;

    public MyShaderLayout(Context context) {
        this(context, null);
    }

    public MyShaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setText("审核中");
        textView.setTextSize(12);
        addView(textView);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#CCECEBE9"));
        paint.setStyle(Paint.Style.FILL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_review_layer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Top padding of half the height centers the label within the lower half, where the arc
        // lies.
        setPadding(0, getHeight() / 2, 0, 0);
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int result = Math.min(width, height);
        // Example: w=100 and h=80 give result 80 and an oval from y=10 to y=80, centered at y=45.
        // Sweeping 0 to 180 degrees clockwise with the center included fills its bottom half, from
        // y=45 to y=80.
        rectF.set(0, ARC_TOP_OFFSET, result, result);
        canvas.drawArc(rectF, 0, 180, true, paint);
    }
}
