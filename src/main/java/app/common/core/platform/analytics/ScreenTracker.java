/*
 * Logs a screen view as a "screen_view" event whose bundle holds the name under "screen_name". A
 * new event handler is built on each call from the application instance.
 */
package app.common.core.platform.analytics;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

/** Records that a screen was shown, through the app's analytics. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void trackScreen(String screenName) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("screen_name", screenName);
        new FirebaseAnalyticsEventHandler(NorretecApplication.instance()).recordFirebaseEvent("screen_view", bundle);
    }
}
