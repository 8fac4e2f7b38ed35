/*
 * Records screen views as analytics events through the older program's event handler.
 */
package core.common.app.util.analytics;

import android.os.Bundle;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

/** Screen views, logged through the older program's analytics handler. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void trackScreen(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        // Each call creates a new handler on the application instance and records a
        // "Screen_Viewed" event, whose "screen" parameter holds the name.
        new FirebaseAnalyticsEventHandler(NorretecApplication.instance()).recordFirebaseEvent("Screen_Viewed", bundle);
    }
}
