/*
 * Holds a fixed feature switch; linking codes to nodes is always on.
 */
package helpers

object FeatureFlags {
    /** Codes can be linked to folders and items: the app's labels are linked to its nodes. */
    fun linkingEnabled() = true
}
