/*
 * Handles the delete dialog's result by deleting the captured nodes on a background coroutine, and
 * does nothing if the activity has been collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import androidx.lifecycle.lifecycleScope
import dialog.DialogButton
import model.NodeModelData
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteConfirmCallback(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
    private val nodes: List<NodeModelData>,
) : Function1<DialogButton, Unit> {

    override fun invoke(button: DialogButton) {
        onDialogResult(button)
    }

    fun onDialogResult(result: DialogButton) {
        val activity = weakActivity.get() ?: return

        // The coroutine uses Dispatchers.Default, so the deletion runs off the main thread, and it
        // is bound to the activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            activity.deleteNodes(nodes)
        }
    }
}
