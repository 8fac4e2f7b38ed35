/*
 * Stores three values set at start: an enable flag that starts false, and a code and its type that
 * start null. Each setter replaces its value as given, null included.
 */
package util

/** What the host asked for UI testing when it started the app (extras of the start-up screen). */
object UiTestingState {
    private var isUiTestingEnabled = false
    private var scannableCode: String? = null
    private var scannableCodeType: String? = null

    fun setUiTestingEnabled(enabled: Boolean) {
        isUiTestingEnabled = enabled
    }

    fun setUiTestingScannableCode(code: String?) {
        scannableCode = code
    }

    fun setUiTestingScannableCodeType(type: String?) {
        scannableCodeType = type
    }
}
