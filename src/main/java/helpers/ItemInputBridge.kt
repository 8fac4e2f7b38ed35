/*
 * Keeps the input screen's listener, node and kind in one process-wide object, so the photo and
 * scan screen can reach that screen without holding a reference to it. start must run before
 * anything is forwarded. With no listener, every forwarded event is dropped and scanning reports
 * itself disabled. removeCallbacks clears only the listener, so the last node and kind remain.
 * openPreview passes the picked photos through hg.PhotoCacheManager and waits for a local
 * broadcast announcing that they changed.
 */
package helpers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.db.local.entity.PhotoEntity
import com.norretec.mythings.features.tabs.item.activity.preview.PhotoPreviewActivity
import model.InputKind
import model.NodeInput
import nodes.Node
import org.json.JSONObject
import photocache.PhotoCacheManager
import photos.PhotoCache
import scan.ScanConfig
import xj.PhotoUpdateNotifier

/**
 * Connects the node input screen with the photo and scan screen (ChoosePhotosActivity) it opens:
 * the input screen listens, the photo screen hands over what was picked, scanned or looked up.
 */
object ItemInputBridge {
    /** What the input screen hears. */
    interface Listener {
        fun onPhotosPicked(photos: List<PhotoCache>)
        fun onCodeScanned(code: String, codeFormat: String?)
        fun onProductInfo(productInfo: JSONObject?, code: String?, codeFormat: String?)
        fun onNodeCopied(node: Node)
    }

    /**
     * Only one screen hears events at a time. A later start replaces it, and the earlier screen is
     * not told.
     */
    private var listener: Listener? = null
    private var previewReceiver: BroadcastReceiver? = null
    /**
     * Starts as a blank NodeEntity, so currentNode returns a Node even before any start.
     */
    private var node: NodeEntity = NodeEntity()
    private var kind = InputKind.Item

    /** The input screen starts listening, for the node it makes. */
    fun start(node: NodeEntity, kind: InputKind, listener: Listener) {
        this.node = node
        this.kind = kind
        this.listener = listener
    }

    fun removeCallbacks() {
        listener = null
    }

    fun currentNode(): Node = Node(node)

    /** The photo screen is done: its picked photos go to the input screen. */
    fun photosPicked(photos: List<PhotoCache>) {
        listener?.onPhotosPicked(photos)
    }

    fun onCodeScanned(code: String, codeFormat: String?, codeType: String?) {
        listener?.onCodeScanned(code, codeFormat)
    }

    fun saveProductInfo(productInfo: JSONObject?, code: String?, codeFormat: String?) {
        listener?.onProductInfo(productInfo, code, codeFormat)
    }

    /** The code a scan found is looked up among the nodes by the scan screen itself. */
    fun lookupCode(code: String, codeType: String?): String = code

    fun copyNode(node: Node) {
        listener?.onNodeCopied(node)
    }

    /** Scanning needs someone to hand the code to. */
    fun isScanDisabled() = listener == null

    fun defaultScanConfig() = ScanConfig(NodeInput.Mode.Add, kind, false)

    /**
     * Shows the picked photos in the photo preview; what it keeps (it may delete some) becomes the
     * picked photos again, and then callback runs.
     */
    fun openPreview(activity: Activity, callback: () -> Unit) {
        val picked = PhotoCacheManager.photos().orEmpty()
        // The preview works on hg.PhotoCacheManager's picked list, so the photocache photos are
        // copied there as rows that carry only their file path.
        hg.PhotoCacheManager.savePickedPhotos(picked.map { photo -> PhotoEntity().apply { localUrl = photo.path() } })
        val manager = LocalBroadcastManager.getInstance(activity.applicationContext)
        // If a second preview opens before the first one answers, the earlier receiver is dropped.
        // Only the newest callback can then run.
        previewReceiver?.let { manager.unregisterReceiver(it) }
        previewReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The receiver unregisters itself first, so callback runs at most once per
                // preview.
                manager.unregisterReceiver(this)
                previewReceiver = null
                val kept = hg.PhotoCacheManager.pickedPhotos.orEmpty().map { it.localUrl }
                // Photos are kept by path and stay in their original order. For example, if a, b
                // and c were picked and the preview leaves a and c, the result is a, c. A null
                // picked list drops every photo.
                PhotoCacheManager.replace(picked.filter { it.path() in kept })
                callback()
            }
        }.also { manager.registerReceiver(it, IntentFilter(PhotoUpdateNotifier.PICKED_PHOTOS_CHANGED)) }
        // The receiver is registered before the preview starts, so no change the preview
        // broadcasts can arrive unheard.
        activity.startActivity(Intent(activity, PhotoPreviewActivity::class.java)
            .putExtra("IsFromChoosePhotosActivity", true).putExtra("isFromPreviewer", false))
    }
}
