/*
 * Shows the two kinds of hint tooltip and records each current one with its anchor. show builds a
 * TooltipView from a layout and places it inside the activity's content view next to the anchor;
 * its close button removes it and clears the record. showSimple puts the content in a PopupWindow
 * below or above the anchor and clears its record when the popup is dismissed. Only one of each
 * kind shows at a time, because each call first removes the previous one.
 */
package bj

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import fd.SimpleTooltipConfig
import fd.TooltipConfig

/**
 * Shows the hint tooltips: a tooltip view drawn over the activity's content, closed by a touch
 * outside it or its close button, and a simple tooltip in a popup window, closed by the next tap
 * (BaseActivity dismisses it). It keeps each one with its anchor while it shows.
 */
class TooltipManager {

    /** The border drawn around a tooltip. */
    class BorderAttributes(val width: Int, val color: Int, val cornerRadius: Float) {
        companion object {
            /**
             * No border line, a transparent stroke colour, and 16 px corners, since
             * GradientDrawable radii are in pixels.
             */
            fun defaultAttributes() = BorderAttributes(0, Color.TRANSPARENT, 16f)
        }
    }

    interface TooltipListener {
        /**
         * Told when a simple tooltip's popup is dismissed, whatever dismissed it.
         */
        fun onTooltipDismissed()
    }

    /** A tooltip over the activity's content. */
    class TooltipView(context: Context) : FrameLayout(context) {
        /** A touch outside the tooltip closes it; true when it did. */
        fun onTouch(ev: MotionEvent): Boolean {
            // The view's visible area in screen coordinates.
            val rect = Rect()
            getGlobalVisibleRect(rect)
            // A touch inside leaves the tooltip and returns false; any other touch removes it from
            // its parent.
            if (rect.contains(ev.x.toInt(), ev.y.toInt())) return false
            (parent as? ViewGroup)?.removeView(this)
            return true
        }
    }

    /**
     * The simple tooltip's popup and its anchor; showSimple sets both together and dismissal
     * clears both together.
     */
    private var simple: PopupWindow? = null
    private var simpleAnchor: View? = null
    /**
     * The tooltip view over the content and its anchor; show sets them and its close button clears
     * them.
     */
    private var view: TooltipView? = null
    private var anchor: View? = null

    /**
     * Plain accessors over the four fields; they neither show nor dismiss anything.
     */
    fun simpleTooltip() = simple
    fun setSimpleTooltip(tooltip: PopupWindow?) { simple = tooltip }
    fun anchorView() = simpleAnchor
    fun setAnchorView(anchor: View?) { simpleAnchor = anchor }
    fun tooltipView() = view
    fun setTooltipView(tooltip: TooltipView?) { view = tooltip }
    fun tooltipAnchor() = anchor
    fun setTooltipAnchor(anchor: View?) { this.anchor = anchor }

