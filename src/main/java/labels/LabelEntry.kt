package labels

import barcode.Barcode

/** A label shown on a node's summary: its code, when it has one. */
class LabelEntry(val id: String?, val value: String?, val format: LabelFormat?, val barcode: Barcode?)
