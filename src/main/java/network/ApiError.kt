package network

/** A failed custom field call: the HTTP status (0 when no answer came), the server's message and its kind. */
class ApiError(val statusCode: Int, val message: String?, val type: ErrorType? = null)
