/*
 * Classifies a server error string into the one case the app treats specially, with everything
 * else as Other.
 */
package gc

/** What a failed sign-in or account call was, read from the server's "error" text. */
enum class ErrorCode {
    SuperAdminNotSupported,
    Other;

    companion object {
        /**
         * The match ignores case, and null or any other text gives Other.
         */
        fun from(serverError: String?): ErrorCode =
            if (serverError.equals("super_admin_not_supported", ignoreCase = true)) SuperAdminNotSupported else Other
    }
}
