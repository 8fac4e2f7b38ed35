/*
 * Names where an action started, with the string that analytics record for it.
 */
package source

/** The screen an action was started from, as analytics name it. */
enum class Source(val rawValue: String) {
    ItemSummary("item_summary"),
}
