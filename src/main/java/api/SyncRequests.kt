/*
 * Its only creator, Defaults.create(), asks for changes since the last sync, never a full one.
 */
package api

/** What a sync pulls: changes since the last one, or everything. */
class SyncRequests private constructor(val full: Boolean) {
    object Defaults {
        fun create() = SyncRequests(full = false)
    }
}
