package hd

import java.util.Locale

/** Where the web upgrade page lives, what it is told, and what runs when it closes. */
object UpgradeConfig {
    const val host = "app.inventory-app.example"
    const val path = "/upgrade"
    val locale: String get() = Locale.getDefault().toLanguageTag()
    const val source = "android"
    const val campaign = "upgrade_plan"
    private var onClosed: (() -> Unit)? = null

    fun setOnClosed(action: (() -> Unit)?) {
        onClosed = action
    }

    fun getOnClosed() = onClosed
}
