/*
 * A tooltip's text look, built through a Builder that takes every value at once.
 */
package bj

/** How a tooltip's text looks: its colour, elevation (dp), text size (sp) and corner radius (dp). */
class TooltipConfig(val textColor: Int, val elevation: Float, val textSize: Int, val cornerRadius: Int) {
    class Builder(private val textColor: Int, private val elevation: Float, private val textSize: Int, private val cornerRadius: Int) {
        fun build() = TooltipConfig(textColor, elevation, textSize, cornerRadius)
    }
}
