package bg

/** How an item sheet looks: the sheet of a list row. */
enum class ItemSheetStyle { ItemCell }
