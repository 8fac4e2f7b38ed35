/*
 * Groups a tooltip's side and alignment choices as nested enums.
 */
package fd

/** Where a tooltip shows beside its anchor. */
class Tooltip {
    enum class TooltipPosition { TOP, BOTTOM }

    enum class TooltipAlignment { START, CENTER, END }
}
