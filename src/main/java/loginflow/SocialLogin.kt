/*
 * Turns stored provider keys into a Provider that has a display title.
 */
package loginflow

/** The ways an account signs in other than its password: the older sign-in's services, and SSO. */
object SocialLogin {
    enum class Provider(val key: String, val title: String) {
        Facebook("facebook", "Facebook"),
        Evernote("evernote", "Evernote"),
        SSO("sso", "SSO");

        companion object {
            /**
             * Case-insensitive, so "SSO" and "sso" both give SSO; an unknown or empty key gives
             * null.
             */
            fun fromKey(key: String): Provider? = values().firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }
}
