/*
 * Draws one line of text turned a quarter turn, reading downward, or upward when rotated is false.
 * onMeasure sets up a fresh TextView with the same text, size, typeface and stored padding,
 * measures it, and swaps its width and height to get this view's size; it also derives the
 * baseline offset. onDraw translates and rotates the canvas, then draws the text centered with the
 * shared TextPaint.
 */
package com.norretec.mythings.customui.verticallabelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import jd.TextStyleSpec

class VerticalLabelView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val TAG = "VerticalLabelView"
    private val DEFAULT_TEXT_SIZE = 30
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    private var textSize = 24

    /**
     * Measured height and width of the unrotated text; they become this view's width and height.
     */
    private var measuredTextHeight = 0
    private var measuredTextWidth = 0

    private var textBounds: Rect? = null
    private var textPaint: TextPaint? = null
    private var measureView: TextView? = null

    private var typeface: Typeface? = null
    private var baselineOffset = 0
    private var paddingLeft = 0
    private var text = ""
    private var rotated = true
    private var textColor = Color.BLACK

    init {
        initPaint()
    }

    private fun initPaint() {
        textBounds = Rect()
        textPaint = TextPaint().apply {
            isAntiAlias = true
        }
        textPaint?.textAlign = Paint.Align.CENTER
        textPaint?.textSize = DEFAULT_TEXT_SIZE.toFloat()
        textSize = DEFAULT_TEXT_SIZE
        // Goes through the override below, so these values only reach the private padding fields
        // used for measuring.
        setPadding(12, 0, 12, 0)
    }

    fun printStyle(font: TextStyleSpec, color: Int) {
        print("font: $font, color: $color")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (text.isNotEmpty()) {
            // The view's height equals the text width, so half of it is the vertical center;
            // Paint.Align.CENTER centers the text on that point.
            val deltaXTranslate: Float = (measuredTextWidth / 2.0f).toFloat()
            val deltaYTranslate = baselineOffset.toFloat()
            val anchorX = 0.toFloat()
            val anchorY = 0.toFloat()
            canvas.translate(deltaYTranslate, deltaXTranslate)
            val angle = if (rotated) 90 else -90
            val deltaXRotate: Float
            val deltaYRotate: Float
            // Only the 90 degree case shifts the baseline, by half the measured height along the
            // rotated y axis, which moves it left on screen.
            if (rotated) {
                deltaXRotate = 0f
                deltaYRotate = (measuredTextHeight / 2).toFloat()
            } else {
                deltaXRotate = 0f
                deltaYRotate = 0f
            }
            canvas.rotate(angle.toFloat())
            textPaint?.color = textColor
            textPaint?.let {
                canvas.drawText(
                        text,
                        anchorX + deltaXRotate,
                        anchorY + deltaYRotate, it)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            textPaint?.getTextBounds(text, 0, text.length, textBounds)
            measureView = TextView(context)
            measureView?.let {
                it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                it.text = text
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                it.typeface = typeface
                it.measure(WRAP_CONTENT, WRAP_CONTENT)
            }
            measuredTextHeight = measureView?.measuredHeight ?: 0
            measuredTextWidth = measureView?.measuredWidth ?: 0
            // Example: a bounds height of 20 and a measured height of 40 give 20 / 2 + 40 / 2 =
            // 30, the x translation used in onDraw.
            baselineOffset = ((textBounds?.height() ?: 0) / 2 + (measuredTextHeight / 2))

            // Swapped because the text is drawn rotated; the incoming measure specs are not
            // consulted.
            setMeasuredDimension(measuredTextHeight, measuredTextWidth)
        } catch (e: Exception) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            Log.e(TAG, Log.getStackTraceString(e))
        }
    }

    fun setPadding(padding: Int) {
        setPadding(padding, padding, padding, padding)
    }

    fun setText(text: String) {
        this.text = text
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        // Color does not change the size, so only a redraw is requested.
        textPaint?.color = color
        invalidate()
    }

    fun setTextSize(size: Int)
    {
        textSize = size
        textPaint?.textSize = size.toFloat()
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeface: Typeface) {
        this.typeface = typeface
        textPaint?.typeface = typeface
        requestLayout()
        invalidate()
    }

    /**
     * Does not call View.setPadding; it only stores the values and requests layout so that
     * onMeasure uses them.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
        requestLayout()
        invalidate()
    }
}
