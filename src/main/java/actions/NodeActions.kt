/*
 * Connects the item screens to the app's activities and local database. Each action either builds
 * an Intent or runs blocking work on the background executor, then reports back on the UI thread.
 * Screens that return a result go through launch, which registers a one-shot
 * ActivityResultLauncher for each call. Any change calls notifyNodesChanged before the caller's
 * callback runs. Export and labels read the signed-in token and email from preferences and use
 * only nodes whose cloudId is nonzero. Clone writes the copy, its photos and its tag links
 * locally, then starts a sync.
 */
package actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import bulkupdate.QuantityModel
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.customui.bulkupdatequantity.AdjustQuantityView
import com.norretec.mythings.db.local.entity.NodeEntity as StoredNode
import com.norretec.mythings.db.local.entity.PhotoEntity
import com.norretec.mythings.db.local.entity.TagNodeEntity
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel
import com.norretec.mythings.features.home.model.NodeModel
import com.norretec.mythings.features.move.activity.MoveActivity
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity
import com.norretec.mythings.features.search.model.SearchNodeModel
import com.norretec.mythings.network.request.export.ExportCsvRequest
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.respository.local.NodeLocalRepository
import com.norretec.mythings.utils.NodeUtil
import com.norretec.mythings.utils.UiUtils
import common.notifyNodesChanged
import dimens.dp
import entity.NodeEntity
import helpers.JournalInfo
import helpers.SyncAction
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import model.Node
import model.NodeItem
import nodes.Node as QuantityNode
import sort.SortConfig
import source.Source
import sync.SyncOperation
import timber.log.Timber
import zi.backgroundExecutor

/**
 * What can be done with nodes from the item screens, through the older program's screens and
 * data: open, move, clone, export, label, delete. Screens that report back are started for a
 * result, and the node lists reload once the data changed.
 */
object NodeActions {

    /**
     * pastTense is the verb used to report a finished move or clone, such as "Moved".
     */
    enum class Action(val pastTense: String) { Move("Moved"), Clone("Cloned") }

    /**
     * A counter that gives each registry key its own number, so overlapping launches never share a
     * key. It only ever grows.
     */
    private var launched = 0

    /**
     * Nodes without an entity are dropped, so the list can be shorter than the set.
     */
    fun toEntities(nodes: Set<Node>): List<NodeEntity> = nodes.mapNotNull { it.entity }

    /** A node's own options: move it to another folder, or clone it beside itself. */
    fun showNodeOptions(
        activity: ComponentActivity,
        item: NodeItem,
        entity: StoredNode,
        anchor: ImageView,
        onMove: (Boolean, NodeEntity?) -> Unit,
        onClone: (Boolean) -> Unit,
    ) {
        // Index 0 is Move and any other index is Clone, so the order of the two labels matters. A
        // move reports through onMove with no target entity. A clone runs off the UI thread
        // because it blocks on the database.
        AlertDialog.Builder(activity).setTitle(entity.name)
            .setItems(arrayOf("Move", "Clone")) { _, which ->
                if (which == 0) move(activity, listOf(entity)) { moved -> onMove(moved, null) }
                else backgroundExecutor().execute {
                    // runCatching logs any failure and turns it into false, so onClone always
                    // runs.
                    val cloned = runCatching { clone(entity) }.onFailure { Timber.e(it) }.isSuccess
                    // Back on the UI thread, the lists reload before the caller hears the result,
                    // whether the clone succeeded or not.
                    activity.runOnUiThread {
                        notifyNodesChanged()
                        onClone(cloned)
                    }
                }
            }.show()
    }

    /** Opens the node's details; [onClose] runs when they close. */
    fun openNode(
        activity: ComponentActivity,
        entity: NodeEntity,
        parentId: String?,
        replace: Boolean,
        anchorView: View?,
        searchText: String?,
        onClose: () -> Unit,
        source: Source,
        sortConfig: SortConfig,
        node: Node,
    ) {
        Timber.i("Open %s from %s", entity.name, source.rawValue)
        // The lists reload whenever the details close, whatever the result code was.
        launch(activity, detailsIntent(activity, entity)) {
            notifyNodesChanged()
            onClose()
        }
        // This runs right after the launch call, not when the details close.
        UiUtils.hideProgress()
    }

