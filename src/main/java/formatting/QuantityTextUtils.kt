package formatting

import java.util.Locale

/** Names as the upsell shows them. */
object QuantityTextUtils {
    /** "advanced" reads "Advanced", "units_of_measure" reads "Units Of Measure". */
    fun formatName(raw: String) = raw.split('_', ' ').filter { it.isNotEmpty() }
        .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
}
