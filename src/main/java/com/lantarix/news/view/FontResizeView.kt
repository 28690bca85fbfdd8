/*
 * Draws a horizontal slider with six evenly spaced tick marks and a shadowed circular thumb that
 * snaps to the nearest tick when released. onSizeChanged computes and caches the tick positions,
 * the line ends and the thumb's starting x from currentPosition, and onDraw only paints those
 * cached values. onTouchEvent moves thumbX while the thumb is dragged or when a tap lands near a
 * tick. On ACTION_UP, findNearestPoint sets selectedIndex, the thumb snaps to that tick and
 * ChangeListener receives the index.
 */
package com.lantarix.news.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.app.lanjing.R
import com.midenia.framework.util.DisplayUtil

class FontResizeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val tickLength: Float = dpToPx(4f)
    private val scaleLineWidth: Float = dpToPx(1f)
    private val shadowDy: Float = dpToPx(2f)
    private val shadowRadius: Float = dpToPx(4f)

    private lateinit var linePaint: Paint
    private lateinit var scaleLinePaint: Paint
    private lateinit var circlePaint: Paint

    /**
     * The array size fixes the tick count, so the listener receives indices 0 to 5.
     */
    private var scalePoints: Array<ScalePoint> = Array(6) { ScalePoint() }
    private var thumbX = 0f
    private var centerY = 0f
    private var minX = 0f
    private var maxX = 0f
    private var lineY = 0f

    private var lineWidth: Float = dpToPx(2f)
    private val lineColor: Int = resources.getColor(R.color.color_CACFD6)
    private val scaleLineColor: Int = resources.getColor(R.color.color_CACFD6)
    private val circleColor: Int = resources.getColor(R.color.color_818A95)
    private val shadowColor: Int = resources.getColor(R.color.color_translucence_818A95)
    private var circleRadius: Float = dpToPx(7f)
    /**
     * The measured height leaves room for the thumb, its blur and its downward offset on both
     * sides, which is (7 + 4 + 2) * 2 = 26 dp of converted pixels.
     */
    private val height: Int = ((circleRadius + shadowRadius + shadowDy) * 2).toInt()

    private var itemSpacing = 0f
    /**
     * Only findNearestPoint writes this, and ACTION_UP reads it right after a successful lookup.
     */
    private var selectedIndex = 0
    private var currentPosition = 0


    private var dragging = false
    private var tapOnScale = false
    private var mWidth = 0
    private var mHeight = 0

    private var changeListener: ChangeListener? = null

    interface ChangeListener {
        fun onChangeListener(selectedPosition: Int)
    }

    fun setChangeCallbackListener(listener: ChangeListener) {
        changeListener = listener
    }

    /**
     * The value is read only in onSizeChanged, so it positions the thumb at the next size change
     * and does not move it after layout.
     */
    fun setCurrentProgress(position: Int) {
        currentPosition = position
    }

    init {
        initPaints()
    }

    private fun initPaints() {
        // Line
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = lineColor
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeWidth = lineWidth

        // Scale line
        scaleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scaleLinePaint.color = scaleLineColor
        scaleLinePaint.style = Paint.Style.FILL_AND_STROKE
        scaleLinePaint.strokeWidth = scaleLineWidth

        // Circle
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = circleColor
        circlePaint.style = Paint.Style.FILL
        circlePaint.isAntiAlias = true
        circlePaint.isDither = true
        // The shadow layer on the circle paint is drawn here through a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        circlePaint.setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw line
        canvas.drawLine(minX, lineY, maxX, lineY, linePaint)

        // Draw scale
        for (p in scalePoints) {
            canvas.drawLine(p.x, lineY - tickLength, p.x, lineY, scaleLinePaint)
        }

        // Draw thumb
        canvas.drawCircle(thumbX, lineY, circleRadius, circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.resolveSizeAndState(
            MeasureSpec.getSize(widthMeasureSpec),
            widthMeasureSpec,
            0
        )
        val height = View.resolveSizeAndState(height, heightMeasureSpec, 0)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w - paddingLeft - paddingRight
        mHeight = h
        // Spread the scale points evenly, leaving room for the thumb at both ends
        itemSpacing = (mWidth - circleRadius * 2f) / (scalePoints.lastIndex)
        for (i in scalePoints.indices) {
            var offsetX = circleRadius
            val x = offsetX + itemSpacing * i + paddingLeft
            // The end ticks are nudged 2 px inward, so in the example the first tick is at 16 and
            // the last at 284.
            scalePoints[i].x = when (i) {
                0 -> x + 2
                scalePoints.lastIndex -> x - 2
                else -> x
            }
            scalePoints[i].y = lineY
        }
        // An out-of-range stored position falls back to the first tick instead of indexing past
        // the array.
        if (currentPosition < 0 || currentPosition >= scalePoints.size) {
            currentPosition = 0
        }
        thumbX = scalePoints[currentPosition].x
        centerY = mHeight / 2f
        lineY = centerY
        // The line extends half a tick width past each end tick so that the end ticks are fully
        // covered.
        minX = scalePoints[0].x - scaleLineWidth / 2f
        maxX = scalePoints[scalePoints.lastIndex].x + scaleLineWidth / 2f
    }

    class ScalePoint {
        var x = 0f
        var y = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the horizontal distance to the thumb is checked, so a press anywhere in
                // that vertical band starts a drag.
                dragging = Math.abs(event.x - thumbX) <= circleRadius
                if (!dragging) {
                    // When the press misses the thumb, it moves the thumb only if it lands within
                    // 20 px of a tick, and the change is redrawn on release.
                    tapOnScale = isTouchOnScale(event.x.toInt())
                    if (tapOnScale) thumbX = event.x
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    thumbX = event.x
                    // The clamp works against the line ends but sets the thumb onto the end ticks.
                    if (thumbX < minX) thumbX = scalePoints[0].x
                    if (thumbX > maxX) thumbX = scalePoints[scalePoints.lastIndex].x
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging || tapOnScale) {
                    // The thumb snaps only when a tick lies within half a spacing. Otherwise
                    // thumbX stays where it was left and no callback fires.
                    findNearestPoint(thumbX)?.also {
                        thumbX = scalePoints[selectedIndex].x
                        invalidate()
                        changeListener?.onChangeListener(selectedIndex)
                    }
                }
            }
        }
        // Returning true consumes every event, so the later MOVE and UP events reach this view.
        return true
    }

    private fun isTouchOnScale(x: Int): Boolean {
        for (p in scalePoints) {
            if ((p.x - 20..p.x + 20).contains(x.toFloat())) return true
        }
        return false
    }

    /**
     * This returns the first tick closer than itemSpacing / 2. With 54.4 px spacing, x = 100 is
     * 31.6 px from 68.4 but 22.8 px from 122.8, so index 2 is selected.
     */
    private fun findNearestPoint(x: Float): ScalePoint? {
        for (i in scalePoints.indices) {
            val p = scalePoints[i]
            if (Math.abs(p.x - x) < itemSpacing / 2) {
                selectedIndex = i
                return p
            }
        }
        return null
    }

    private fun dpToPx(dp: Float): Float {
        return DisplayUtil.dip2px(context, dp).toFloat()
    }
}
