/*
 * Maps each action chosen in the item action sheet to an activity operation on the captured
 * entries, group or spec.
 */
package com.norretec.mythings.features.itemgroupdetails

import actions.ItemActionSheet
import inventory.Item
import itemgroups.GroupNode
import itemgroups.ItemGroup
import itemgroups.ItemGroupEntry
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1
import models.ItemNode

internal class MenuActionHandler(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>,
  private val items: List<ItemGroupEntry>,
  private val group: ItemGroup,
  private val groupSpec: GroupNode?
) : Function1<ItemActionSheet.Action, Unit> {

  override fun invoke(p1: ItemActionSheet.Action) {
    val act = activityRef.get()
    // Entries whose item is null are left out, so this list can be shorter than items.
    val selected = ArrayList<Item>().apply {
      items.forEach { node ->
        node.item?.let { add(it) }
      }
    }
    // If the activity is gone, the action is dropped.
    act ?: return
    // Move, ChangeQuantity and AddVariants take the raw entries. SetAlert, Export, CreateLabel and
    // Delete take the non-null items. History takes the group.
    when (p1) {
      ItemActionSheet.Action.Move -> act.moveEntries(items)
      ItemActionSheet.Action.ChangeQuantity -> act.changeQuantity(items)
      ItemActionSheet.Action.History -> act.showHistory(group)
      ItemActionSheet.Action.SetAlert -> act.setAlert(selected)
      ItemActionSheet.Action.Export -> act.exportItems(selected)
      ItemActionSheet.Action.CreateLabel -> act.createLabels(selected, group)
      ItemActionSheet.Action.Delete -> act.deleteItems(selected)
      ItemActionSheet.Action.AddVariants -> act.addVariants(items)
      ItemActionSheet.Action.Details -> {
        // The item id is passed only when groupSpec is an ItemNode; otherwise null is passed.
        act.showDetails((groupSpec as? ItemNode)?.itemId)
      }
      else -> {}
    }
  }
}
