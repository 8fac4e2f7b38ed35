/*
 * Lower-cases with the root locale, so the result does not depend on the device language.
 */
package qd

import java.util.Locale

fun String.lowercased(): String = lowercase(Locale.ROOT)
