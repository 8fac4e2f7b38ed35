package mg

/** A QR label linked to a node: the address its code holds. */
class QrLabelStruct(val url: String?)
