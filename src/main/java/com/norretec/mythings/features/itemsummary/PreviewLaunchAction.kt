package com.norretec.mythings.features.itemsummary

import androidx.lifecycle.lifecycleScope
import fj.NodeModelData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Refreshes the preview for [node] in the activity's lifecycle scope while the activity is alive. */
internal class PreviewLaunchAction(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
    private val host: ItemSummaryActivity,
    private val node: NodeModelData,
) : () -> Unit {

    override fun invoke() {
        val activity = savedActivity.get() ?: return
        // Launched in the lifecycle scope, so the refresh is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            PreviewRefreshTask(activity, host, node).run()
        }
    }
}
