package labels

/** How large a label's code is drawn. */
enum class LabelFormat(val sizeDp: Int) { Small(72), Large(144) }
