/*
 * Each provider carries the title shown for it.
 */
package oe

/** The social sign-in providers the login offers. */
object AuthProvider {
    enum class Type(val title: String) {
        Apple("Apple"),
        Google("Google"),
        SSO("SSO")
    }
}
