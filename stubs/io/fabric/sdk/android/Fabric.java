// Stand-in for the Fabric SDK (not served here): starts the given kits locally; nothing is sent.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the kits the app starts. There is no network part: each kit only logs on the device.
 */
public class Fabric {

    private static final String TAG = "Fabric";
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /**
     * Starts the kits once; later calls return the first instance and start nothing again.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            List<Kit> started = new ArrayList<>();
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            for (Kit kit : kits) {
                // Each kit starts at once on the calling thread here, whereas the Fabric SDK runs
                // kit initialization as background tasks.
                kit.onStart(appContext);
                started.add(kit);
            }
            singleton = new Fabric(Collections.unmodifiableList(started));
            Log.i(TAG, "Started " + started.size() + " kit(s) locally; no reports leave the device.");
        }
        return singleton;
    }
}
