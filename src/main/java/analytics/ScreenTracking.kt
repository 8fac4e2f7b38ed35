package analytics

/** A screen view, logged as Analytics logs them. */
fun trackScreen(screenName: String) = Analytics.logScreen(screenName)
