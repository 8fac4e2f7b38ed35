/*
 * Holds one item or folder row of the summary, with its quantity and price.
 */
package data

/** An item or folder of the inventory summary: the older node row's id (local), name, cloud id and folder. */
class NodeModelData(
    val id: String,
    val name: String?,
    val remoteId: Long?,
    val parentPath: String?,
    val isItem: Boolean,
    val quantity: Long,
    val price: Float
) {
    /** The older data keeps no similar-items id. */
    val sid: String? = null

    /**
     * Equality and hash use only id, so two copies of a row with different names or quantities are
     * equal in sets and maps.
     */
    override fun equals(other: Any?) = other is NodeModelData && other.id == id
    override fun hashCode() = id.hashCode()

    companion object
}
