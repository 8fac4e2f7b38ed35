/*
 * Groups tooltip side and alignment as nested enums; it holds no state.
 */
package fd

/** Where a tooltip stands against its anchor, and how it lines up with it. */
class TooltipConfig {
    enum class Position { TOP, BOTTOM }
    enum class Align { START, CENTER, END }
}
