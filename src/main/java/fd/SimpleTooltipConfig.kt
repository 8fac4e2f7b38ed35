/*
 * Holds only the two placements for a simple tooltip.
 */
package fd

/** Where a simple tooltip stands against its anchor. */
class SimpleTooltipConfig {
    enum class Position { TOP, BOTTOM }
}
