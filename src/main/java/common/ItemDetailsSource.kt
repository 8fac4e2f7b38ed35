package common

/** Which list an item's details were opened from. */
enum class ItemDetailsSource { Other }
