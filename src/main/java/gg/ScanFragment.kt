/*
 * Builds the scan overlay in code, creates a ScanHandler over it and routes the handler's outcomes
 * to listeners the host sets. Two flags gate the camera: scanEnabled is the host's switch, and
 * scanning says whether the next decoded code is taken. handleResult clears scanning for each
 * code, and resumeScanning, showIn, refresh or the handler's close restore it only while
 * scanEnabled is true. Titles set before the view exists are kept and applied in onCreateView.
 */
package gg

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import barcode.Barcode
import com.google.zxing.Result
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.tabs.common.scanner.ScanHandler
import com.norretec.mythings.features.tabs.item.activity.clone.CloneActivity
import id.ProductInfoBinding
import id.ScanBinding
import me.dm7.barcodescanner.zxing.ZXingScannerView
import models.NodeModelData
import org.json.JSONObject
import scannables.ScannableUtils
import scanning.ScanResult

/**
 * The scan screen's scanner: the camera reads a code (the decoded code arrives as from the
 * scanner library's camera) and the scan handler looks it up among the folders and items and shows
 * what it found: the item, a new label, a linked code or nothing. Viewing a found node, cloning an
 * item, adding with a new code or using a product's details is handed to the listeners.
 */
class ScanFragment : Fragment(), ZXingScannerView.ResultHandler {
    /**
     * This is created in onCreateView, so it stays null until the view exists.
     */
    private var handler: ScanHandler? = null
    private var scanEnabled = false
    /**
     * This is false while a result is being handled, so the camera's repeated reads of the same
     * code are ignored.
     */
    private var scanning = false
    /**
     * Kept so that text set before onCreateView still appears once the views exist.
     */
    private var title: String? = null
    private var subtitle: String? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var onCameraPermissionChanged: ((Boolean) -> Unit)? = null
    private var onNodeSelected: ((NodeModelData) -> Unit)? = null
    private var onSearchSubmitted: ((String, Boolean, () -> Unit) -> Unit)? = null
    private var onItemPicked: ((NodeModelData) -> Unit)? = null
    private var queryHandler: ((String, (String) -> Unit) -> Unit)? = null
    private var onAddItem: ((String) -> Unit)? = null
    private var onJsonReceived: ((JSONObject?, String?, String?) -> Unit)? = null

    fun scanHandler(): ScanHandler? = handler

    fun setScanEnabled(enabled: Boolean) {
        scanEnabled = enabled
    }

    fun startScanning() {
        // Scanning turns on only if the host enabled it; otherwise it stays off.
        scanning = scanEnabled
    }

    fun isScanning() = scanning

    fun resumeScanning() {
        scanning = scanEnabled
    }

    fun setTitleText(text: String?) {
        title = text
        // Null shows the default prompt. Before the view exists, only the stored text changes.
        titleView?.text = text ?: getString(R.string.newer_items_point_at_code)
    }

    fun setSubtitleText(text: String?) {
        subtitle = text
        subtitleView?.text = text
        // Null or empty text hides the subtitle so it takes no space.
        subtitleView?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnCameraPermissionChanged(listener: (Boolean) -> Unit) {
        onCameraPermissionChanged = listener
    }

    fun setOnNodeSelected(listener: (NodeModelData) -> Unit) {
        onNodeSelected = listener
    }

    fun setOnSearchSubmitted(listener: (String, Boolean, () -> Unit) -> Unit) {
        onSearchSubmitted = listener
    }

    fun setOnItemPicked(listener: (NodeModelData) -> Unit) {
        onItemPicked = listener
    }

    fun setQueryHandler(listener: (String, (String) -> Unit) -> Unit) {
        queryHandler = listener
    }

    fun setOnAddItem(listener: (String) -> Unit) {
        onAddItem = listener
    }

    fun setOnJsonReceived(listener: (JSONObject?, String?, String?) -> Unit) {
        onJsonReceived = listener
    }

    /** Shows the fragment again in that manager if it was hidden. */
    fun showIn(fragmentManager: FragmentManager) {
        // commitNow shows the fragment before scanning resumes. A visible fragment only resumes.
        if (isHidden) fragmentManager.beginTransaction().show(this).commitNow()
        resumeScanning()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val frame = FrameLayout(context)
        val top = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Padding is in pixels, which leaves room above the title.
            setPadding(32, 96, 32, 32)
        }
        titleView = TextView(context).apply {
            id = R.id.scanTitleText
            setTextColor(android.graphics.Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
        }
        subtitleView = TextView(context).apply {
            id = R.id.scanSubtitleText
            setTextColor(android.graphics.Color.LTGRAY)
            gravity = Gravity.CENTER
        }
        top.addView(titleView)
        top.addView(subtitleView)
        frame.addView(top, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val scanBinding = ScanBinding.inflate(inflater, frame, false)
        // The scan controls sit at the bottom of the frame, over the camera area.
        frame.addView(scanBinding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        val productInfo = ProductInfoBinding.inflate(inflater, frame, false)
        frame.addView(productInfo.root)
        // The host activity must be a BaseActivity, or the cast throws. The fragment's arguments
        // go to the handler unchanged.
        handler = ScanHandler(requireActivity() as BaseActivity, scanBinding, frame, productInfo.root, productInfo, arguments).apply {
            // A folder or item found holding the code is the result; with none, the code is new.
            itemResolver = { _, found -> found?.let { ScanResult(null, it, ScannableUtils.labelOf(it), null) } }
            // A found code is looked up again so that the host gets the node to open.
            foundCallback = { scanned -> selectByCode(scanned.code) }
            // A node result is opened; any other result is treated as a new code to add an item
            // with.
            scanCallback = { code, _, sc ->
                val node = sc as? nodes.Node
                if (node != null) onNodeSelected?.invoke(node.model) else onAddItem?.invoke(code)
            }
            codeLinkedCallback = { scanned -> onAddItem?.invoke(scanned.code) }
            // The clone screen gets the node's cloud id under "NodeId".
            cloneCallback = { node ->
                startActivity(Intent(requireContext(), CloneActivity::class.java).putExtra("NodeId", node.entity.cloudId))
            }
            // Closing a result resumes scanning, but only if scanning is still enabled.
            closeCallback = { resumeScanning() }
            productSelectedCallback = { json, code, type -> onJsonReceived?.invoke(json, code, type) }
        }
        // This applies text that was set before the views existed.
        setTitleText(title)
        setSubtitleText(subtitle)
        return frame
    }

    /** The node a code found in search mode is the one chosen. */
    private fun selectByCode(code: String) {
        // The lookup runs on a worker thread, and only the first node holding the code is used.
        Thread {
            val node = repository.NodeRepository.findByScannable(NodeModelData.ALL, code).firstOrNull()
            // Delivered on the UI thread. No match, or a fragment with no activity, selects
            // nothing.
            activity?.runOnUiThread { node?.let { onNodeSelected?.invoke(it.model) } }
        }.start()
    }

    /** Scanning goes on, after a pause or with new listeners. */
    fun refresh() = resumeScanning()

    /** A code the camera decoded: scanning pauses while the handler shows what it found. */
    override fun handleResult(result: Result) {
        if (!scanning) return
        // Cleared before the handler runs, so scanning stays paused until something resumes it.
        scanning = false
        // The format goes on as its enum name, e.g. "QR_CODE".
        handler?.onBarcodeScanned(Barcode(result.text, result.barcodeFormat.name))
    }
}
