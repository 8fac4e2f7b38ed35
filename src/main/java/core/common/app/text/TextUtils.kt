package core.common.app.text

/** Text as the merge flow shows it. */
object TextUtils {
    /** A server message for an alert: without HTML tags, with runs of white space made one space. */
    @JvmStatic
    fun format(message: String): String =
        message.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()
}