    /** The older program's details screen of a node, where it can be edited, moved or deleted. */
    fun openDetails(activity: Activity, stored: StoredNode) = activity.startActivity(detailsIntent(activity, stored))

    /** Moves the nodes to a folder the user picks on the older move screen; [onDone] runs once they moved. */
    fun moveNodes(
        activity: ComponentActivity,
        nodes: ArrayList<Node>,
        parent: Node?,
        source: Source,
        sourceParentIds: HashSet<String>,
        onDone: () -> Unit,
    ) {
        // The nodes stay in the shared MoveSelection until the move screen answers.
        MoveSelection.nodes.addAll(nodes)
        Timber.i("Move %d nodes from %s (%s)", nodes.size, source.rawValue, sourceParentIds.joinToString())
        // Nodes without an entity are left out of the move screen's list, but they stay in
        // MoveSelection until the result arrives.
        move(activity, nodes.mapNotNull { it.entity }) { moved ->
            MoveSelection.clear()
            // The selection is cleared on every result; onDone runs only for RESULT_OK.
            if (moved) onDone()
        }
    }

    /** Opens the quantity editor on the nodes; [onDone] runs once the new quantities are saved. */
    fun updateQuantities(activity: Activity, nodes: List<Node>, onDone: () -> Unit) =
        QuantityUpdate.show(activity, nodes.filter { it.entity?.isLeafItem() == true }, onDone)

    /** Has the server email the nodes as a spreadsheet (CSV), as the older export does; needs an account. */
    fun export(activity: Activity, entities: List<NodeEntity>) {
        // Export needs both a stored access token and an email address, and that address is where
        // the CSV is sent.
        val prefs = NorretecApplication.instance().preferenceUtils()
        // Each cloudId is narrowed to Int and zeros are dropped: cloud ids 0 and 42 send only 42.
        val cloudIds = entities.map { it.cloudId.toInt() }.filter { it != 0 }
        when {
            // The checks run in order, so a user who is not signed in always sees the sign-in
            // message, never the sync one.
            prefs.accessToken.isEmpty() || prefs.emailId.isEmpty() -> toast(activity, "Sign in to export your items")
            cloudIds.isEmpty() -> toast(activity, "These items haven't been synced yet")
            else -> backgroundExecutor().execute {
                // Only the listed nodes are exported, not their subtrees, and the output goes out
                // by email.
                val request = ExportCsvRequest.Builder().nodeIds(cloudIds).includeSubTree("false")
                    .output("email").email(prefs.emailId).build()
                // blockingGet waits on this background thread. Any error, from the network or the
                // server, simply counts as a failed send.
                val sent = runCatching { NorretecApplication.instance().norretecApi().exportCsv(request).blockingGet() }.isSuccess
                // The toast is posted on the UI thread, because this code is running on the
                // executor.
                activity.runOnUiThread {
                    toast(activity, if (sent) "The export is on its way to ${prefs.emailId}" else "The export failed, please try again")
                }
            }
        }
    }

