/*
 * Draws a filled 7 dp circle with a 1 dp blurred shadow offset 1 dp downward. Alpha and color
 * filter are passed straight to the single paint.
 */
package com.lantarix.news.view.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.lantarix.news.util.DensityUtils

class CircleShadowDrawable(context: Context) : Drawable() {

    private val paint: Paint
    private var radius = 0
    private val circleColor = Color.parseColor("#818a95")
    private val shadowColor = Color.parseColor("#80818a95")

    init {
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG)
        radius = DensityUtils.dip2px(context, 7f)
        paint.color = circleColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.isDither = true
        paint.setShadowLayer(
            DensityUtils.dip2px(context, 1f).toFloat(),
            0f,
            DensityUtils.dip2px(context, 1f).toFloat(),
            shadowColor
        )
    }

    override fun draw(canvas: Canvas) {
        // The circle is centred at the canvas origin and getBounds is ignored, so a caller must
        // translate the canvas to place it.
        canvas.drawCircle(0f, 0f, radius.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Translucent fits here because the shadow color is semi-transparent and the edges are
        // anti-aliased.
        return PixelFormat.TRANSLUCENT
    }

}
