package vi

/** Records that a screen was shown. */
fun trackScreen(screenName: String) = analytics.Analytics.logScreen(screenName)
