/*
 * Holds a failed call's status and message, giving the message only through errorMessage().
 */
package api

/** A failed call as the set-password screen shows it. */
class ApiResponse(private val message: String?, val status: Int) {
    fun errorMessage(): String? = message
}
