// Stand-in for the Fabric SDK (not served here): the base type of the kits handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * A component that Fabric starts. The stand-in kits only log on the device; nothing is sent.
 */
public abstract class Kit {

    /** Called once by {@link Fabric#with} with the application context. */
    protected abstract void onStart(android.content.Context context);
}
