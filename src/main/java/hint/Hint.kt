/*
 * Placement choices for a hint tooltip: which side of the target, and how it aligns.
 */
package hint

/** Where a hint tooltip shows beside the view it points at, and how it lines up with it. */
object Hint {
    enum class Position { TOP, BOTTOM }

    enum class Alignment { START, CENTER }
}
