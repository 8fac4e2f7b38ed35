/*
 * Kotlin extensions: one shows a view or removes it from layout, the other reads the backend's UTC
 * timestamps.
 */
package customfield

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun View.show(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes up no space in its layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A date as the backend writes it ("2024-05-01T00:00:00Z"); null when it isn't one. */
fun String.toDate(): Date? = runCatching {
    // A new formatter on every call, because SimpleDateFormat can't be shared across threads. The
    // Z is literal, so the time zone is set to UTC, and a ParseException becomes null.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
}.getOrNull()
