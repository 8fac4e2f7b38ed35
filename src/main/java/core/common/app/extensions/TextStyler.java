/*
 * Enables or disables a text view and fades it while disabled. The second form takes the
 * default-argument mask that Kotlin uses when called from Java.
 */
package core.common.app.extensions;

import android.widget.TextView;

/** Text view helpers, called from Java in the form Kotlin gives functions with default arguments. */
public final class TextStyler {
    private TextStyler() {
    }

    /** A disabled view stays visible but faded to [disabledAlpha]. */
    public static void setEnabledWithAlpha(TextView view, boolean enabled, float disabledAlpha) {
        view.setEnabled(enabled);
        // Enabling always restores full alpha 1, whatever disabledAlpha is.
        view.setAlpha(enabled ? 1f : disabledAlpha);
    }

    /** As setEnabledWithAlpha; bit 2 of mask asks for the default faded alpha, 0.4. */
    public static void setEnabledWithAlpha$default(TextView view, boolean enabled, float disabledAlpha, int mask, Object marker) {
        // Only bit 2 of mask is read: mask 2 gives 0.4 whatever disabledAlpha holds, and mask 0
        // keeps the value that was passed.
        setEnabledWithAlpha(view, enabled, (mask & 2) != 0 ? 0.4f : disabledAlpha);
    }
}
