/*
 * Draws graphics over a camera preview, converting coordinates from the camera frame into view
 * pixels. Any thread can add or remove graphics under a shared lock, and each change schedules a
 * redraw with postInvalidate. onDraw recomputes the width and height scales from the canvas size,
 * then calls draw on every held graphic. Inside draw, graphics use toViewX, toViewY and
 * toMirroredX, which read the overlay's current scales and lens facing.
 */
package com.norretec.mythings.library.camera.barcode

import android.content.Context
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.util.AttributeSet
import android.view.View
import java.util.Vector

class GraphicOverlay<T : GraphicOverlay.Graphic> constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var referenceWidth: Int = 0
    private var referenceHeight: Int = 0

    private val lock: Any = Any()
    private var widthScale: Float = 1.toFloat()
    private var heightScale: Float = 1.toFloat()

    private var lensFacing: Int = CameraCharacteristics.LENS_FACING_BACK
    /**
     * Guarded by lock; because add clears the set first, at most one graphic is held at a time.
     */
    private val graphics = HashSet<T>()

    abstract class Graphic constructor(private val overlay: GraphicOverlay<*>) {

        abstract fun draw(canvas: Canvas)

        fun toViewX(avalue: Float): Float {
            return avalue * this.overlay.widthScale
        }

        fun toViewY(avalue: Float): Float {
            return avalue * this.overlay.heightScale
        }

        fun toMirroredX(avalue: Float): Float {
            // The front lens mirrors horizontally. With view width 1080 and widthScale 1.5, x =
            // 100 scales to 150 and then mirrors to 1080 - 150 = 930.
            return if (this.overlay.lensFacing == CameraCharacteristics.LENS_FACING_FRONT) this.overlay.getWidth().toFloat() - this.toViewX(avalue) else this.toViewX(avalue)
        }

        fun toViewYOnly(avalue: Float): Float {
            return this.toViewY(avalue)
        }
    }

    fun add(graphic: T) {
        synchronized(this.lock) {
            this.graphics.clear()
            this.graphics.add(graphic)
        }
        this.postInvalidate()
    }

    fun remove(graphic: T) {
        synchronized(this.lock) { this.graphics.remove(graphic) }
        this.postInvalidate()
    }

    fun getGraphics(): List<T> {
        // The copy is taken under the lock, so callers can iterate it while other threads add or
        // remove graphics.
        synchronized(this.lock) { return Vector<T>(this.graphics) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(this.lock) {
            // When either reference size is 0, the scales keep their last values (1 at first), so
            // coordinates pass through unscaled. A 1080-wide canvas over a reference width of 720
            // gives widthScale 1.5.
            if (this.referenceWidth != 0 && this.referenceHeight != 0) {
                this.widthScale = canvas.width.toFloat() / this.referenceWidth.toFloat()
                this.heightScale = canvas.height.toFloat() / this.referenceHeight.toFloat()
            }
            for (graphic in this.graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
