/*
 * One process-wide flag, marked volatile so a change made on one thread is seen on others; the
 * getter only reads it.
 */
package util

/**
 * Whether a toggle reports changes made in code as well as those made by a press. Off unless a
 * screen turns it on while it sets toggles itself.
 */
object ToggleEvents {
    @Volatile
    var dispatchUnpressed = false

    fun shouldDispatchUnpressed() = dispatchUnpressed
}
