/*
 * Holds the same four optional sign-up texts as SignUpConfig, but as separate process-wide state.
 * A getter returns null for a text that is unset, and clear resets all four.
 */
package ke

/**
 * The texts the next sign-up screen shows, handed over by the screen that opens it; null keeps the
 * screen's own. Cleared when that screen closes.
 */
object SocialSignUpConfig {
    private var title: String? = null
    private var subtitle: String? = null
    private var buttonText: String? = null
    private var footer: String? = null

    fun getTitle() = title

    fun getSubtitle() = subtitle

    fun getButtonText() = buttonText

    fun getFooter() = footer

    fun clear() {
        title = null
        subtitle = null
        buttonText = null
        footer = null
    }
}
