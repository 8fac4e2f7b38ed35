package model

/** One choice of a drop-down custom field. */
data class DropDownOption(val id: Long, val name: String)
