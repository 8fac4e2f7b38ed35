/*
 * Maps the scanner's format names to enum entries, each keeping its exact raw name.
 */
package codes

/** The code formats the scanner tells apart, by the names the scanner library gives them. */
enum class BarcodeType(val raw: String) {
    UPC_E("UPC_E"),
    UPC_A("UPC_A"),
    CODE_39("CODE_39"),
    EAN_13("EAN_13"),
    EAN_8("EAN_8"),
    CODE_93("CODE_93"),
    CODE_128("CODE_128"),
    ITF("ITF"),
    QR_CODE("QR_CODE"),
    NorretecLabel("NorretecLabel"),
    NorretecBarcodeLabel("NorretecBarcodeLabel");

    /** The app's own labels, as opposed to codes printed by others (products' barcodes). */
    fun isCreatedByNorretec() = this == NorretecLabel || this == NorretecBarcodeLabel

    companion object {
        /**
         * Exact, case-sensitive match on raw. Null or an unknown name gives null, so "qr_code"
         * gives null.
         */
        fun fromRaw(raw: String?): BarcodeType? = values().firstOrNull { it.raw == raw }
    }
}
