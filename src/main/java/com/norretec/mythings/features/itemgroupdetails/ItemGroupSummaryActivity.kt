/*
 * Shows an item group summary screen, and its nested classes are callback objects handed to lists,
 * sheets and dialogs. Most of them hold the activity weakly and do nothing once it is gone. A node
 * tap runs one of three paths: a selection-mode click, opening a link target, or a background load
 * of photo caches followed by a confirm dialog. Confirming saves on a background thread, records a
 * sync change, persists, then refreshes the adapter on the UI thread. PhotoCacheManager and
 * LinkTracker are shared state: they are filled before the dialog, read by the save, and reset at
 * both ends.
 */
package com.norretec.mythings.features.itemgroupdetails

import android.view.View
import android.widget.ImageView
import bg.ItemSheet
import bg.ItemSheetStyle
import bg.LinkAction
import com.norretec.mythings.R
import dh.DialogUtils
import dj.NodeRepository
import fj.EventType
import fj.NodeModelData
import gj.ItemGroup
import gj.Node
import gj.NodeInfo
import gj.NodeUtils
import hg.PhotoCacheManager
import ag.SectionAdapter
import ij.Analytics
import ij.ChangeRequest
import ij.ChangeType
import ij.ItemLookup
import ij.ItemUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import mg.QrLabelStruct
import mj.SyncManager
import vf.LinkTracker
import xj.ConfirmDialog
import zi.backgroundExecutor
import zi.changeQuantity
import zi.mainHandler
import zi.saveChanges

