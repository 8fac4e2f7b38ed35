/*
 * A plain holder of a status code and an optional message, read through message().
 */
package gc

/** A failed call to the backend: its HTTP status (0 when no answer came) and the error it gave. */
class ApiResponse(val status: Int, private val message: String?) {
    fun message(): String? = message
}