    /**
     * Inflated with no parent, so the layout root's own layout params are dropped. The text goes
     * into tooltipText when both exist, and a rounded background with the given fill and border
     * replaces the layout's own background.
     */
    private fun inflate(context: Context, layout: Int, text: CharSequence?, color: Int, border: BorderAttributes): View {
        val content = LayoutInflater.from(context).inflate(layout, null)
        text?.let { content.findViewById<TextView>(R.id.tooltipText)?.text = it }
        content.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = border.cornerRadius
            setStroke(border.width, border.color)
        }
        return content
    }

    fun show(
        parentActivity: Activity, anchor: View, text: CharSequence?, position: TooltipConfig.Position,
        tooltipLayout: Int, tooltipColor: Int, align: TooltipConfig.Align, shouldAddCloseButton: Boolean,
        closeColorId: Int, shouldAddSeparateView: Boolean, width: Int?, borderAttributes: BorderAttributes
    ) {
        (view?.parent as? ViewGroup)?.removeView(view)
        // Without a content view nothing is shown, though the old tooltip has already been
        // removed.
        val root = parentActivity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val tooltip = TooltipView(parentActivity)
        val content = inflate(parentActivity, tooltipLayout, text, tooltipColor, borderAttributes)
        // The separator and the close button are optional in the layout; when one is absent, its
        // setting is skipped.
        content.findViewById<View>(R.id.tooltipSeparator)?.visibility = if (shouldAddSeparateView) View.VISIBLE else View.GONE
        content.findViewById<TextView>(R.id.tooltipClose)?.let { close ->
            close.visibility = if (shouldAddCloseButton) View.VISIBLE else View.GONE
            // A colour id of 0 keeps the layout's own close colour.
            if (closeColorId != 0) close.setTextColor(ContextCompat.getColor(parentActivity, closeColorId))
            close.setOnClickListener {
                // The record is cleared as well, so tooltipView() stops returning a removed view.
                root.removeView(tooltip)
                setTooltipView(null)
                setTooltipAnchor(null)
            }
        }
        // A given width fixes the content's width in pixels; null lets it wrap.
        tooltip.addView(content, FrameLayout.LayoutParams(width ?: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Measured before it is added so that its size can place it; its width is capped at the
        // root's width.
        tooltip.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        // The anchor's position relative to the content view, taken from both window locations;
        // e.g. an anchor at (40, 300) in a root at (0, 80) sits at (40, 220).
        val left = anchorAt[0] - rootAt[0]
        val top = anchorAt[1] - rootAt[1]
        val x = when (align) {
            TooltipConfig.Align.START -> left
            // Centred on the anchor: a 100-wide anchor at 40 with a 160-wide tooltip gives x = 40
            // + (100 - 160) / 2 = 10.
            TooltipConfig.Align.CENTER -> left + (anchor.width - tooltip.measuredWidth) / 2
            TooltipConfig.Align.END -> left + anchor.width - tooltip.measuredWidth
        }
        // BOTTOM puts the tooltip's top at the anchor's bottom edge; any other position puts its
        // bottom at the anchor's top edge.
        val y = if (position == TooltipConfig.Position.BOTTOM) top + anchor.height else top - tooltip.measuredHeight
        // Kept inside the root horizontally and never above its top, but the bottom is not
        // clamped. A tooltip wider than the root gets x 0.
        tooltip.translationX = x.coerceIn(0, maxOf(0, root.width - tooltip.measuredWidth)).toFloat()
        tooltip.translationY = maxOf(0, y).toFloat()
        // Placed by translation inside the content view rather than by margins.
        root.addView(tooltip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setTooltipView(tooltip)
        setTooltipAnchor(anchor)
    }

    fun showSimple(
        parentActivity: Activity, anchor: View, listener: TooltipListener?, position: SimpleTooltipConfig.Position,
        tooltipLayout: Int, tooltipColor: Int, text: CharSequence?
    ) {
        // An earlier popup is dismissed first; its listener clears the record before the new popup
        // is recorded below.
        simple?.dismiss()
        val content = inflate(parentActivity, tooltipLayout, text, tooltipColor, BorderAttributes.defaultAttributes())
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs on every dismiss, so the record and the listener follow the popup's actual state.
        popup.setOnDismissListener {
            setSimpleTooltip(null)
            setAnchorView(null)
            listener?.onTooltipDismissed()
        }
        // Measured without bounds to learn its height before it is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // BOTTOM shows it just below the anchor; otherwise it moves up by the anchor's height plus
        // its own to sit above, e.g. a 48 px anchor and 60 px content give -108.
        val yOffset = if (position == SimpleTooltipConfig.Position.BOTTOM) 0 else -(anchor.height + content.measuredHeight)
        // There is no horizontal offset, so the popup lines up with the anchor's left edge.
        popup.showAsDropDown(anchor, 0, yOffset)
        setSimpleTooltip(popup)
        setAnchorView(anchor)
    }
}
