/*
 * Holds one options class; outside taps close the tooltip by default.
 */
package tooltip

/** A tooltip's behaviour: whether a tap outside it closes it. */
object TooltipView {
    class Options(val dismissOnOutsideTouch: Boolean = true)
}
