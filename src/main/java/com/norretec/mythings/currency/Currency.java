/*
 * Turns a stored three-letter currency code, such as "EUR", into a java.util.Locale and decides
 * whether that currency is tied to any of a fixed set of two-letter region codes. Lookups scan the
 * static table of Currency rows from top to bottom, and each row pairs a currency code with a
 * language name and a country code. getLocaleFromCurrentCurrency reads the code from
 * PreferenceUtils.sharedInstance and hands it to getLocaleFromCurrencyCode, which builds a Locale
 * from the first matching row or falls back to Locale.US. isNonEULocale tests that Locale's
 * country against the region list, then rescans every row of the stored code, reading the
 * preference a second time.
 */
package com.norretec.mythings.currency;

import android.text.TextUtils;

import com.norretec.mythings.utils.PreferenceUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Each instance is one row of the lookup table, and the static methods read those rows in the
 * order they are declared. The constructor sets all six public fields, and nothing in this class
 * changes them afterwards. They are public and not final, though, so an assignment made elsewhere
 * to a row reached through the table would change what later lookups return, because the table
 * holds these very instances. Both static arrays are filled when the class is initialised, before
 * any of its static methods runs.
 */
public class Currency {
    /**
     * Two-letter region codes that isNonEULocale matches against. A hit on the country of the
     * derived Locale, or on the country of any table row for the stored currency, makes it return
     * false. Order and repeats in this array do not matter, since any single match ends the test.
     * Matching is exact and case-sensitive, and the table's country codes are upper case, so a
     * lower-case entry here would never match. The array is not final and is read through
     * Arrays.asList, a view backed by this array, so changing an element takes effect on the next
     * call.
     */
    private static String[] nonEULocaleCountries = new String[] {
      "BE", "EL", "GR", "LT", "PT", "BG", "ES", "LU", "RO",
      "CZ", "FR", "HU", "SI", "DK", "HR", "MT", "SK", "DE",
      "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV",
      "PL", "UK", "GB"
    };

