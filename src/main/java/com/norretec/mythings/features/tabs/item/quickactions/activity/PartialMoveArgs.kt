/*
 * Process-wide mutable singleton: values set by a caller stay until overwritten, and all three
 * fields start null, so the reader must handle null.
 */
package com.norretec.mythings.features.tabs.item.quickactions.activity

import java.math.BigDecimal
import nodes.NodeModelData

/**
 * Hand-off to PartialMoveActivity, filled by its caller before it starts the screen: the item to
 * move part of, what to do with the quantity and keep choice confirmed, and how to clear the
 * caller's selection.
 */
object PartialMoveArgs {
    var item: NodeModelData? = null
    var moveConfirmCallback: ((BigDecimal, Boolean) -> Unit)? = null
    var clearSelectionCallback: (() -> Unit)? = null
}
