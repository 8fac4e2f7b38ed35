/*
 * reset clears both halves of the session: the bridge's callbacks and the cached photos.
 */
package session

import helpers.ItemInputBridge
import photocache.PhotoCacheManager

/** The node input screen's session: its link to the photo screen and the photos picked so far. */
object InputSession {
    fun reset() {
        ItemInputBridge.removeCallbacks()
        PhotoCacheManager.clear()
    }
}
