/*
 * Holds a scanned or stored code; value() may be null when there is no text.
 */
package barcode

/** A code read by the scanner or stored on a node: its text and its format's name (e.g. QR_CODE). */
class Barcode(private val text: String?, val type: String) {

    fun value(): String? = text
}
