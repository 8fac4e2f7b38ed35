/*
 * Constants for building the web upgrade page's address and its query values.
 */
package hd

import java.util.Locale

/** Where the web upgrade page lives, what it is told, and what runs when it closes. */
object UpgradeConfig {
    const val host = "app.inventory-app.example"
    const val path = "/upgrade"
    /**
     * This is read on each access as a BCP 47 tag, e.g. "en-US", so it follows changes to the
     * locale.
     */
    val locale: String get() = Locale.getDefault().toLanguageTag()
    const val source = "android"
    const val campaign = "upgrade_plan"

    /** What runs when the page closes; no screen asks for anything. */
    fun getOnClosed(): (() -> Unit)? = null
}
