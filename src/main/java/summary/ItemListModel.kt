/*
 * Sums up a set of nodes for the item summary. Every value is worked out once, at construction,
 * from the nodes that have an entity. Nodes without one are ignored, and later changes to the
 * nodes go unseen.
 */
package summary

import android.widget.ImageView
import com.norretec.mythings.utils.UiUtils
import common.currencyFormatter
import entity.NodeEntity
import formatting.formatQuantity
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import labels.LabelFormat
import model.Node

/**
 * What the item summary shows of its nodes, all read from the older rows: one thing (its name
 * stands for its Norretec ID) stocked in one or more folders.
 */
class ItemListModel(val nodes: List<Node>, private val scope: CoroutineScope) {
    private val stored = nodes.mapNotNull { it.entity }

    var isMultipleFolders = false

    /** The node whose pictures the summary shows: the first with a photo of its own, else the first. */
    val entity: NodeEntity? = stored.firstOrNull { !it.hasBundledIcon } ?: stored.firstOrNull()
    val name: String? = entity?.name
    /**
     * Set only when all names agree: "A", "A" gives "A"; "A", "B" gives null, and the flag below
     * is true.
     */
    val norretecId: String? = stored.map { it.name }.distinct().singleOrNull()
    val hasMultipleNorretecIds = stored.map { it.name }.distinct().size > 1

    /** The summed quantity of the nodes that have one (the older data stores -1 for none). */
    val quantity: String? = stored.filter { it.quantity >= 0 }.takeIf { it.isNotEmpty() }
        ?.sumOf { it.quantity }?.let { BigDecimal(it).formatQuantity(0) }

    /** The unit price, when the item has one. */
    val price: String? = stored.firstOrNull { it.price > 0 }?.let { currencyFormatter().format(it.price.toDouble()) }
    /**
     * Unlike quantity, every stored node counts here.
     */
    val totalValue: Double? = stored.takeIf { it.isNotEmpty() }?.sumOf { it.totalValue.toDouble() }
    /**
     * Each node's tags are split on commas, trimmed and merged: "a, b" and "b,c" give a, b, c.
     */
    val tags: List<String> = stored.flatMap { it.tags.orEmpty().split(",") }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    val notes: String? = stored.firstOrNull { !it.notes.isNullOrEmpty() }?.notes

    /** The QR labels linked to the nodes: the older labels are QR codes holding a link. */
    private val labels = stored.mapNotNull { it.labelUrl?.takeIf { url -> url.isNotEmpty() } }.distinct()
    val labelCount: Int? = labels.size
    val labelFormat: LabelFormat? = LabelFormat.Small
    /**
     * Only the first two labels become barcodes; any later ones are counted but not shown.
     */
    val barcode1Value: String? = labels.getOrNull(0)
    val barcode1Type: String? = barcode1Value?.let { "QR_CODE" }
    val barcode2Value: String? = labels.getOrNull(1)
    val barcode2Type: String? = barcode2Value?.let { "QR_CODE" }

    /** Shows the first node's thumbnail, or the bundled item icon. */
    suspend fun loadImage(imageView: ImageView) {
        UiUtils.checkForDefaultNorretecFolders(entity?.thumbnailUrl, true, imageView)
    }
}
