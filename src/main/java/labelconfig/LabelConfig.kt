package labelconfig

/** What a sheet of blank QR labels is made with (the older label request's fields). */
data class LabelConfig(
    var title: String = "",
    var quantity: Int = 1,
    var quantityType: String = "sheets",
    var size: String = "M",
    var colorIndex: Int = 0,
    var email: String = "",
    var titleCountEnabled: Boolean = true,
    var titleCountStart: Int = 1,
    var startFrom: Int = 1
)
