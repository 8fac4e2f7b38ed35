/*
 * Ties a Button's enabled flag to its opacity, 0.5 when off.
 */
package theme

import android.widget.Button

/** Enables the button, or disables and dims it. */
fun Button.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
