package auth

/** An access token as the server hands it out. */
class AuthToken(val accessToken: String, val tokenType: String?, val refreshToken: String?)
