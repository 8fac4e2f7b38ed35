/*
 * start fills process-wide fields that the quantity screen reads through the getters, and clear
 * resets them. callback() captures the entity and listener at the moment it is called, so a later
 * clear or start leaves a function already returned unchanged.
 */
package nf

import aj.UnitOfMeasure
import gj.Node
import java.math.BigDecimal
import vi.AnalyticsTracker

/**
 * Hand-off to AdjustQuantityViewActivity: the node whose quantity changes, filled by the screen
 * that opens it and cleared when it closes. The change the user saves is applied to the node in
 * the app's database (then a sync starts) before the opener hears of it.
 */
object QuantityFlow {
    private var node: Node? = null
    /**
     * ItemCard is the source when none is set, and clear restores it.
     */
    private var source = AnalyticsTracker.Properties.Source.ItemCard
    private var onChanged: (() -> Unit)? = null

    fun start(node: Node, source: AnalyticsTracker.Properties.Source, onChanged: (() -> Unit)?) {
        this.node = node
        this.source = source
        this.onChanged = onChanged
    }

    fun node(): Node? = node

    /** The node's quantity now; 0 for none (a folder, or an item whose quantity was never set). */
    fun initialQuantity(): BigDecimal =
        node?.data?.entity?.quantity?.takeIf { it >= 0 }?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ZERO

    /** No upper bound of its own: the screen's limit applies. */
    fun maxValue(): BigDecimal? = null

    fun unit(): UnitOfMeasure = UnitOfMeasure.default()

    fun source() = source

    /**
     * Applies a change to the node's quantity, off the main thread, then tells the opener. The app's
     * data keeps no history of changes, so the reason and note given with it are not stored.
     */
    fun callback(): ((BigDecimal, String?, String?) -> Unit)? {
        // With no node or entity loaded there is no callback, and the screen gets null.
        val entity = node?.data?.entity ?: return null
        val listener = onChanged
        return { change, _, _ ->
            Thread {
                // A negative stored quantity counts as 0 and the change is truncated: -1 plus 3
                // gives 3, 5 plus -2 gives 3, and a change of 1.7 adds 1.
                entity.quantity = entity.quantity.coerceAtLeast(0) + change.toLong()
                com.norretec.mythings.utils.NodeUtil.updateTotalValue(entity)
                mj.SyncManager.save(entity)
                // The listener runs on this worker thread, after the save.
                listener?.invoke()
            }.start()
        }
    }

    fun clear() {
        node = null
        source = AnalyticsTracker.Properties.Source.ItemCard
        onChanged = null
    }
}
