/*
 * Draws an emoticon image scaled to the paint's text height, keeping its aspect ratio, without
 * changing the line height. getSize and draw both resize the one cached drawable from the current
 * paint before using it, so measuring and drawing agree.
 */
package com.lantarix.news.view.emoticons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image span drawn at the height of the surrounding text, on its baseline.
 */
public class EmoticonSpan extends ImageSpan {

    @Nullable
    private Drawable drawable;

    public EmoticonSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public Drawable getDrawable() {
        // ImageSpan loads the resource anew on every call, so the sized copy is kept here.
        if (drawable == null) {
            drawable = super.getDrawable();
        }
        return drawable;
    }

    private void fitToText(Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so ascent -30 and descent 8 give a 38 px tall image; a 64x64
        // drawable then gets width 64 * 38 / 64 = 38.
        int height = fm.descent - fm.ascent;
        // Clamping to 1 avoids dividing by zero and covers drawables that report -1 for no
        // intrinsic size.
        int intrinsicHeight = Math.max(1, d.getIntrinsicHeight());
        int width = Math.max(1, d.getIntrinsicWidth()) * height / intrinsicHeight;
        d.setBounds(0, 0, width, height);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        fitToText(paint);
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Copying the paint's own metrics into fm keeps the line as tall as plain text would
            // make it.
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // The width set by fitToText is the span's horizontal advance.
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        fitToText(paint);
        canvas.save();
        // Moves the origin up from the baseline y to the ascent line, so the image runs from
        // ascent down to descent.
        canvas.translate(x, y + paint.getFontMetricsInt().ascent);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
