/*
 * Wraps java.util.Currency so that the ISO code serves as the id and the name is shown in the
 * device's current language. selectedCurrency reads the code from the older settings and falls
 * back to the currency of the device's locale.
 */
package zi

import com.norretec.mythings.application.NorretecApplication
import java.util.Locale

/** A currency the company can keep its values in; its id is the ISO code. */
class Currency private constructor(private val currency: java.util.Currency) {
    val code: String get() = currency.currencyCode
    val id: String get() = code
    val name: String get() = currency.getDisplayName(Locale.getDefault())

    companion object {
        // Returns every currency the JVM knows, in no guaranteed order, since the source is a Set.
        fun currencies(): List<Currency> = java.util.Currency.getAvailableCurrencies().map { Currency(it) }

        /** The currency the app keeps in its settings, else the device's. */
        fun selectedCurrency(): Currency? {
            val code = NorretecApplication.instance().preferenceUtils().getStringPreference("currencyCode")
            // An unknown code, or a locale without a currency, makes the lookup fail, and the
            // failure is returned as null instead of thrown.
            return runCatching {
                Currency(if (code.isNullOrEmpty()) java.util.Currency.getInstance(Locale.getDefault()) else java.util.Currency.getInstance(code))
            }.getOrNull()
        }
    }
}
