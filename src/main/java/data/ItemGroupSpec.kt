/*
 * Wraps an item group's key; the empty companion lets extensions be declared on ItemGroupSpec
 * itself.
 */
package data

/** An item group of the inventory summary, by its key: the name its items share. */
class ItemGroupSpec(val id: String) {
    companion object
}