class ItemGroupSummaryActivity :
    BaseFilterActivity<ItemGroup>() {

    /**
     * Handles a tap on a list node. It checks in order: selection mode first, then links, then the
     * edit dialog.
     */
    private inner class NodeSelectionHandler(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(4), Function4<NodeInfo, Int, View, SectionAdapter.SectionInfo, Unit> {

        override fun invoke(
            nodeInfo: NodeInfo,
            position: Int,
            view: View,
            section: SectionAdapter.SectionInfo,
        ) {
            val activity = activityRef.get()
            // If the weak reference is already cleared, this branch is skipped and the tap goes on
            // to the link and edit paths.
            if (activity != null && isSelectionMode(activity)) {
                handleNodeClick(activity, nodeInfo, position, section)
                return
            }

            // A link node opens its target instead of the dialog. The target id is null when
            // NodeUtils.link returns null.
            if (canLinkNodes(this@ItemGroupSummaryActivity) && NodeUtils.isLink(nodeInfo)) {
                openLink(
                    this@ItemGroupSummaryActivity,
                    NodeUtils.link(nodeInfo)?.targetId()
                )
                return
            }

            // Entries that are not nodes stop here.
            val node = NodeUtils.nodeOf(nodeInfo) ?: return
            val activityWeakRef = WeakReference(activity)

            // The view stays disabled while the background load runs, so repeat taps are ignored.
            // Both branches below enable it again.
            view.isEnabled = false

            backgroundExecutor().execute {
                // Clears caches left by an earlier tap before this node's caches are set.
                PhotoCacheManager.reset()
                val innerActivity = activityWeakRef.get() ?: return@execute

                val item = NodeUtils.groupData(node)
                // A missing group counts as add-item, the same as an empty one. For example,
                // groupData returning null gives isAddItem = true, and the dialog then saves as
                // new.
                val isAddItem = item?.let { ItemLookup.isEmptyGroup(it) } ?: true

                val nodeData = node.data
                PhotoCacheManager.setNodeData(nodeData?.let { nd -> ItemUtils.photoCaches(nd) })

                // The dialog is skipped only for an existing group with an empty cache list. A
                // null cache list fails the == true test, so the dialog is still shown.
                if (!isAddItem && PhotoCacheManager.photoCaches()?.isEmpty() == true) {
                    runOnUiThread {
                        view.isEnabled = true
                    }
                } else {
                    runOnUiThread {
                        enableAndShowSheet(
                            view,
                            node,
                            this@ItemGroupSummaryActivity,
                            isAddItem,
                            innerActivity
                        )
                    }
                }
            }
        }

        /**
         * Runs on the UI thread. It starts link tracking for this node's data before the confirm
         * dialog, so the save sees the same tracked state.
         */
        private fun enableAndShowSheet(
            view: View,
            node: Node,
            mainActivity: ItemGroupSummaryActivity,
            isAddItem: Boolean,
            innerActivity: ItemGroupSummaryActivity
        ) {
            view.isEnabled = true
            LinkTracker.reset()
            LinkTracker.track(node.data)

            // The positive action moves back to a background thread, since saving goes through the
            // repository and the sync manager.
            ConfirmDialog.showConfirm(
                activity = mainActivity,
                positiveHandler = {
                    backgroundExecutor().execute {
                        saveNodeAndRefresh(node, innerActivity, mainActivity)
                    }
                },
                saveAsNew = isAddItem,
                showDelete = true
            )
        }

        /**
         * The order matters: log, save photo caches, record the sync change, persist, refresh the
         * list, then reset the shared state.
         */
        private fun saveNodeAndRefresh(
            node: Node,
            innerActivity: ItemGroupSummaryActivity,
            mainActivity: ItemGroupSummaryActivity
        ) {
            val nodeModelNode = node.data
            Analytics.log(EventType.Update, nodeModelNode)

            nodeModelNode?.let { model ->
                NodeRepository.savePhotoCaches(
                    nodeModelData = model,
                    photoCaches = PhotoCacheManager.photoCaches()
                )
            }

            // A null model is not an item, so it falls to EditFolder just like a model that is a
            // folder.
            val kind = if (nodeModelNode?.let { ItemUtils.isItem(it) } == true) {
                ChangeRequest.Kind.EditItem
            } else {
                ChangeRequest.Kind.EditFolder
            }
            val request = ChangeRequest(kind)

            nodeModelNode?.let { model ->
                SyncManager.recordChange(model, ChangeType.Update, request = request)
            }

            // Runs after the change is recorded, so the recorded change is part of what gets
            // persisted.
            saveChanges()
            val activityRef = WeakReference(innerActivity)

            // Adapters must be touched on the UI thread. The weak reference lets a destroyed
            // activity skip the refresh.
            mainActivity.runOnUiThread {
                activityRef.get()?.adapter?.notifyDataSetChanged()
            }

            // Resetting last means the next tap starts with empty caches and no tracked links.
            PhotoCacheManager.reset()
            LinkTracker.reset()
        }
    }

    /**
     * Takes a URL and a sticky flag. It opens the URL through the main handler, so it works from
     * any calling thread.
     */
    private class UrlClickHandler(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(2), Function2<Boolean, String, Unit> {

        override fun invoke(isSticky: Boolean, url: String) {
            val activity = activityRef.get() ?: return
            mainHandler().post {
                openUrl(activity, url, isSticky)
            }
        }
    }

    /**
     * Forwards a sheet action for a node to handleNodeAction while the activity is still alive.
     */
    private class NodeActionHandler(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(3), Function3<NodeInfo, ItemSheet.Action, SectionAdapter.SectionInfo, Unit> {

        override fun invoke(
            nodeInfo: NodeInfo,
            action: ItemSheet.Action,
            section: SectionAdapter.SectionInfo,
        ) {
            val activity = activityRef.get() ?: return
            handleNodeAction(
                activity,
                action,
                nodeInfo,
                section,
            )
        }
    }

    /**
     * Maps a link menu choice to a picker launch: request code 1 creates a new node and 2 links an
     * existing one. Other options launch nothing.
     */
    private class LinkActionHandler(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
        private val nodeModelNodeRef: Ref.ObjectRef<Any?>,
    ) : Lambda<Unit>(1), Function1<LinkAction.Option, Unit> {

        override fun invoke(option: LinkAction.Option) {
            val activity = activityRef.get() ?: return

            when (option) {
                LinkAction.Option.CreateNew -> {
                    launchPicker(activity, createNodeItem(activity), 1)
                }
                LinkAction.Option.LinkExisting -> {
                    launchPicker(activity, existingNodeItem(activity), 2)
                }
                else -> {
                    // nothing
                }
            }

            // Runs for every option, including the unhandled ones, so the dialog held in the ref
            // is always dismissed.
            DialogUtils.dismiss(nodeModelNodeRef.element)
        }
    }

    /**
     * Stores the scanned label under the node id before updateQrLabel and refreshBadge run for
     * that node.
     */
    private class QrLabelCallback(
        private val activity: ItemGroupSummaryActivity,
        private val nodeId: Int,
    ) : Lambda<Unit>(1), Function1<QrLabelStruct, Unit> {

        override fun invoke(qrLabelStruct: QrLabelStruct) {
            activity.qrLabelMap[nodeId] = qrLabelStruct
            updateQrLabel(activity, true, nodeId)
            refreshBadge(activity)
        }
    }

    /**
     * Pairs with SelectionModeListener. This one turns loading on when selection is enabled.
     */
    private class SelectionEnabledHandler(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            val activity = activityRef.get() ?: return
            setLoading(activity, true)
        }
    }

    /**
     * Turns loading off when a selection count arrives. The count itself is not used.
     */
    private class SelectionModeListener(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(1), Function1<Int, Unit> {

        override fun invoke(selectedCount: Int) {
            val activity = activityRef.get() ?: return
            setLoading(activity, false)
        }
    }

    /**
     * Marks the screen as refreshing, then selects the new group, which may be null.
     */
    private class ItemGroupChangeObserver(
        private val wf: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(1), Function1<ItemGroup?, Unit> {

        override fun invoke(itemGroup: ItemGroup?) {
            val activity = wf.get()
            if (activity != null) {
                setRefreshing(activity, true)
            }
            if (activity != null) {
                selectItemGroup(activity, itemGroup)
            }
        }
    }

    /**
     * Leaves list selection: it disables the list, shows the bottom bar again, then relayouts.
     */
    private class SelectionCleanupListener(
        private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            val activity = activityRef.get() ?: return
            setListEnabled(activity, false)
            setBottomBarVisible(activity, true)
            refreshLayout(activity)
        }
    }

    /**
     * Resolves the parent node in the activity's coroutine context, then shows the item sheet
     * inside the summary frame layout. The parent is null when no node is given.
     */
    private suspend fun showBottomSheetCoroutine(
        activityRef: WeakReference<ItemGroupSummaryActivity>,
        nodeModelData: NodeModelData,
        view: ImageView,
        node: Node?,
        selectionCallback: (Boolean, NodeModelData?) -> Unit,
        selectionFinished: (Boolean) -> Unit,
        activity: ItemGroupSummaryActivity,
    ) {
        val safeActivity = activityRef.get()?: return
        val parentNode = withContext(safeActivity.coroutineContext) {
            node?.let { gj.NodeUtils.parentOf(it) }
        }

        ItemSheet.show(
            safeActivity,
            view,
            R.id.itemGroupSummaryFrameLayout,
            null,
            false,
            null,
            ItemSheetStyle.ItemCell,
            node,
            parentNode,
            nodeModelData.title(),
            onChangeQuantity = {
                mainHandler().postDelayed({
                    // Runs 1000 ms after the sheet requests a quantity change. It acts on the root
                    // of whatever group is selected at that moment.
                    changeQuantity(
                        ItemSheet.Action.ChangeQuantity,
                        getSelectedGroup(activity).root(),
                        true
                    )
                }, 1000L)
            },
            onSaved = {
                saveChanges()
            },
            onSelectionChanged = selectionCallback,
            onSelectionFinished = selectionFinished,
            onEdit = null,
            onMove = null,
            onDelete = null
        )
    }

    /**
     * Loads filter options only while the activity is still reachable.
     */
    private suspend fun filterOptionsCoroutine(
        weakActivity: WeakReference<ItemGroupSummaryActivity>,
    ) {
        weakActivity.get()?.let { baseFilterActivity ->
            baseFilterActivity.loadFilterOptions()
        }
    }
}
