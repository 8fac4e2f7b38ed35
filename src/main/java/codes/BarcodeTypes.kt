/*
 * A one-call bridge from a Barcode's type string to BarcodeType.fromRaw.
 */
package codes

import barcode.Barcode

object BarcodeTypes {
    /** The barcode's format; null for one the scanner does not handle. */
    fun fromBarcode(barcode: Barcode): BarcodeType? = BarcodeType.fromRaw(barcode.type)
}