    /**
     * Rows are (currency code, currency name, symbol, language name, country name, country code).
     * The lookup scans top to bottom and stops at the first row whose code matches. Only that
     * row's language and country ever reach a Locale, so later rows for the same code, including
     * the exact duplicates, change nothing here. Order therefore matters. For example, the first
     * "EUR" row is Monaco ("MC"), so "EUR" yields a Locale with country "MC". The first "GBP" row
     * is Jersey ("JE"), and the first "USD" row is Zimbabwe ("ZW"). Inserting a row above the
     * current first one for a code changes the Locale returned for that code.
     */
    private static Currency[] table = new Currency[] {
            new Currency("AED", "United Arab Emirates Dirham", "AED", "Arabic", "United Arab Emirates", "AE"),
            new Currency("AFN", "Afghan Afghani", "AFN", "Pashto", "Afghanistan", "AF"),
            new Currency("AFN", "Afghan Afghani", "AFN", "Persian", "Afghanistan", "AF"),
            new Currency("AFN", "Afghan Afghani", "AFN", "Uzbek", "Afghanistan", "AF"),
            new Currency("ALL", "Albanian Lek", "ALL", "Albanian", "Albania", "AL"),
            new Currency("AMD", "Armenian Dram", "AMD", "Armenian", "Armenia", "AM"),
            new Currency("ANG", "Netherlands Antillean Guilder", "ANG", "English", "Sint Maarten", "SX"),
            new Currency("ANG", "Netherlands Antillean Guilder", "ANG", "Dutch", "Sint Maarten", "SX"),
            new Currency("ANG", "Netherlands Antillean Guilder", "ANG", "Dutch", "Curaçao", "CW"),
            new Currency("AOA", "Angolan Kwanza", "AOA", "Portuguese", "Angola", "AO"),
            new Currency("AOA", "Angolan Kwanza", "AOA", "Lingala", "Angola", "AO"),
            new Currency("ARS", "Argentine Peso", "ARS", "Spanish", "Argentina", "AR"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Tuvalu", "TV"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Cocos (Keeling) Islands", "CC"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Nauru", "NR"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Australia", "AU"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Norfolk Island", "NF"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Kiribati", "KI"),
            new Currency("AUD", "Australian Dollar", "A$", "English", "Christmas Island", "CX"),
            new Currency("AWG", "Aruban Florin", "AWG", "Dutch", "Aruba", "AW"),
            new Currency("AZN", "Azerbaijani Manat", "AZN", "Azerbaijani", "Azerbaijan", "AZ"),
            new Currency("AZN", "Azerbaijani Manat", "AZN", "Azerbaijani", "Azerbaijan", "AZ"),
            new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "BAM", "Bosnian", "Bosnia & Herzegovina", "BA"),
            new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "BAM", "Bosnian", "Bosnia & Herzegovina", "BA"),
            new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "BAM", "Serbian", "Bosnia & Herzegovina", "BA"),
            new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "BAM", "Croatian", "Bosnia & Herzegovina", "BA"),
            new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "BAM", "Serbian", "Bosnia & Herzegovina", "BA"),
            new Currency("BBD", "Barbadian Dollar", "BBD", "English", "Barbados", "BB"),
            new Currency("BDT", "Bangladeshi Taka", "BDT", "Bengali", "Bangladesh", "BD"),
            new Currency("BGN", "Bulgarian Lev", "BGN", "Bulgarian", "Bulgaria", "BG"),
            new Currency("BHD", "Bahraini Dinar", "BHD", "Arabic", "Bahrain", "BH"),
            new Currency("BIF", "Burundian Franc", "BIF", "Rundi", "Burundi", "BI"),
            new Currency("BIF", "Burundian Franc", "BIF", "English", "Burundi", "BI"),
            new Currency("BIF", "Burundian Franc", "BIF", "French", "Burundi", "BI"),
            new Currency("BMD", "Bermudan Dollar", "BMD", "English", "Bermuda", "BM"),
            new Currency("BND", "Brunei Dollar", "BND", "Malay", "Brunei", "BN"),
            new Currency("BOB", "Bolivian Boliviano", "BOB", "Spanish", "Bolivia", "BO"),
            new Currency("BOB", "Bolivian Boliviano", "BOB", "Quechua", "Bolivia", "BO"),
            new Currency("BRL", "Brazilian Real", "R$", "Portuguese", "Brazil", "BR"),
            new Currency("BSD", "Bahamian Dollar", "BSD", "English", "Bahamas", "BS"),
            new Currency("BTN", "Bhutanese Ngultrum", "BTN", "Dzongkha", "Bhutan", "BT"),
            new Currency("BWP", "Botswanan Pula", "BWP", "English", "Botswana", "BW"),
            new Currency("BYR", "Belarusian Ruble", "BYR", "Russian", "Belarus", "BY"),
            new Currency("BYR", "Belarusian Ruble", "BYR", "Belarusian", "Belarus", "BY"),
            new Currency("BZD", "Belize Dollar", "BZD", "English", "Belize", "BZ"),
            new Currency("CAD", "Canadian Dollar", "CA$", "French", "Canada", "CA"),
            new Currency("CAD", "Canadian Dollar", "CA$", "English", "Canada", "CA"),
            new Currency("CDF", "Congolese Franc", "CDF", "Lingala", "Congo (DRC)", "CD"),
            new Currency("CDF", "Congolese Franc", "CDF", "Luba-Katanga", "Congo (DRC)", "CD"),
            new Currency("CDF", "Congolese Franc", "CDF", "Swahili", "Congo (DRC)", "CD"),
            new Currency("CDF", "Congolese Franc", "CDF", "French", "Congo (DRC)", "CD"),
            new Currency("CHF", "Swiss Franc", "CHF", "German", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "German", "Liechtenstein", "LI"),
            new Currency("CHF", "Swiss Franc", "CHF", "Walser", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "Italian", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "Swiss German", "Liechtenstein", "LI"),
            new Currency("CHF", "Swiss Franc", "CHF", "French", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "Swiss German", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "English", "Switzerland", "CH"),
            new Currency("CHF", "Swiss Franc", "CHF", "Romansh", "Switzerland", "CH"),
            new Currency("CLP", "Chilean Peso", "CLP", "Spanish", "Chile", "CL"),
            new Currency("CNY", "Chinese Yuan", "CN¥", "Chinese", "China", "CN"),
            new Currency("CNY", "Chinese Yuan", "CN¥", "Tibetan", "China", "CN"),
            new Currency("CNY", "Chinese Yuan", "CN¥", "Sichuan Yi", "China", "CN"),
            new Currency("CNY", "Chinese Yuan", "CN¥", "Uyghur", "China", "CN"),
            new Currency("COP", "Colombian Peso", "COP", "Spanish", "Colombia", "CO"),
            new Currency("CRC", "Costa Rican Colón", "CRC", "Spanish", "Costa Rica", "CR"),
            new Currency("CUP", "Cuban Peso", "CUP", "Spanish", "Cuba", "CU"),
            new Currency("CVE", "Cape Verdean Escudo", "CVE", "Portuguese", "Cape Verde", "CV"),
            new Currency("CVE", "Cape Verdean Escudo", "CVE", "Kabuverdianu", "Cape Verde", "CV"),
            new Currency("CZK", "Czech Republic Koruna", "CZK", "Czech", "Czech Republic", "CZ"),
            new Currency("DJF", "Djiboutian Franc", "DJF", "French", "Djibouti", "DJ"),
            new Currency("DJF", "Djiboutian Franc", "DJF", "Arabic", "Djibouti", "DJ"),
            new Currency("DJF", "Djiboutian Franc", "DJF", "Somali", "Djibouti", "DJ"),
            new Currency("DKK", "Danish Krone", "DKK", "Faroese", "Denmark", "DK"),
            new Currency("DKK", "Danish Krone", "DKK", "Kalaallisut", "Greenland", "GL"),
            new Currency("DKK", "Danish Krone", "DKK", "Danish", "Greenland", "GL"),
            new Currency("DKK", "Danish Krone", "DKK", "Faroese", "Faroe Islands", "FO"),
            new Currency("DKK", "Danish Krone", "DKK", "Danish", "Denmark", "DK"),
            new Currency("DKK", "Danish Krone", "DKK", "English", "Denmark", "DK"),
            new Currency("DOP", "Dominican Peso", "DOP", "Spanish", "Dominican Republic", "DO"),
            new Currency("DZD", "Algerian Dinar", "DZD", "Arabic", "Algeria", "DZ"),
            new Currency("DZD", "Algerian Dinar", "DZD", "French", "Algeria", "DZ"),
            new Currency("DZD", "Algerian Dinar", "DZD", "Kabyle", "Algeria", "DZ"),
            new Currency("EGP", "Egyptian Pound", "EGP", "Arabic", "Egypt", "EG"),
            new Currency("ERN", "Eritrean Nakfa", "ERN", "Tigrinya", "Eritrea", "ER"),
            new Currency("ERN", "Eritrean Nakfa", "ERN", "Arabic", "Eritrea", "ER"),
            new Currency("ERN", "Eritrean Nakfa", "ERN", "English", "Eritrea", "ER"),
            new Currency("ETB", "Ethiopian Birr", "ETB", "Somali", "Ethiopia", "ET"),
            new Currency("ETB", "Ethiopian Birr", "ETB", "Oromo", "Ethiopia", "ET"),
            new Currency("ETB", "Ethiopian Birr", "ETB", "Tigrinya", "Ethiopia", "ET"),
            new Currency("ETB", "Ethiopian Birr", "ETB", "Amharic", "Ethiopia", "ET"),
            new Currency("EUR", "Euro", "€", "French", "Monaco", "MC"),
            new Currency("EUR", "Euro", "€", "Swedish", "Finland", "FI"),
            new Currency("EUR", "Euro", "€", "Colognian", "Germany", "DE"),
            new Currency("EUR", "Euro", "€", "French", "St. Barthélemy", "BL"),
            new Currency("EUR", "Euro", "€", "Serbian", "Montenegro", "ME"),
            new Currency("EUR", "Euro", "€", "Slovenian", "Slovenia", "SI"),
            new Currency("EUR", "Euro", "€", "French", "St. Martin", "MF"),
            new Currency("EUR", "Euro", "€", "Greek", "Cyprus", "CY"),
            new Currency("EUR", "Euro", "€", "Catalan", "France", "FR"),
            new Currency("EUR", "Euro", "€", "Spanish", "Canary Islands", "IC"),
            new Currency("EUR", "Euro", "€", "Italian", "Italy", "IT"),
            new Currency("EUR", "Euro", "€", "Portuguese", "Portugal", "PT"),
            new Currency("EUR", "Euro", "€", "Spanish", "Spain", "ES"),
            new Currency("EUR", "Euro", "€", "Inari Sami", "Finland", "FI"),
            new Currency("EUR", "Euro", "€", "Catalan", "Andorra", "AD"),
            new Currency("EUR", "Euro", "€", "Swiss German", "France", "FR"),
            new Currency("EUR", "Euro", "€", "French", "Luxembourg", "LU"),
            new Currency("EUR", "Euro", "€", "Estonian", "Estonia", "EE"),
            new Currency("EUR", "Euro", "€", "Breton", "France", "FR"),
            new Currency("EUR", "Euro", "€", "Turkish", "Cyprus", "CY"),
            new Currency("EUR", "Euro", "€", "Slovak", "Slovakia", "SK"),
            new Currency("EUR", "Euro", "€", "English", "Cyprus", "CY"),
            new Currency("EUR", "Euro", "€", "Lithuanian", "Lithuania", "LT"),
            new Currency("EUR", "Euro", "€", "Albanian", "Kosovo", "XK"),
            new Currency("EUR", "Euro", "€", "English", "Slovenia", "SI"),
            new Currency("EUR", "Euro", "€", "Greek", "Greece", "GR"),
            new Currency("EUR", "Euro", "€", "German", "Luxembourg", "LU"),
            new Currency("EUR", "Euro", "€", "French", "French Guiana", "GF"),
            new Currency("EUR", "Euro", "€", "Western Frisian", "Netherlands", "NL"),
            new Currency("EUR", "Euro", "€", "English", "Germany", "DE"),
            new Currency("EUR", "Euro", "€", "Spanish", "Ceuta & Melilla", "EA"),
            new Currency("EUR", "Euro", "€", "French", "Réunion", "RE"),
            new Currency("EUR", "Euro", "€", "Latvian", "Latvia", "LV"),
            new Currency("EUR", "Euro", "€", "Irish", "Ireland", "IE"),
            new Currency("EUR", "Euro", "€", "Serbian", "Kosovo", "XK"),
            new Currency("EUR", "Euro", "€", "Italian", "San Marino", "SM"),
            new Currency("EUR", "Euro", "€", "German", "Germany", "DE"),
            new Currency("EUR", "Euro", "€", "Galician", "Spain", "ES"),
            new Currency("EUR", "Euro", "€", "Dutch", "Belgium", "BE"),
            new Currency("EUR", "Euro", "€", "French", "St. Pierre & Miquelon", "PM"),
            new Currency("EUR", "Euro", "€", "English", "Finland", "FI"),
            new Currency("EUR", "Euro", "€", "French", "Belgium", "BE"),
            new Currency("EUR", "Euro", "€", "Maltese", "Malta", "MT"),
            new Currency("EUR", "Euro", "€", "English", "Belgium", "BE"),
            new Currency("EUR", "Euro", "€", "Swedish", "Åland Islands", "AX"),
            new Currency("EUR", "Euro", "€", "German", "Austria", "AT"),
            new Currency("EUR", "Euro", "€", "French", "Martinique", "MQ"),
            new Currency("EUR", "Euro", "€", "English", "Netherlands", "NL"),
            new Currency("EUR", "Euro", "€", "Lower Sorbian", "Germany", "DE"),
            new Currency("EUR", "Euro", "€", "Catalan", "Spain", "ES"),
            new Currency("EUR", "Euro", "€", "Serbian", "Kosovo", "XK"),
            new Currency("EUR", "Euro", "€", "French", "Guadeloupe", "GP"),
            new Currency("EUR", "Euro", "€", "Catalan", "Italy", "IT"),
            new Currency("EUR", "Euro", "€", "Upper Sorbian", "Germany", "DE"),
            new Currency("EUR", "Euro", "€", "Friulian", "Italy", "IT"),
            new Currency("EUR", "Euro", "€", "Basque", "Spain", "ES"),
            new Currency("EUR", "Euro", "€", "English", "Ireland", "IE"),
            new Currency("EUR", "Euro", "€", "Luxembourgish", "Luxembourg", "LU"),
            new Currency("EUR", "Euro", "€", "English", "Austria", "AT"),
            new Currency("EUR", "Euro", "€", "French", "Mayotte", "YT"),
            new Currency("EUR", "Euro", "€", "Dutch", "Netherlands", "NL"),
            new Currency("EUR", "Euro", "€", "Northern Sami", "Finland", "FI"),
            new Currency("EUR", "Euro", "€", "English", "Malta", "MT"),
            new Currency("EUR", "Euro", "€", "Finnish", "Finland", "FI"),
            new Currency("EUR", "Euro", "€", "German", "Belgium", "BE"),
            new Currency("EUR", "Euro", "€", "Serbian", "Montenegro", "ME"),
            new Currency("EUR", "Euro", "€", "French", "France", "FR"),
            new Currency("FJD", "Fijian Dollar", "FJD", "English", "Fiji", "FJ"),
            new Currency("FKP", "Falkland Islands Pound", "FKP", "English", "Falkland Islands (Islas Malvinas)", "FK"),
            new Currency("GBP", "British Pound", "£", "English", "Jersey", "JE"),
            new Currency("GBP", "British Pound", "£", "English", "Guernsey", "GG"),
            new Currency("GBP", "British Pound", "£", "Manx", "Isle of Man", "IM"),
            new Currency("GBP", "British Pound", "£", "Cornish", "United Kingdom", "GB"),
            new Currency("GBP", "British Pound", "£", "Scottish Gaelic", "United Kingdom", "GB"),
            new Currency("GBP", "British Pound", "£", "English", "United Kingdom", "GB"),
            new Currency("GBP", "British Pound", "£", "Welsh", "United Kingdom", "GB"),
            new Currency("GBP", "British Pound", "£", "English", "Isle of Man", "IM"),
            new Currency("GEL", "Georgian Lari", "GEL", "Georgian", "Georgia", "GE"),
            new Currency("GEL", "Georgian Lari", "GEL", "Ossetic", "Georgia", "GE"),
            new Currency("GHS", "Ghanaian Cedi", "GHS", "Hausa", "Ghana", "GH"),
            new Currency("GHS", "Ghanaian Cedi", "GHS", "Akan", "Ghana", "GH"),
            new Currency("GHS", "Ghanaian Cedi", "GHS", "Ewe", "Ghana", "GH"),
            new Currency("GHS", "Ghanaian Cedi", "GHS", "English", "Ghana", "GH"),
            new Currency("GIP", "Gibraltar Pound", "GIP", "English", "Gibraltar", "GI"),
            new Currency("GMD", "Gambian Dalasi", "GMD", "English", "Gambia", "GM"),
            new Currency("GNF", "Guinean Franc", "GNF", "French", "Guinea", "GN"),
            new Currency("GNF", "Guinean Franc", "GNF", "Fulah", "Guinea", "GN"),
            new Currency("GTQ", "Guatemalan Quetzal", "GTQ", "Spanish", "Guatemala", "GT"),
            new Currency("GYD", "Guyanaese Dollar", "GYD", "English", "Guyana", "GY"),
            new Currency("HKD", "Hong Kong Dollar", "HK$", "English", "Hong Kong", "HK"),
            new Currency("HKD", "Hong Kong Dollar", "HK$", "Chinese", "Hong Kong", "HK"),
            new Currency("HKD", "Hong Kong Dollar", "HK$", "Chinese", "Hong Kong", "HK"),
            new Currency("HNL", "Honduran Lempira", "HNL", "Spanish", "Honduras", "HN"),
            new Currency("HRK", "Croatian Kuna", "HRK", "Croatian", "Croatia", "HR"),
            new Currency("HTG", "Haitian Gourde", "HTG", "French", "Haiti", "HT"),
            new Currency("HUF", "Hungarian Forint", "HUF", "Hungarian", "Hungary", "HU"),
            new Currency("IDR", "Indonesian Rupiah", "IDR", "Indonesian", "Indonesia", "ID"),
            new Currency("ILS", "Israeli New Sheqel", "₪", "Arabic", "Palestine", "PS"),
            new Currency("ILS", "Israeli New Sheqel", "₪", "Hebrew", "Israel", "IL"),
            new Currency("ILS", "Israeli New Sheqel", "₪", "English", "Israel", "IL"),
            new Currency("ILS", "Israeli New Sheqel", "₪", "Arabic", "Israel", "IL"),
            new Currency("INR", "Indian Rupee", "₹", "Assamese", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Oriya", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Tibetan", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Konkani", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Tamil", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "English", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Bodo", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Gujarati", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Bengali", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Marathi", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Telugu", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Malayalam", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Kashmiri", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Kannada", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Urdu", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Punjabi", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Nepali", "India", "IN"),
            new Currency("INR", "Indian Rupee", "₹", "Hindi", "India", "IN"),
            new Currency("IQD", "Iraqi Dinar", "IQD", "Northern Luri", "Iraq", "IQ"),
            new Currency("IQD", "Iraqi Dinar", "IQD", "Arabic", "Iraq", "IQ"),
            new Currency("IRR", "Iranian Rial", "IRR", "Persian", "Iran", "IR"),
            new Currency("IRR", "Iranian Rial", "IRR", "Northern Luri", "Iran", "IR"),
            new Currency("IRR", "Iranian Rial", "IRR", "Mazanderani", "Iran", "IR"),
            new Currency("ISK", "Icelandic Króna", "ISK", "Icelandic", "Iceland", "IS"),
            new Currency("JMD", "Jamaican Dollar", "JMD", "English", "Jamaica", "JM"),
            new Currency("JOD", "Jordanian Dinar", "JOD", "Arabic", "Jordan", "JO"),
            new Currency("JPY", "Japanese Yen", "¥", "Japanese", "Japan", "JP"),
            new Currency("KES", "Kenyan Shilling", "KES", "English", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Luyia", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Luo", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Taita", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Masai", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Swahili", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Teso", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Embu", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Kikuyu", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Kamba", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Oromo", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Meru", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Samburu", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Somali", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Kalenjin", "Kenya", "KE"),
            new Currency("KES", "Kenyan Shilling", "KES", "Gusii", "Kenya", "KE"),
            new Currency("KGS", "Kyrgystani Som", "KGS", "Russian", "Kyrgyzstan", "KG"),
            new Currency("KGS", "Kyrgystani Som", "KGS", "Kyrgyz", "Kyrgyzstan", "KG"),
            new Currency("KHR", "Cambodian Riel", "KHR", "Khmer", "Cambodia", "KH"),
            new Currency("KMF", "Comorian Franc", "KMF", "French", "Comoros", "KM"),
            new Currency("KMF", "Comorian Franc", "KMF", "Arabic", "Comoros", "KM"),
            new Currency("KPW", "North Korean Won", "KPW", "Korean", "North Korea", "KP"),
            new Currency("KRW", "South Korean Won", "₩", "Korean", "South Korea", "KR"),
            new Currency("KWD", "Kuwaiti Dinar", "KWD", "Arabic", "Kuwait", "KW"),
            new Currency("KYD", "Cayman Islands Dollar", "KYD", "English", "Cayman Islands", "KY"),
            new Currency("KZT", "Kazakhstani Tenge", "KZT", "Russian", "Kazakhstan", "KZ"),
            new Currency("KZT", "Kazakhstani Tenge", "KZT", "Kazakh", "Kazakhstan", "KZ"),
            new Currency("LAK", "Laotian Kip", "LAK", "Lao", "Laos", "LA"),
            new Currency("LBP", "Lebanese Pound", "LBP", "Arabic", "Lebanon", "LB"),
            new Currency("LKR", "Sri Lankan Rupee", "LKR", "Tamil", "Sri Lanka", "LK"),
            new Currency("LKR", "Sri Lankan Rupee", "LKR", "Sinhala", "Sri Lanka", "LK"),
            new Currency("LRD", "Liberian Dollar", "LRD", "English", "Liberia", "LR"),
            new Currency("LRD", "Liberian Dollar", "LRD", "Vai", "Liberia", "LR"),
            new Currency("LRD", "Liberian Dollar", "LRD", "Vai", "Liberia", "LR"),
            new Currency("LYD", "Libyan Dinar", "LYD", "Arabic", "Libya", "LY"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Central Atlas Tamazight", "Morocco", "MA"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Tachelhit", "Morocco", "MA"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Tachelhit", "Morocco", "MA"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Standard Moroccan Tamazight", "Morocco", "MA"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Arabic", "Western Sahara", "EH"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "Arabic", "Morocco", "MA"),
            new Currency("MAD", "Moroccan Dirham", "MAD", "French", "Morocco", "MA"),
            new Currency("MDL", "Moldovan Leu", "MDL", "Romanian", "Moldova", "MD"),
            new Currency("MDL", "Moldovan Leu", "MDL", "Russian", "Moldova", "MD"),
            new Currency("MGA", "Malagasy Ariary", "MGA", "French", "Madagascar", "MG"),
            new Currency("MGA", "Malagasy Ariary", "MGA", "Malagasy", "Madagascar", "MG"),
            new Currency("MGA", "Malagasy Ariary", "MGA", "English", "Madagascar", "MG"),
            new Currency("MKD", "Macedonian Denar", "MKD", "Albanian", "Macedonia (FYROM)", "MK"),
            new Currency("MKD", "Macedonian Denar", "MKD", "Macedonian", "Macedonia (FYROM)", "MK"),
            new Currency("MMK", "Myanmar Kyat", "MMK", "Burmese", "Myanmar (Burma)", "MM"),
            new Currency("MNT", "Mongolian Tugrik", "MNT", "Mongolian", "Mongolia", "MN"),
            new Currency("MOP", "Macanese Pataca", "MOP", "Chinese", "Macau", "MO"),
            new Currency("MOP", "Macanese Pataca", "MOP", "Portuguese", "Macau", "MO"),
            new Currency("MOP", "Macanese Pataca", "MOP", "Chinese", "Macau", "MO"),
            new Currency("MOP", "Macanese Pataca", "MOP", "English", "Macau", "MO"),
            new Currency("MRO", "Mauritanian Ouguiya", "MRO", "Fulah", "Mauritania", "MR"),
            new Currency("MRO", "Mauritanian Ouguiya", "MRO", "French", "Mauritania", "MR"),
            new Currency("MRO", "Mauritanian Ouguiya", "MRO", "Arabic", "Mauritania", "MR"),
            new Currency("MUR", "Mauritian Rupee", "MUR", "English", "Mauritius", "MU"),
            new Currency("MUR", "Mauritian Rupee", "MUR", "Morisyen", "Mauritius", "MU"),
            new Currency("MUR", "Mauritian Rupee", "MUR", "French", "Mauritius", "MU"),
            new Currency("MWK", "Malawian Kwacha", "MWK", "English", "Malawi", "MW"),
            new Currency("MXN", "Mexican Peso", "MX$", "Spanish", "Mexico", "MX"),
            new Currency("MYR", "Malaysian Ringgit", "MYR", "Tamil", "Malaysia", "MY"),
            new Currency("MYR", "Malaysian Ringgit", "MYR", "Malay", "Malaysia", "MY"),
            new Currency("MYR", "Malaysian Ringgit", "MYR", "English", "Malaysia", "MY"),
            new Currency("MZN", "Mozambican Metical", "MZN", "Makhuwa-Meetto", "Mozambique", "MZ"),
            new Currency("MZN", "Mozambican Metical", "MZN", "Portuguese", "Mozambique", "MZ"),
            new Currency("MZN", "Mozambican Metical", "MZN", "Sena", "Mozambique", "MZ"),
            new Currency("NAD", "Namibian Dollar", "NAD", "Afrikaans", "Namibia", "NA"),
            new Currency("NAD", "Namibian Dollar", "NAD", "English", "Namibia", "NA"),
            new Currency("NAD", "Namibian Dollar", "NAD", "Nama", "Namibia", "NA"),
            new Currency("NGN", "Nigerian Naira", "NGN", "Igbo", "Nigeria", "NG"),
            new Currency("NGN", "Nigerian Naira", "NGN", "Yoruba", "Nigeria", "NG"),
            new Currency("NGN", "Nigerian Naira", "NGN", "English", "Nigeria", "NG"),
            new Currency("NGN", "Nigerian Naira", "NGN", "Hausa", "Nigeria", "NG"),
            new Currency("NIO", "Nicaraguan Córdoba", "NIO", "Spanish", "Nicaragua", "NI"),
            new Currency("NOK", "Norwegian Krone", "NOK", "Norwegian Bokmål", "Svalbard & Jan Mayen", "SJ"),
            new Currency("NOK", "Norwegian Krone", "NOK", "Norwegian Bokmål", "Norway", "NO"),
            new Currency("NOK", "Norwegian Krone", "NOK", "Northern Sami", "Norway", "NO"),
            new Currency("NOK", "Norwegian Krone", "NOK", "Norwegian Nynorsk", "Norway", "NO"),
            new Currency("NPR", "Nepalese Rupee", "NPR", "Nepali", "Nepal", "NP"),
            new Currency("NZD", "New Zealand Dollar", "NZ$", "English", "Niue", "NU"),
            new Currency("NZD", "New Zealand Dollar", "NZ$", "English", "Pitcairn Islands", "PN"),
            new Currency("NZD", "New Zealand Dollar", "NZ$", "English", "Cook Islands", "CK"),
            new Currency("NZD", "New Zealand Dollar", "NZ$", "English", "Tokelau", "TK"),
            new Currency("NZD", "New Zealand Dollar", "NZ$", "English", "New Zealand", "NZ"),
            new Currency("OMR", "Omani Rial", "OMR", "Arabic", "Oman", "OM"),
            new Currency("PAB", "Panamanian Balboa", "PAB", "Spanish", "Panama", "PA"),
            new Currency("PEN", "Peruvian Nuevo Sol", "PEN", "Spanish", "Peru", "PE"),
            new Currency("PEN", "Peruvian Nuevo Sol", "PEN", "Quechua", "Peru", "PE"),
            new Currency("PGK", "Papua New Guinean Kina", "PGK", "English", "Papua New Guinea", "PG"),
            new Currency("PHP", "Philippine Peso", "PHP", "Spanish", "Philippines", "PH"),
            new Currency("PHP", "Philippine Peso", "PHP", "Filipino", "Philippines", "PH"),
            new Currency("PHP", "Philippine Peso", "PHP", "English", "Philippines", "PH"),
            new Currency("PKR", "Pakistani Rupee", "PKR", "English", "Pakistan", "PK"),
            new Currency("PKR", "Pakistani Rupee", "PKR", "Urdu", "Pakistan", "PK"),
            new Currency("PKR", "Pakistani Rupee", "PKR", "Punjabi", "Pakistan", "PK"),
            new Currency("PLN", "Polish Zloty", "PLN", "Polish", "Poland", "PL"),
            new Currency("PYG", "Paraguayan Guarani", "PYG", "Spanish", "Paraguay", "PY"),
            new Currency("QAR", "Qatari Rial", "QAR", "Arabic", "Qatar", "QA"),
            new Currency("RON", "Romanian Leu", "RON", "Romanian", "Romania", "RO"),
            new Currency("RSD", "Serbian Dinar", "RSD", "Serbian", "Serbia", "RS"),
            new Currency("RSD", "Serbian Dinar", "RSD", "Serbian", "Serbia", "RS"),
            new Currency("RUB", "Russian Ruble", "RUB", "Russian", "Russia", "RU"),
            new Currency("RUB", "Russian Ruble", "RUB", "Sakha", "Russia", "RU"),
            new Currency("RUB", "Russian Ruble", "RUB", "Chechen", "Russia", "RU"),
            new Currency("RUB", "Russian Ruble", "RUB", "Ossetic", "Russia", "RU"),
            new Currency("RWF", "Rwandan Franc", "RWF", "French", "Rwanda", "RW"),
            new Currency("RWF", "Rwandan Franc", "RWF", "Kinyarwanda", "Rwanda", "RW"),
            new Currency("RWF", "Rwandan Franc", "RWF", "English", "Rwanda", "RW"),
            new Currency("SAR", "Saudi Riyal", "SAR", "Arabic", "Saudi Arabia", "SA"),
            new Currency("SBD", "Solomon Islands Dollar", "SBD", "English", "Solomon Islands", "SB"),
            new Currency("SCR", "Seychellois Rupee", "SCR", "French", "Seychelles", "SC"),
            new Currency("SCR", "Seychellois Rupee", "SCR", "English", "Seychelles", "SC"),
            new Currency("SDG", "Sudanese Pound", "SDG", "Arabic", "Sudan", "SD"),
            new Currency("SDG", "Sudanese Pound", "SDG", "English", "Sudan", "SD"),
            new Currency("SEK", "Swedish Krona", "SEK", "English", "Sweden", "SE"),
            new Currency("SEK", "Swedish Krona", "SEK", "Swedish", "Sweden", "SE"),
            new Currency("SEK", "Swedish Krona", "SEK", "Northern Sami", "Sweden", "SE"),
            new Currency("SGD", "Singapore Dollar", "SGD", "Malay", "Singapore", "SG"),
            new Currency("SGD", "Singapore Dollar", "SGD", "Chinese", "Singapore", "SG"),
            new Currency("SGD", "Singapore Dollar", "SGD", "Tamil", "Singapore", "SG"),
            new Currency("SGD", "Singapore Dollar", "SGD", "English", "Singapore", "SG"),
            new Currency("SHP", "St. Helena Pound", "SHP", "English", "St. Helena", "SH"),
            new Currency("SLL", "Sierra Leonean Leone", "SLL", "English", "Sierra Leone", "SL"),
            new Currency("SOS", "Somali Shilling", "SOS", "Somali", "Somalia", "SO"),
            new Currency("SOS", "Somali Shilling", "SOS", "Arabic", "Somalia", "SO"),
            new Currency("SRD", "Surinamese Dollar", "SRD", "Dutch", "Suriname", "SR"),
            new Currency("SSP", "South Sudanese Pound", "SSP", "Nuer", "South Sudan", "SS"),
            new Currency("SSP", "South Sudanese Pound", "SSP", "English", "South Sudan", "SS"),
            new Currency("SSP", "South Sudanese Pound", "SSP", "Arabic", "South Sudan", "SS"),
            new Currency("STD", "São Tomé & Príncipe Dobra", "STD", "Portuguese", "São Tomé & Príncipe", "ST"),
            new Currency("SYP", "Syrian Pound", "SYP", "French", "Syria", "SY"),
            new Currency("SYP", "Syrian Pound", "SYP", "Arabic", "Syria", "SY"),
            new Currency("SZL", "Swazi Lilangeni", "SZL", "English", "Swaziland", "SZ"),
            new Currency("THB", "Thai Baht", "THB", "Thai", "Thailand", "TH"),
            new Currency("TND", "Tunisian Dinar", "TND", "Arabic", "Tunisia", "TN"),
            new Currency("TND", "Tunisian Dinar", "TND", "French", "Tunisia", "TN"),
            new Currency("TOP", "Tongan Paʻanga", "TOP", "Tongan", "Tonga", "TO"),
            new Currency("TOP", "Tongan Paʻanga", "TOP", "English", "Tonga", "TO"),
            new Currency("TRY", "Turkish Lira", "TRY", "Turkish", "Turkey", "TR"),
            new Currency("TTD", "Trinidad & Tobago Dollar", "TTD", "English", "Trinidad & Tobago", "TT"),
            new Currency("TWD", "New Taiwan Dollar", "NT$", "Chinese", "Taiwan", "TW"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Machame", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Shambala", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Vunjo", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Langi", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Asu", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Masai", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Rwa", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Swahili", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Sangu", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Rombo", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "English", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Bena", "Tanzania", "TZ"),
            new Currency("TZS", "Tanzanian Shilling", "TZS", "Makonde", "Tanzania", "TZ"),
            new Currency("UAH", "Ukrainian Hryvnia", "UAH", "Russian", "Ukraine", "UA"),
            new Currency("UAH", "Ukrainian Hryvnia", "UAH", "Ukrainian", "Ukraine", "UA"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Swahili", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "English", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Teso", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Chiga", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Nyankole", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Soga", "Uganda", "UG"),
            new Currency("UGX", "Ugandan Shilling", "UGX", "Ganda", "Uganda", "UG"),
            new Currency("USD", "US Dollar", "$", "Shona", "Zimbabwe", "ZW"),
            new Currency("USD", "US Dollar", "$", "Spanish", "El Salvador", "SV"),
            new Currency("USD", "US Dollar", "$", "Cherokee", "United States", "US"),
            new Currency("USD", "US Dollar", "$", "Spanish", "Puerto Rico", "PR"),
            new Currency("USD", "US Dollar", "$", "English", "Zimbabwe", "ZW"),
            new Currency("USD", "US Dollar", "$", "Hawaiian", "United States", "US"),
            new Currency("USD", "US Dollar", "$", "English", "Marshall Islands", "MH"),
            new Currency("USD", "US Dollar", "$", "English", "United States", "US"),
            new Currency("USD", "US Dollar", "$", "English", "U.S. Outlying Islands", "UM"),
            new Currency("USD", "US Dollar", "$", "English", "Micronesia", "FM"),
            new Currency("USD", "US Dollar", "$", "Dutch", "Caribbean Netherlands", "BQ"),
            new Currency("USD", "US Dollar", "$", "English", "Palau", "PW"),
            new Currency("USD", "US Dollar", "$", "English", "Diego Garcia", "DG"),
            new Currency("USD", "US Dollar", "$", "Quechua", "Ecuador", "EC"),
            new Currency("USD", "US Dollar", "$", "English", "Turks & Caicos Islands", "TC"),
            new Currency("USD", "US Dollar", "$", "English", "Northern Mariana Islands", "MP"),
            new Currency("USD", "US Dollar", "$", "English", "United States", "US"),
            new Currency("USD", "US Dollar", "$", "English", "British Virgin Islands", "VG"),
            new Currency("USD", "US Dollar", "$", "English", "Guam", "GU"),
            new Currency("USD", "US Dollar", "$", "English", "British Indian Ocean Territory", "IO"),
            new Currency("USD", "US Dollar", "$", "English", "American Samoa", "AS"),
            new Currency("USD", "US Dollar", "$", "Lakota", "United States", "US"),
            new Currency("USD", "US Dollar", "$", "Spanish", "Ecuador", "EC"),
            new Currency("USD", "US Dollar", "$", "English", "Puerto Rico", "PR"),
            new Currency("USD", "US Dollar", "$", "English", "U.S. Virgin Islands", "VI"),
            new Currency("USD", "US Dollar", "$", "Portuguese", "Timor-Leste", "TL"),
            new Currency("USD", "US Dollar", "$", "North Ndebele", "Zimbabwe", "ZW"),
            new Currency("USD", "US Dollar", "$", "Spanish", "United States", "US"),
            new Currency("UYU", "Uruguayan Peso", "UYU", "Spanish", "Uruguay", "UY"),
            new Currency("UZS", "Uzbekistani Som", "UZS", "Uzbek", "Uzbekistan", "UZ"),
            new Currency("UZS", "Uzbekistani Som", "UZS", "Uzbek", "Uzbekistan", "UZ"),
            new Currency("VEF", "Venezuelan Bolívar", "VEF", "Spanish", "Venezuela", "VE"),
            new Currency("VND", "Vietnamese Dong", "₫", "Vietnamese", "Vietnam", "VN"),
            new Currency("VUV", "Vanuatu Vatu", "VUV", "English", "Vanuatu", "VU"),
            new Currency("VUV", "Vanuatu Vatu", "VUV", "French", "Vanuatu", "VU"),
            new Currency("WST", "Samoan Tala", "WST", "English", "Samoa", "WS"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Bafia", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Ewondo", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Gabon", "GA"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "English", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Meta\u02bc", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Central African Republic", "CF"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Ngiemboon", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Duala", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Equatorial Guinea", "GQ"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Congo (Republic)", "CG"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Basaa", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Lingala", "Central African Republic", "CF"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Kwasio", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Ngomba", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Fulah", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Spanish", "Equatorial Guinea", "GQ"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Mundang", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "French", "Chad", "TD"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Arabic", "Chad", "TD"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Aghem", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Sango", "Central African Republic", "CF"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Lingala", "Congo (Republic)", "CG"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Yangben", "Cameroon", "CM"),
            new Currency("XAF", "Central African CFA Franc", "FCFA", "Kako", "Cameroon", "CM"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "Montserrat", "MS"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "St. Lucia", "LC"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "Grenada", "GD"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "Dominica", "DM"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "St. Kitts & Nevis", "KN"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "Anguilla", "AI"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "Antigua & Barbuda", "AG"),
            new Currency("XCD", "East Caribbean Dollar", "EC$", "English", "St. Vincent & Grenadines", "VC"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Portuguese", "Guinea-Bissau", "GW"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Mali", "ML"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Hausa", "Niger", "NE"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Koyraboro Senni", "Mali", "ML"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Ewe", "Togo", "TG"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Togo", "TG"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Niger", "NE"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Bambara", "Mali", "ML"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Yoruba", "Benin", "BJ"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Burkina Faso", "BF"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Tasawaq", "Niger", "NE"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Senegal", "SN"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Côte d’Ivoire", "CI"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Zarma", "Niger", "NE"),
            new Currency("XOF", "West African CFA Franc", "CFA", "French", "Benin", "BJ"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Jola-Fonyi", "Senegal", "SN"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Fulah", "Senegal", "SN"),
            new Currency("XOF", "West African CFA Franc", "CFA", "Koyra Chiini", "Mali", "ML"),
            new Currency("XPF", "CFP Franc", "CFPF", "French", "French Polynesia", "PF"),
            new Currency("XPF", "CFP Franc", "CFPF", "French", "Wallis & Futuna", "WF"),
            new Currency("XPF", "CFP Franc", "CFPF", "French", "New Caledonia", "NC"),
            new Currency("YER", "Yemeni Rial", "YER", "Arabic", "Yemen", "YE"),
            new Currency("ZAR", "South African Rand", "ZAR", "Zulu", "South Africa", "ZA"),
            new Currency("ZAR", "South African Rand", "ZAR", "English", "South Africa", "ZA"),
            new Currency("ZAR", "South African Rand", "ZAR", "English", "Lesotho", "LS"),
            new Currency("ZAR", "South African Rand", "ZAR", "Afrikaans", "South Africa", "ZA"),
            new Currency("ZMW", "Zambian Kwacha", "ZMW", "English", "Zambia", "ZM"),
            new Currency("ZMW", "Zambian Kwacha", "ZMW", "Bemba", "Zambia", "ZM")
    };

    /**
     * Three-letter code that both table scans compare with String.equals, so matching is exact and
     * case-sensitive: "eur" or " EUR" finds no row, and the Locale lookup then returns Locale.US.
     * Many codes span several rows, one per language and country pair. Such rows never conflict,
     * because the Locale lookup stops at the first of them and the region test in isNonEULocale
     * accepts any of them. Rows for one code are grouped together in the table, though neither
     * scan relies on that.
     */
    public String currencyCode;
    /**
     * Human-readable name such as "Swiss Franc" for "CHF". Both scans match on the code alone, so
     * editing this text changes neither the Locale chosen nor the result of isNonEULocale.
     */
    public String currencyName;
    /**
     * Display symbol: either a sign such as "€" for "EUR", "A$" for "AUD" or "CN¥" for "CNY", or
     * the code itself where the table gives no separate sign, as with "CHF" or "SEK". Like the
     * name, it takes no part in matching.
     */
    public String currencySymbol;
    /**
     * Holds a language's English name, such as "French" or "Swiss German", and is passed as the
     * language argument of the Locale constructor. Locale stores the language in lower case, so
     * the first "CHF" row yields a Locale whose language is "german" and whose country is "CH".
     * This class reads only the country of that Locale, so this value does not affect
     * isNonEULocale.
     */
    public String androidLocale;
    /**
     * English name of the country or territory, e.g. "Monaco" beside "MC". Only countryCode, not
     * this name, reaches the Locale or the region test.
     */
    public String countryName;
    /**
     * Two upper-case letters as written in the table, passed as the Locale's country and compared
     * with the region list in isNonEULocale's second scan. One country often recurs under a code
     * with different languages, e.g. "IN" in each "INR" row and "CH" in most "CHF" rows, and such
     * repeats cannot change either scan's result.
     */
    public String countryCode;

    /**
     * All six parameters are Strings, so arguments given in the wrong order still compile. A new
     * row that swapped the country name and the country code would hand the name to the Locale as
     * its country and to the region test as the code to look up. No argument is checked or
     * normalised here.
     */
    public Currency(String currencyCode, String currencyName, String currencySymbol, String androidLocale, String countryName, String countryCode) {
        // A row whose code is null would make either table scan throw NullPointerException once it
        // reaches that row, because equals is called on this stored value rather than on the code
        // being looked up.
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.currencySymbol = currencySymbol;
        // Stored as written; neither scan compares it, and it is only handed to the Locale
        // constructor.
        this.androidLocale = androidLocale;
        this.countryName = countryName;
        // Stored as given. The Locale constructor upper-cases the country it receives, so a
        // lower-case code in a new row would still give an upper-case getCountry. The rescan in
        // isNonEULocale, however, compares this field directly and would miss it.
        this.countryCode = countryCode;
    }

    /**
     * Never returns null: the result is either Locale.US or a fresh Locale built from a table row.
     * Nothing is cached, so the stored code is read on every call and a changed preference takes
     * effect on the next one. isNonEULocale gets its Locale only through this method.
     */
    public static Locale getLocaleFromCurrentCurrency() {
        // The stored code comes from the shared preference helper. Whatever it returns, null and
        // the empty string included, is screened by the check below before any table lookup.
        String countryCurrency = PreferenceUtils.sharedInstance.getCountryCurrencyCode();
        // TextUtils.isEmpty is true for null and for a zero-length string, and both take the
        // Locale.US branch. A string of spaces is not empty, so it goes on to the table lookup,
        // which finds no row whose code equals it and so also ends with Locale.US.
        if (!TextUtils.isEmpty(countryCurrency)) {
            // An unknown code and a missing one end in the same Locale.US, so a caller cannot tell
            // from the result whether a code was stored at all. For a stored "INR" the first row
            // gives country "IN" with the language taken from "Assamese", not from "Hindi", which
            // comes last among the "INR" rows.
            return getLocaleFromCurrencyCode(countryCurrency);
        } else {
            // Same default that an unmatched code gets in the table lookup, so both paths hand
            // callers one fallback Locale with country "US".
            return Locale.US;
        }
    }

    /**
     * Linear scan in table order that returns on the first row whose code equals the argument; the
     * cost grows with the number of rows and is paid on every call. A null argument matches no
     * row, because String.equals(null) is false, so it returns Locale.US without throwing, and so
     * does "cad" in lower case. For "CAD" the first row is the French one, so the Locale's
     * language comes from "French" and its country is "CA". Moving the English row above it would
     * change the language but not the country.
     */
    public static Locale getLocaleFromCurrencyCode(String currencyCode) {
        // The enhanced for loop walks the array from index zero upward, and this fixed order is
        // what makes the first-match rule pick the same row on every call.
        for (Currency currency : table) {
            // equals is called on the row's code, never on the argument, so a null argument runs
            // to the end of the loop instead of throwing here.
            if (currency.currencyCode.equals(currencyCode)) {
                // A new Locale is built on each match, so repeated calls return equal but separate
                // objects; compare them with equals, not ==. For "JPY", which has a single row,
                // the result has country "JP" and the language taken from "Japanese".
                return new Locale(currency.androidLocale, currency.countryCode);
            }
        }
        // Reached when no row matches: a null, empty, differently cased or padded code, or a code
        // with no row at all, such as "XYZ". The caller receives the same Locale.US it gets when
        // nothing is stored.
        return Locale.US;
    }

    /**
     * Returns false when the country of the Locale derived from the stored currency appears in the
     * region list, and true otherwise. With no stored currency, the Locale is Locale.US, whose
     * country "US" is not listed, so the result is true. Every table row for the stored code
     * counts. "EUR" gives "MC", which is not listed, but its rows hold "FI", "DE" and others, so
     * false. "PLN" gives "PL", which is listed, so false. "CHF" has only "CH" and "LI", so true.
     */
    public static boolean isNonEULocale() {
        // Wraps the region array as a fixed-size List view, backed by the array and copying
        // nothing, so the second scan can use List.contains; the first scan only iterates it. The
        // view is rebuilt on each call.
        List<String> nonEULocaleCountriesList = Arrays.asList(nonEULocaleCountries);
        // The Locale comes from the first table row of the stored code, or is Locale.US when no
        // code is stored or none matches. A stored "GBP" gives country "JE" here, which no entry
        // contains, so for "GBP" the answer comes from the rescan below. The preference is read
        // once here and again before that rescan.
        Locale currentLocale = Currency.getLocaleFromCurrentCurrency();
        // getCountry gives the row's country code in upper case, e.g. "DK" for a stored "DKK",
        // whose first row is Faroese in Denmark, or "US" for the fallback Locale.
        String regionCode = currentLocale.getCountry();
        // Any single matching entry ends the method with false, so neither the order nor repeats
        // in the region array change the result.
        for (String region : nonEULocaleCountriesList) {
            // The receiver is the list entry and the argument is the Locale's country, so this
            // asks whether the entry contains the country. With two-letter entries and the
            // two-letter codes the table supplies, that holds only when the two are equal. For a
            // stored "PLN" the country is "PL", entry "PL" contains it, and the method returns
            // false.
            if (region.contains(regionCode)) {
                // Returning here skips the table rescan. "DKK", "SEK" and "CZK" all stop at this
                // point, since their first rows carry "DK", "SE" and "CZ", all of which are
                // listed.
                return false;
            }
        }
        // The first row's country is one of several for a code shared by many countries, so the
        // others are checked too: "EUR" and "GBP" start with Monaco and Jersey.
        String currencyCode = PreferenceUtils.sharedInstance.getCountryCurrencyCode();
        // The preference is read a second time rather than reusing the value behind the Locale
        // above. If it is null or empty, String.equals matches no row, this loop finds nothing and
        // the method ends with true. For any stored code that has rows, this scan sees every
        // country those rows carry, including the first row's country already tested above.
        for (Currency currency : table) {
            // Both conditions must hold: the row must carry the stored code, and then
            // List.contains checks its country against the region list with equals. Every row of
            // the code is tried, not just the first. For "GBP" the rows for "JE", "GG" and "IM"
            // miss, and the Cornish row with "GB" hits.
            if (currency.currencyCode.equals(currencyCode) && nonEULocaleCountriesList.contains(currency.countryCode)) {
                // One hit suffices. Exact duplicate rows, such as the two Serbian rows for "XK"
                // under "EUR", only repeat a check that gives the same answer, so adding or
                // removing duplicates never changes the result.
                return false;
            }
        }
        // Reached only when neither scan found a listed region. Examples are "NOK", whose rows
        // carry "SJ" and "NO"; "ISK" with "IS"; "USD", none of whose rows carries a listed code;
        // and any code with no rows at all, which already came back as Locale.US above and matches
        // nothing here.
        return true;
    }
}
