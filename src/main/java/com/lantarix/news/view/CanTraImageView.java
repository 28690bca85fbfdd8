/*
 * Image view that scales its drawable to the view width at the image's aspect ratio and shifts it
 * up by a fraction of the part taller than the view, so a scroll position can reveal different
 * slices of a tall image. onSizeChanged stores the view height in minHeight, which both the draw
 * offset and the fraction formula in setTraPercent use. Images load through Glide with the same
 * placeholder for loading and for errors.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CanTraImageView extends AppCompatImageView {
    private int minHeight;
    private float traPercent;

    private Context context;

    public CanTraImageView(Context context) {
        super(context);
        this.context = context;
    }

    public CanTraImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        minHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int width = getWidth();
        // Example: width 1080 and an image of 540x720 give height 1440; with minHeight 600 and
        // traPercent 0.5 the canvas moves up (1440 - 600) * 0.5 = 420 px.
        int height = (int) (1.0f * getWidth() / drawable.getIntrinsicWidth()
                * drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        canvas.save();
        canvas.translate(0, -(height - minHeight) * traPercent);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * @param offset offset
     * @param stop   stop
     * @param type   0上滑 1下滑
     */
    public void setTraPercent(int offset, int stop, int type) {
        if (getDrawable() == null) {
            return;
        }
        // Example with stop 1000, minHeight 600, offset 100: type 0 gives 100 / 400 = 0.25, any
        // other type gives 300 / 400 = 0.75; the result is then clamped to 0..1.
        traPercent = type == 0 ?
                offset * 1.0f / (stop - minHeight)
                : (stop - offset - minHeight) * 1.0f / (stop - minHeight);
        if (traPercent < 0) {
            traPercent = 0;
        } else if (traPercent > 1) {
            traPercent = 1;
        }
        invalidate();
    }

    public void setImageUrl(String url) {
        RequestOptions requestOption = new RequestOptions()
                .dontTransform()
                .error(R.drawable.placeholder_news_single_image)
                .placeholder(R.drawable.placeholder_news_single_image);
        Glide.with(context).applyDefaultRequestOptions(requestOption).load(url).into(this);
    }
}
