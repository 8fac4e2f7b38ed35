/*
 * Static view-styling helpers: one passes a colour to a style spec that applies itself, and the
 * other toggles a view's enabled state with a matching alpha.
 */
package app.common.core.style;

import android.view.View;
import android.widget.TextView;

import jd.TextStyleSpec;

public final class TextStyler {
    private TextStyler() {
    }

    public static void applyStyle(TextView view, TextStyleSpec style, int color) {
        style.applyTo(view, color);
    }

    /**
     * Enables the view, or disables it and dims it to disabledAlpha. defaults is the bit mask of
     * the arguments the caller leaves at their default (2: disabledAlpha, which is then 0.5), and
     * marker is unused, as in the calls the screens make.
     */
    public static void setEnabledWithAlpha(View view, boolean enabled, float disabledAlpha, int defaults, Object marker) {
        // With defaults 0 and disabledAlpha 0.3, a disabled view dims to 0.3; defaults 2 ignores
        // the 0.3 and dims to 0.5, and an enabled view always gets 1.
        float alpha = (defaults & 2) != 0 ? 0.5f : disabledAlpha;
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : alpha);
    }
}
