package api

/** The backend paths of the account screens. */
enum class ApiEndpoint(val rawValue: String) {
    /** The signed-in user: PUT changes the profile, sets a first password, or changes it. */
    UserProfile("/api/v2/user"),

    /** POST mails a link to reset the password. */
    UserPassword("/api/v2/user/password")
}
