/*
 * Draws a dimmed overlay across the whole view and cuts a centred rounded-rectangle window of 250
 * by 179 dp through it. Content beneath the view shows clearly only inside that frame.
 */
package com.norretec.mythings.features.tabs.item.inputscreen.choosephotos.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Size
import android.view.View
import dimens.DimensionUtils
import graphics.ColorAlpha
import theme.ThemeColors

class CameraMaskView(
    context: Context,
    attr: AttributeSet,
) : View(context, attr, 0) {

    private val maskPaint: Paint
    private val overlayPaint: Paint
    private val maskSize = Size(DimensionUtils.dpToPx(250), DimensionUtils.dpToPx(179))

    init {
        // A software layer gives this view its own bitmap, so the CLEAR paint erases only this
        // view's overlay pixels.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ThemeColors.maskColor()
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // An alpha of 178 out of 255 makes the overlay about 70 percent opaque.
            color = ColorAlpha.withAlpha(ThemeColors.overlayColor(), 178)
            style = Paint.Style.FILL
        }
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = DimensionUtils.dpToPx(16).toFloat()
        val lineWidth = DimensionUtils.dpToPxF(2.0f)

        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // Centres the window. For example, a 1080 px wide view with a 750 px mask (250 dp at
        // density 3) gives startX = 165.
        val startX = (width - maskSize.width) / 2f
        val startY = (height - maskSize.height) / 2f

        // The cut-out is inset from the mask box by 2 dp on the left and 1.5 dp on the other
        // sides, with 16 dp corners.
        canvas?.drawRoundRect(
            startX + lineWidth,
            DimensionUtils.dpToPxF(1.5f) + startY,
            startX + maskSize.width - DimensionUtils.dpToPxF(1.5f),
            startY + maskSize.height - DimensionUtils.dpToPxF(1.5f),
            radius,
            radius,
            maskPaint,
        )
    }
}
