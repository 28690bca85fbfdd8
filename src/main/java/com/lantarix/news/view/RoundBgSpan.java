/*
 * Draws a span's text at its own size and color over a rounded rectangle, either filled or
 * outlined. getSize reserves the width. draw paints the background first and then the text, whose
 * baseline comes from the rectangle that drawBackground has just computed, so the two steps must
 * run in that order on the same instance.
 */
package com.lantarix.news.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.App;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.ResourceUtils;

public class RoundBgSpan extends ReplacementSpan {
    /**
     * 背景颜色
     */
    private int backgroundColor;
    /**
     * Set by getText on its first call and returned unchanged after that, whatever range is passed
     * later.
     */
    private String text;

    private final RectF backgroundRect = new RectF();
    private int cornerRadius = DensityUtils.dip2px(App.getContext(), 2);
    private int horizontalPadding = DensityUtils.dip2px(App.getContext(), 2);
    /**
     * Shifts both the background and the text right, and widens the reserved space by the same
     * amount.
     */
    private float extraWidth;
    private boolean stroked;
    /**
     * Reserved after the background's right edge and not covered by it.
     */
    private float spacing;
    private int mTextColor;
    private int textSizePx;//字体大小（px）


    public RoundBgSpan(@DimenRes int textSizeRes, @ColorRes int textColorRes, @ColorRes int backgroundColorRes, boolean stroked) {
        this.spacing = DensityUtils.dip2px(App.getContext(), 4);
        this.textSizePx = ResourceUtils.getDimenPixelSize(textSizeRes);
        this.mTextColor = ResourceUtils.getColor(textColorRes);
        this.backgroundColor = ResourceUtils.getColor(backgroundColorRes);
        this.stroked = stroked;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                       @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(textSizePx);// 设置字号
        // The width is the text width at textSizePx, plus padding on both sides, plus extraWidth
        // and spacing. Example at density 2: 40px of text gives 40 + 4 + 4 + 0 + 8 = 56px.
        return (int) paint.measureText(getText(text, start, end)) + horizontalPadding * 2 + (int) (extraWidth + spacing);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        drawBackground(canvas, text, start, end, (int) x, top, bottom, paint);
        drawText(canvas, text, start, end, x, y, paint);
    }

    private void drawBackground(
            @NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
            int x, int top, int bottom, @NonNull Paint paint) {
        backgroundRect.left = x + extraWidth;
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Shrinks the line box equally at top and bottom so the rectangle is as tall as the font's
        // top-to-descent span. Example: a line from 0 to 60 with metrics.top -40 and descent 10
        // gives (60 - 10 - 40) / 2 = 5, so the rectangle runs from 5 to 55.
        int heightOffset = (bottom - top - metrics.descent + metrics.top) / 2;
        backgroundRect.top = top + heightOffset;
        backgroundRect.bottom = bottom - heightOffset;
        int textWidth = (int) paint.measureText(getText(text, start, end));
        backgroundRect.right = backgroundRect.left + textWidth + horizontalPadding * 2;

        paint.setColor(backgroundColor);

        if (stroked) {
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
    }

    private void drawText(
            @NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
            float x, int y, @NonNull Paint paint) {
        // Reset here because drawBackground may have left the shared paint in STROKE mode.
        paint.setStyle(Paint.Style.FILL);
        // 设置字号
        paint.setTextSize(textSizePx);
        paint.setAntiAlias(true);
        // 设置字体颜色
        paint.setColor(mTextColor);
        // 获取字体度量信息
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // 计算基线 y 坐标
        int baseLineY = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        // The offset centers the glyph box on the rectangle. With metrics.top -40 and bottom 10 it
        // is 50 / 2 - 10 = 15, so a center of 30 gives a baseline of 45 and glyphs spanning 5 to
        // 55.
        float baseline = backgroundRect.centerY() + baseLineY;

        float startX = x + horizontalPadding + extraWidth;
        canvas.drawText(getText(text, start, end), startX, baseline, paint);
    }

    private String getText(CharSequence charSequence, int start, int end) {
        if (text == null) {
            this.text = charSequence.subSequence(start, end).toString();
        }
        return text;
    }
}
