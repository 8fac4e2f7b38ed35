package ic

import hd.UpgradeConfig

/** The web pages the app opens. */
object UrlProvider {
    /** The plans page, for a user with no plan yet. */
    fun defaultUrl() = "https://" + UpgradeConfig.host + "/pricing"
}
