/*
 * Sets a screen's status bar colour and icon shade in one call: a light bar gets dark icons, a
 * dark bar gets light ones.
 */
package core.common.app.util.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar looks of a screen. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** A dark bar with light icons, or (light) a white bar with dark icons. */
    @SuppressWarnings("deprecation")
    public static void applyStatusBarStyle(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        activity.getWindow().setStatusBarColor(light ? Color.WHITE : Color.parseColor("#2A4F86"));
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes. It is set for light, which asks the system for
        // dark icons, and cleared otherwise; every other visibility flag read from the decor view
        // is kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
