/*
 * Words filter text values for display.
 */
package filterconfig

import filtermodel.FilterOption

/** How a filter value reads on the filter screen: "in stock" gives "In stock". */
object FilterLabels {
    /**
     * Leading and trailing spaces are dropped, and empty text stays empty.
     */
    fun format(value: FilterOption.TextValue): String = value.text.trim().replaceFirstChar { it.uppercaseChar() }
}
