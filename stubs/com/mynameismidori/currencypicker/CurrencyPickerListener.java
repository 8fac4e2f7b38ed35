// Stand-in for the currency-picker library (not served here): callback for the picked currency.
package com.mynameismidori.currencypicker;

/**
 * Receives the currency the user tapped. The stand-in has no flag images, so the flag id is 0.
 */
public interface CurrencyPickerListener {

    void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID);
}
