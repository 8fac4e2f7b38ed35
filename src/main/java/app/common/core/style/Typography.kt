/*
 * Maps each TextStyleKey to its text style spec; the when must grow with the enum.
 */
package app.common.core.style

import jd.TextStyleSpec

/** The alert settings screen's text styles, on the app's one text scale. */
class Typography {
    companion object {
        fun fontFor(key: TextStyleKey): TextStyleSpec = when (key) {
            TextStyleKey.CallOut -> jd.TextStyle.CallOut.spec()
        }
    }
}
