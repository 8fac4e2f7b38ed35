package ii

import zi.Currency

/** How a currency reads in the picker: "Euro (EUR)". */
val Currency.label: String get() = "$name ($code)"