    /** The nodes' history as the older data keeps it: when each was added and last changed. */
    fun showHistory(activity: Activity, entities: List<NodeEntity>, source: Source, containerId: Int) {
        // Uses a medium date with a short time in the device locale; a missing timestamp prints as
        // "-".
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        val lines = entities.map {
            "${it.name}\nAdded ${it.createdAt?.let(format::format) ?: "-"}\nLast changed ${it.updatedAt?.let(format::format) ?: "-"}"
        }
        // One block per entity, separated by blank lines. An empty entity list shows an empty
        // message.
        AlertDialog.Builder(activity).setTitle("History").setMessage(lines.joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Opens the older label maker on the nodes; labels need an account and synced nodes. */
    fun createLabels(entities: List<NodeEntity>, activity: Activity) {
        val prefs = NorretecApplication.instance().preferenceUtils()
        // Returning the toast's Unit stops here, so the label screen never opens for a user who is
        // not signed in.
        if (prefs.accessToken.isEmpty() || prefs.emailId.isEmpty()) return toast(activity, "Sign in to create labels")
        // Nodes that were never synced (cloudId 0) are dropped, and the ids are passed as strings.
        // If every node is unsynced, the screen still opens with an empty list.
        val cloudIds = entities.map { it.cloudId }.filter { it != 0L }.map { it.toString() }
        activity.startActivity(Intent(activity, NorretecQrLabelsActivity::class.java).putStringArrayListExtra("cloudIdList", ArrayList(cloudIds)))
    }

    /**
     * Converts a stored node into the model the move screen takes as a parcelable extra. Only the
     * fields listed here are carried over.
     */
    fun nodeModelOf(stored: StoredNode): NodeModel = NodeModel.Builder().id(stored.id).parentId(stored.parentId)
        .name(stored.name).level(stored.level).isLeafItem(stored.isLeafItem()).cloudId(stored.cloudId)
        .thumbnailUri(stored.thumbnailPath).createdAt(stored.createdAt).build()

    /**
     * Packs the node's id, parent, level, name, leaf flag, cloud id and thumbnail into a
     * SearchNodeModel under the "searchItem" extra.
     */
    fun detailsIntent(context: Context, stored: StoredNode): Intent {
        val model = SearchNodeModel()
        model.nodeId = stored.id
        model.parentId = stored.parentId
        model.level = stored.level
        model.name = stored.name
        model.setIsLeafItem(stored.getIsLeafItem())
        model.cloudId = stored.cloudId
        model.thumbnailPath = stored.thumbnailPath
        return Intent(context, SearchItemDetailActivity::class.java).putExtra("searchItem", model)
    }

    /**
     * Sends the nodes to the move screen as NodeModels. The lists reload only on RESULT_OK, and
     * they reload before onResult runs.
     */
    private fun move(activity: ComponentActivity, nodes: List<StoredNode>, onResult: (Boolean) -> Unit) {
        val intent = Intent(activity, MoveActivity::class.java)
            .putParcelableArrayListExtra("moveNodeList", ArrayList(nodes.map { nodeModelOf(it) }))
        launch(activity, intent) { moved ->
            if (moved) notifyNodesChanged()
            onResult(moved)
        }
    }

    /** Starts a screen for its result; [onResult] hears whether it ended with RESULT_OK. */
    private fun launch(activity: ComponentActivity, intent: Intent, onResult: (Boolean) -> Unit) {
        // Declared before registering, so that the callback can unregister the same launcher that
        // fired it.
        var launcher: ActivityResultLauncher<Intent>? = null
        // This register overload takes no LifecycleOwner, so the launcher must be unregistered by
        // hand. Each call gets a new key: node-action-0, then node-action-1.
        launcher = activity.activityResultRegistry.register("node-action-${launched++}", ActivityResultContracts.StartActivityForResult()) {
            // Unregistered at the first result, so each launcher serves exactly one launch.
            launcher?.unregister()
            onResult(it.resultCode == Activity.RESULT_OK)
        }
        launcher.launch(intent)
    }

    /** A copy of the node in the same folder, with its photos and tags; the folder's totals follow. */
    private fun clone(stored: StoredNode) {
        val db = NorretecApplication.instance().database()
        // The copy takes the source's content fields, but it gets new timestamps and no cloudId is
        // copied.
        val copy = StoredNode()
        copy.name = stored.name
        copy.parentId = stored.parentId
        copy.level = stored.level
        copy.setIsLeafItem(stored.getIsLeafItem())
        copy.price = stored.price
        copy.quantity = stored.quantity
        copy.notes = stored.notes
        copy.tags = stored.tags
        copy.thumbnailPath = stored.thumbnailPath
        copy.totalValue = stored.totalValue
        copy.createdAt = Date()
        // updatedAt shares the same Date instance as createdAt, so both read the same moment.
        copy.updatedAt = copy.createdAt
        val repository = NodeLocalRepository(db.getNodeDao(), db.getMarkDeleteDao(), db.getDeleteDao())
        // Awaited first, so that copy.id is read for the photos and tags only after creation has
        // finished.
        NodeViewModel(repository, NorretecApplication.instance().preferenceUtils()).createNode(copy).blockingGet()
        db.getPhotoDao().getAllPhotos(stored.id).blockingGet()?.forEach {
            val photo = PhotoEntity()
            photo.nodeId = copy.id
            // The photo points to the local file when there is one, otherwise to the cloud URL.
            // The order is kept and the creation time is new.
            photo.localUrl = it.localUrl ?: it.cloudUrl
            photo.order = it.order
            photo.createdAt = Date()
            db.getPhotoDao().createPhoto(photo)
        }
        // Every tag link is recreated for the copy, so the clone carries the same tags as the
        // source.
        db.getTagNodeDao().getAllTagsForNode(stored.id).forEach {
            val link = TagNodeEntity()
            link.nodeId = copy.id
            link.tagId = it.tagId
            db.getTagNodeDao().createTagNode(link)
        }
        // The sync starts only after every local write, including the photos and tag links.
        SyncJob.startSync()
    }

    /**
     * A long toast, used for every message these actions show.
     */
    private fun toast(activity: Activity, text: String) = Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
}

/** The quantity editor: a row per item with its quantity and the change; Save stores the new quantities. */
private object QuantityUpdate {
    /**
     * Builds one editable row per node. On Save, the valid changes are applied off the UI thread.
     */
    fun show(activity: Activity, nodes: List<Node>, onDone: () -> Unit) {
        // Nodes without an entity get no row; if none remain, no dialog is shown.
        val rows = nodes.mapNotNull { it.entity }
        if (rows.isEmpty()) return
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        // The top and sides are padded; the bottom is left at 0.
        list.setPadding(16.dp, 8.dp, 16.dp, 0)
        // Each row's Change picks up the editor's latest delta and validation error through its
        // callbacks, and Save reads them back.
        val changes = rows.map { row ->
            val view = activity.layoutInflater.inflate(R.layout.summary_adjust_quantity_row, list, false)
            list.addView(view)
            view.requireViewById<TextView>(R.id.adjustQuantityName).text = row.name
            val change = Change(row, view.requireViewById(R.id.adjustQuantityView))
            // Each editor starts from a change of zero.
            change.editor.bindModel(QuantityModel(QuantityNode(row), BigDecimal.ZERO))
            change.editor.onQuantityDeltaChanged = { change.delta = it }
            change.editor.onValidationStatusChanged = { change.error = it }
            change
        }
        // Wrapped in a ScrollView so that a long list scrolls inside the dialog.
        AlertDialog.Builder(activity).setTitle("Update Quantity").setView(ScrollView(activity).apply { addView(list) })
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("Save") { _, _ ->
                val valid = changes.filter { it.error == null && it.delta.signum() != 0 }
                // Only the rows picked on the UI thread are saved here: those with no error and a
                // nonzero delta. A valid change of zero is skipped.
                backgroundExecutor().execute {
                    for (change in valid) {
                        // The new quantity is existingQuantity plus the delta, truncated by
                        // toLong: 5 plus -1.5 gives 3.5, which is stored as 3.
                        change.row.quantity = (change.editor.existingQuantity + change.delta).toLong()
                        // The total value is recomputed after the quantity changes and before the
                        // sync is scheduled.
                        NodeUtil.updateTotalValue(change.row)
                        // Each saved row is queued for sync as an item edit.
                        SyncOperation.schedule(change.row, SyncAction.Update, JournalInfo(JournalInfo.Type.EditItem))
                    }
                    // The lists reload and onDone runs even when no row was saved.
                    activity.runOnUiThread {
                        notifyNodesChanged()
                        onDone()
                    }
                }
            }.show()
    }

    /**
     * Holds the state of one row. The delta starts at zero and the error at null, so an untouched
     * row is valid but skipped as unchanged.
     */
    private class Change(val row: StoredNode, val editor: AdjustQuantityView) {
        var delta: BigDecimal = BigDecimal.ZERO
        var error: String? = null
    }
}
