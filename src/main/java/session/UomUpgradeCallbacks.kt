/*
 * Keeps one action in a process-wide object; a later call replaces it and null clears it.
 */
package session

/** Hand-off to UomUpgradePromptActivity: what its upgrade button does, set by the screen opening it. */
object UomUpgradeCallbacks {
    private var action: (() -> Unit)? = null

    fun setUpgradeAction(action: (() -> Unit)?) {
        this.action = action
    }

    fun upgradeAction(): (() -> Unit)? = action
}
