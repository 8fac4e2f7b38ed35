/*
 * Small string, field and date helpers. Dates are formatted in UTC with a US locale, so the output
 * does not depend on the device's settings.
 */
package extensions

import android.util.Patterns
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** "items and folders" reads "Items and folders". */
fun String.capitalized() = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** A date format in UTC, as the backend's dates are. */
fun createDateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

fun String?.hasText() = !isNullOrBlank()

/**
 * Spaces around the address are trimmed before matching.
 */
val String.isValidEmail: Boolean get() = Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

val String.isValidUrl: Boolean get() = Patterns.WEB_URL.matcher(trim()).matches()

/** The field's text, trimmed. */
val EditText.textValue: String get() = text?.toString()?.trim().orEmpty()

/**
 * The same trimmed text, for callers that use a function call.
 */
fun EditText.textValue(): String = textValue

fun Date.toDisplayString(): String = createDateFormat("MMM d, yyyy").format(this)

/**
 * Each call builds its own format object, so no two calls share one.
 */
fun Date.toServerString(): String = createDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(this)
