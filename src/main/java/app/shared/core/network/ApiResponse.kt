package app.shared.core.network

/** A failed call: the server's message and the HTTP status (0 when no answer came). */
class ApiResponse(val message: String?, val status: Int)
