/*
 * Each constant carries a fixed English title, and message() returns it.
 */
package network

/** The failures the custom field screens tell apart. */
enum class ErrorType(private val title: String) {
    /** The plan's number of custom fields is used up. */
    LimitReached("Limit reached"),
    Other("Error");

    fun message() = title
}
