/*
 * Wraps one scanned code and its type, and pulls out the label id that a node keeps when the code
 * is one of the app's own labels.
 */
package labels

/**
 * A code the scanner read, with its type. The app's own labels carry their unique id in their
 * text: sy://r1/SIZE/COLOUR/USER/ID/TITLE, sy://o1/SIZE/CHOICES/COLOUR/NODE and the older
 * sortlylabel://VERSION/SIZE/TITLE/COLOUR/ID forms; a node linked to a label keeps that id.
 */
class ScannedCode(val code: String, val type: String) {

    /** The label's unique id (its fifth part) for the app's labels, null for other codes. */
    fun linkId(accessToken: String?): String? =
        if (Checker.matches(code, accessToken)) code.substringAfter("://").split("/").filter { it.isNotEmpty() }.getOrNull(4)
        else null

    /**
     * The check looks only at the prefix; accessToken is accepted but never read.
     */
    object Checker {
        private val prefixes = listOf("sy://r1", "sy://o1", "sortlylabel://")

        /** True for the app's own labels; the signed-in user's token is not part of the label. */
        fun matches(raw: String, accessToken: String?): Boolean = prefixes.any { raw.startsWith(it) }
    }
}
