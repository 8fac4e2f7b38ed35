/*
 * Wraps the older PreferenceUtils so that the newer screens read and write settings by name, with
 * each property mapped to a fixed preference key. Every read and write goes straight to
 * PreferenceUtils, so nothing is cached here. The currencyId setter writes three settings
 * together, so the stored symbol and change time stay in step with the code.
 */
package zi

import com.norretec.mythings.currency.Currency
import com.norretec.mythings.utils.PreferenceUtils
import com.norretec.mythings.utils.Utils

/** The newer screens' settings and flags, kept in the older program's preferences. */
class AppPreferences internal constructor(private val prefs: PreferenceUtils) {

    /** Exports go through the server, so, as in the older export, they need a signed-in user. */
    fun isExportTypeEnabled() = prefs.isPremiumUser && !prefs.isTempAccessToken

    /** Set while a profile screen may have changed the account, so the account is read again. */
    var isDirty: Boolean
        get() = prefs.getBooleanPreference("account_needs_refresh")
        set(value) = prefs.setBooleanPreference("account_needs_refresh", value)

    fun markNeedsRefresh(needed: Boolean) { isDirty = needed }

    /** The currency's code, kept as the older settings keep it: with its symbol and when it changed. */
    var currencyId: String?
        get() = prefs.getStringPreference("currencyCode")
        set(value) {
            prefs.setStringPreference("currencyCode", value)
            // The symbol is derived from the code through its locale; a null code stores a null
            // symbol.
            prefs.setStringPreference("currency", value?.let { Utils.getCurrencySymbol(Currency.getLocaleFromCurrencyCode(it)) })
            // The change time is written on every assignment, even when the same code is written
            // again.
            prefs.setCurrencyModifiedTime(Utils.iso8601FormattedDate())
        }

    fun setPushTipSeen(seen: Boolean) = prefs.setBooleanPreference("push_tip_seen", seen)

    fun userEmail(): String = prefs.emailId.orEmpty()

    fun setAccountStage(stage: aj.AccountStage) = prefs.setStringPreference("accountStage", stage.name)

    fun markPasswordSet(set: Boolean) = prefs.setBooleanPreference(PASSWORD_SET, set)

    /** What a move that leaves an item at zero does with the item. */
    enum class ZeroQuantityBehavior {
        AlwaysAsk, KeepItem, RemoveItem;

        fun isAlwaysAsk() = this == AlwaysAsk
    }

    /**
     * A missing or empty value means AlwaysAsk; a stored value that matches no constant makes
     * valueOf throw IllegalArgumentException.
     */
    fun getZeroQuantityBehavior() =
        prefs.getStringPreference("zero_quantity_behavior")?.takeUnless { it.isEmpty() }?.let { ZeroQuantityBehavior.valueOf(it) } ?: ZeroQuantityBehavior.AlwaysAsk

    companion object {
        /**
         * The key that markPasswordSet writes; it is public so that other code reads the same key.
         */
        const val PASSWORD_SET = "password_set"
    }
}
