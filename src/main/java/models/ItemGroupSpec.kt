/*
 * Only DEFAULT exists, since the constructor is private.
 */
package models

/** Which item groups a lookup searches; the default is all of them. */
class ItemGroupSpec private constructor() {
    companion object {
        val DEFAULT = ItemGroupSpec()
    }
}
