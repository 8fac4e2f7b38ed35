package com.norretec.mythings.features.itemsummary

import gj.ItemGroup
import java.lang.ref.WeakReference

/** Hands a changed [ItemGroup] to the activity once the activity's binding exists. */
internal class ItemGroupChangeHandler(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
) : (ItemGroup) -> Unit {

    fun onItemGroupChanged(itemGroupModel: ItemGroup) {
        val activity = savedActivity.get() ?: return
        // Changes that arrive before the binding exists, or after the activity is gone, are
        // dropped, not queued.
        if (activity.getNullableBindingFor() == null) return
        activity.setItemGroupModelFor(itemGroupModel)
    }

    override fun invoke(itemGroupModel: ItemGroup) {
        onItemGroupChanged(itemGroupModel)
    }
}
