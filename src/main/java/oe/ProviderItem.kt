/*
 * Pairs a provider type with the account's address and id at that provider; rawValue is the
 * provider's lower-case name.
 */
package oe

/** A sign-in service the account may be connected to, with the connected address if it is. */
class ProviderItem(val type: Type) {
    enum class Type(val rawValue: String, val title: String) {
        Google("google", "Google"),
        Apple("apple", "Apple")
    }

    var email: String? = null
    var uid: String? = null

    /**
     * Only the id decides: an address with no id counts as not connected.
     */
    val isConnected get() = !uid.isNullOrEmpty()
}
