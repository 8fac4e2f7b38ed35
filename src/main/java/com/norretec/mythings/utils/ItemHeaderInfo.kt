/*
 * Holds a node header's values as ready strings. type chooses item or folder, and isEditable
 * carries the editable flag.
 */
package com.norretec.mythings.utils

/** What a node's header shows: its name, folder, ID, count, quantity, price and total value. */
class ItemHeaderInfo(
    val type: Type,
    val name: String?,
    val folderName: String?,
    val norretecId: String?,
    val count: String?,
    val quantity: String?,
    val price: String?,
    val totalValue: String?,
    val isEditable: Boolean,
) {
    enum class Type { Item, Folder }
}
