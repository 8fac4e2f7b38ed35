/*
 * Nothing is looked up until show() sets scanning. After that, each decoded code is matched off
 * the main thread, and the first match is shown on the UI thread by showNode, which also records
 * it in found. The plus and minus buttons call change, which edits found in place, redraws the
 * message and saves in the background. onResume checks camera permission on every resume and
 * reports only a denial, through the callback given to setPermissionCallback.
 */
package camera

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.zxing.Result
import com.norretec.mythings.R
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.utils.NodeUtil
import me.dm7.barcodescanner.zxing.ZXingScannerView
import models.NodeModelData
import permission.PermissionManager

/**
 * The quick action scanner: the camera reads a code (the decoded code arrives as from the scanner
 * library's camera), the folder or item linked to it is shown, and an item's quantity can be
 * taken down or up by one on the spot.
 */
class CameraFragment : Fragment(), ZXingScannerView.ResultHandler {
    private var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * False until show() is called; handleResult ignores codes while it is false.
     */
    private var scanning = false
    /**
     * The node last shown; the quantity buttons act on it.
     */
    private var found: NodeEntity? = null
    private lateinit var message: TextView
    private lateinit var actions: LinearLayout

    fun setPermissionCallback(callback: (Boolean) -> Unit) {
        permissionCallback = callback
    }

    /** Shows the scanner in that manager if it was hidden and starts scanning. */
    fun show(fragmentManager: FragmentManager) {
        // commitNow applies the show synchronously, before scanning is switched on.
        if (isHidden) fragmentManager.beginTransaction().show(this).commitNow()
        scanning = true
    }

    /** Camera access taken away while the scanner was away is reported on its return. */
    override fun onResume() {
        super.onResume()
        // With no activity attached, access counts as not allowed.
        val allowed = activity?.let { PermissionManager.checkIfPermissionAllowedOrDenied(it, Manifest.permission.CAMERA) } ?: false
        if (!allowed) permissionCallback?.invoke(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        message = TextView(context).apply {
            id = R.id.quickActionMessage
            setText(R.string.newer_items_point_at_code)
            setTextColor(android.graphics.Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
        }
        actions = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
            addView(Button(context).apply {
                id = R.id.quickActionDecrement
                text = "\u2212 1"
                setOnClickListener { change(-1) }
            })
            addView(Button(context).apply {
                id = R.id.quickActionIncrement
                text = "+ 1"
                setOnClickListener { change(1) }
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(32, 32, 32, 32)
            addView(message)
            addView(actions)
        }
    }

    override fun handleResult(result: Result) {
        if (!scanning) return
        val code = result.text
        Thread {
            // Searches by the scanned text across all node kinds and keeps only the first match's
            // entity; no match gives null.
            val node = repository.NodeRepository.findByScannable(NodeModelData.ALL, code).firstOrNull()?.entity
            // Skipped when the fragment has lost its activity by the time the search ends.
            activity?.runOnUiThread { showNode(node, code) }
        }.start()
    }

    private fun showNode(node: NodeEntity?, code: String) {
        found = node
        message.text = when {
            node == null -> getString(R.string.newer_items_nothing_linked, code)
            // A leaf item shows its quantity only when it is 0 or more. Folders and items with a
            // negative quantity show just the name.
            node.isLeafItem() && node.quantity >= 0 -> getString(R.string.newer_items_item_quantity, node.name, node.quantity)
            else -> node.name
        }
        // Only items get the quantity buttons.
        actions.visibility = if (node != null && node.isLeafItem()) View.VISIBLE else View.GONE
    }

    /** Changes the found item's quantity by step (never below 0), then a sync starts. */
    private fun change(step: Int) {
        val node = found ?: return
        // A negative stored quantity counts as 0. Quantity 3 with -1 gives 2, while 0 with -1
        // gives -1, so the method returns with nothing changed.
        val next = node.quantity.coerceAtLeast(0) + step
        if (next < 0) return
        node.quantity = next
        // The total value is recomputed from the new quantity before saving.
        NodeUtil.updateTotalValue(node)
        showNode(node, node.labelUrl.orEmpty())
        Thread { mj.SyncManager.save(node) }.start()
    }
}
