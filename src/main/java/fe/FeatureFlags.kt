/*
 * Builds the upsell popup's text from the source with when expressions over every AlertSource, so
 * adding a source fails to compile until each of them covers it. The feature list and icon are the
 * same for every source. The plan name is the target plan's raw value with its first letter
 * uppercased.
 */
package fe

import android.content.Context
import com.norretec.mythings.R

/**
 * The upsell popup's content for a source: the banner, title and the features that the target plan
 * adds. [count] is what the user selected (entries), [itemCount] the items the inventory holds.
 */
class FeatureFlags(private val context: Context, private val style: AlertSource, private val count: Int, private val itemCount: Int) {

    class PopupItem(val iconResId: Int, val title: String)

    private val planName get() = style.targetPlan.rawValue.replaceFirstChar { it.uppercase() }

    fun items(): Array<PopupItem> = arrayOf(
        PopupItem(R.drawable.entries_limit_1, "2,000 entries"),
        PopupItem(R.drawable.upsell_popup_icon, "Low stock alerts"),
        PopupItem(R.drawable.menu_icon_account, "Multi-user access"),
        PopupItem(R.drawable.scan_to_search_icon, "Custom QR labels")
    )

    fun iconResId() = R.drawable.upsell_popup_icon

    fun bannerText() = when (style) {
        AlertSource.QuantityAlert -> "Low stock alerts"
        AlertSource.Entries -> "Entry limit"
        AlertSource.UnitsOfMeasure -> "Units of measure"
    }

    /** How many of the free plan's entries are left once the selection is added. */
    fun remainingText(style: AlertSource): String {
        // The selection and the items already held both count against the 100 free entries: 40
        // items plus 70 selected gives -10, shown as 10 entries over.
        val left = FREE_ENTRIES - itemCount - count
        return if (left >= 0) "$left of $FREE_ENTRIES entries left" else "${-left} entries over the $FREE_ENTRIES of your plan"
    }

    fun title() = when (style) {
        AlertSource.QuantityAlert -> "Know before you run out"
        AlertSource.Entries -> "Make room for more"
        AlertSource.UnitsOfMeasure -> "Count in the units you use"
    }

    fun subtitle() = "Upgrade to the $planName plan to get:"

    /**
     * A help article address per source; Entries has none.
     */
    fun articleLink(): String? = when (style) {
        AlertSource.QuantityAlert -> "https://help.inventory-app.example/low-stock-alerts"
        AlertSource.UnitsOfMeasure -> "https://help.inventory-app.example/units-of-measure"
        AlertSource.Entries -> null
    }

    private companion object {
        const val FREE_ENTRIES = 100
    }
}
