/*
 * Builds the camera screen in code: a CameraView, a preview image, two hint texts and a bottom bar
 * with a shutter and Done. A picture that is taken is written to a file and added to
 * PhotoCacheManager, and then the preview, the count and the host are updated. Done hands the list
 * to ItemInputBridge and resets it. Scanning runs on two flags: startScanner arms it only in scan
 * mode, and each decoded code pauses it until resumeScan. The lookup for a code runs on a
 * background thread and its result returns on the main thread. onCreateView opens no camera, so
 * the host must call startCamera or requestPermission.
 */
package photos

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.cameraview.CameraView
import com.google.zxing.Result
import com.norretec.mythings.R
import helpers.ImageLoader
import helpers.ItemInputBridge
import me.dm7.barcodescanner.zxing.ZXingScannerView
import nodes.Node
import org.json.JSONObject
import permissions.PermissionManager
import photocache.PhotoCacheManager
import scan.ScanConfig

/**
 * The camera tab of the photo screen: takes photos into the picked photos and, in scan mode,
 * reads a code (the decoded code arrives as from the scanner library's camera) and hands it on
 * through its scan handler. Done hands the picked photos to the input screen.
 */
class CameraFragment : Fragment(), ZXingScannerView.ResultHandler {

    /** Where a scanned code goes. */
    class CodeScanHandler {
        /**
         * Gets a decoded code when no node carries it, or when no copy handler is set.
         */
        internal var onCodeScanned: ((code: String, codeFormat: String, codeType: String?) -> Unit)? = null
        /**
         * Maps a decoded code and its format name to the code that is searched for; when it is
         * unset, the code is used as read.
         */
        internal var codeLookup: ((code: String, codeType: String?) -> String)? = null
        internal var onProductInfo: ((JSONObject?, String?, String?) -> Unit)? = null
        /**
         * Gets the first node that already carries the code; when it is set, it wins over
         * onCodeScanned.
         */
        internal var onNodeCopy: ((Node) -> Unit)? = null
        internal var config: ScanConfig? = null

        fun setOnCodeScanned(action: (code: String, codeFormat: String, codeType: String?) -> Unit) {
            onCodeScanned = action
        }

        fun setCodeLookup(lookup: (code: String, codeType: String?) -> String) {
            codeLookup = lookup
        }

        fun setOnProductInfo(action: (JSONObject?, String?, String?) -> Unit) {
            onProductInfo = action
        }

        fun setOnNodeCopy(action: (Node) -> Unit) {
            onNodeCopy = action
        }

        fun setScanConfig(config: ScanConfig) {
            this.config = config
        }
    }

    /**
     * There is one handler for the fragment's whole life; scanHandler() hands it out so the host
     * can fill it in.
     */
    private val handler = CodeScanHandler()
    private var node: Node? = null
    /**
     * Called when the camera-off text is tapped.
     */
    private var onOpenSettings: ((Int) -> Unit)? = null
    private var onPermissionResult: ((Boolean) -> Unit)? = null
    private var onPhotosChanged: (() -> Unit)? = null
    private var onCaptureStarted: (() -> Unit)? = null
    private var onCapturingChanged: ((Boolean) -> Unit)? = null
    private var showKeyboard = false
    /**
     * scanMode chooses photo or scan controls. scanning decides whether decoded codes are taken.
     * scanPaused holds codes off after one was taken, until resumeScan or startScanner.
     */
    private var scanMode = false
    private var scanning = false
    private var scanPaused = false
    private var camera: CameraView? = null
    private var preview: ImageView? = null
    private var captureButton: Button? = null
    private var countText: TextView? = null
    private var deniedText: TextView? = null
    private var scanText: TextView? = null

    /**
     * The launcher is registered as a field, so registration happens while the fragment is built,
     * as the result API requires. A grant starts the camera before the host hears the answer.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera()
        onPermissionResult?.invoke(granted)
    }

    fun setNode(node: Node) {
        this.node = node
    }

    fun setOnOpenSettings(action: (Int) -> Unit) {
        onOpenSettings = action
    }

    /** Hears whether the camera may be used after it was asked for. */
    fun setOnPermissionResult(action: (Boolean) -> Unit) {
        onPermissionResult = action
    }

    fun setShowKeyboard(show: Boolean) {
        showKeyboard = show
    }

    fun setOnPhotosChanged(action: () -> Unit) {
        onPhotosChanged = action
    }

    fun setOnCaptureStarted(action: () -> Unit) {
        onCaptureStarted = action
    }

    fun setOnCapturingChanged(action: (Boolean) -> Unit) {
        onCapturingChanged = action
    }

    fun scanHandler(): CodeScanHandler? = handler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val frame = FrameLayout(context)
        camera = CameraView(context).apply {
            addCallback(object : CameraView.Callback() {
                // Every picture the camera delivers goes to onPicture.
                override fun onPictureTaken(cameraView: CameraView, data: ByteArray) = onPicture(data)
            })
        }
        frame.addView(camera, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The preview starts hidden; refreshThumbnails loads an image into it without changing
        // whether it is visible.
        preview = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = View.GONE
        }
        frame.addView(preview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        scanText = TextView(context).apply {
            setText(R.string.newer_items_point_at_code)
            setTextColor(android.graphics.Color.WHITE)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        frame.addView(scanText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        deniedText = TextView(context).apply {
            setText(R.string.newer_items_camera_off_settings)
            setTextColor(android.graphics.Color.WHITE)
            gravity = Gravity.CENTER
            visibility = View.GONE
            // Tapping the camera-off text hands a fixed request code to the host's settings
            // action.
            setOnClickListener { onOpenSettings?.invoke(11) }
        }
        frame.addView(deniedText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // A partly see-through black bar lets the white count text read over the camera
            // picture.
            setBackgroundColor(android.graphics.Color.argb(160, 0, 0, 0))
            setPadding(24, 24, 24, 24)
        }
        countText = TextView(context).apply { setTextColor(android.graphics.Color.WHITE) }
        // A width of 0 with weight 1 makes the count take the spare width, which pushes the
        // buttons to the right end.
        bar.addView(countText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        captureButton = Button(context).apply {
            id = R.id.choosePhotosCapture
            setText(R.string.newer_items_take_photo)
            setOnClickListener { capture() }
        }
        bar.addView(captureButton)
        bar.addView(Button(context).apply {
            id = R.id.choosePhotosDone
            setText(R.string.done)
            setOnClickListener { done() }
        })
        frame.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The count shows at once and includes photos picked before this view was made.
        updateCaptureCount()
        return frame
    }

    override fun onPause() {
        super.onPause()
        // The camera is released whenever the screen pauses, and nothing in this class starts it
        // again on resume.
        camera?.stop()
    }

    /**
     * With no activity, the camera counts as not allowed.
     */
    private fun cameraAllowed() = activity?.let { PermissionManager.checkIfPermissionAllowedOrDenied(it, Manifest.permission.CAMERA) } ?: false

    fun startCamera() {
        // Without the permission this does nothing; the host asks for it with requestPermission.
        if (!cameraAllowed()) return
        deniedText?.visibility = View.GONE
        camera?.start()
    }

    /**
     * The fragment manager is not used; this only starts the camera.
     */
    fun bindCamera(fragmentManager: FragmentManager) = startCamera()

    /**
     * The answer comes back through permissionLauncher's callback.
     */
    fun requestPermission() = permissionLauncher.launch(Manifest.permission.CAMERA)

    fun showPermissionDenied() {
        // The camera is stopped and the camera-off text is shown over it.
        camera?.stop()
        deniedText?.visibility = View.VISIBLE
    }

    private fun capture() {
        // A tap is ignored unless the camera is open, so a tap before start or after a stop takes
        // nothing.
        if (camera?.isCameraOpened != true) return
        onCaptureStarted?.invoke()
        onCapturingChanged?.invoke(true)
        // The shutter stays disabled until the picture arrives, so one tap gives one photo;
        // resetCapture enables it again if no picture comes.
        captureButton?.isEnabled = false
        camera?.takePicture()
    }

    private fun onPicture(jpeg: ByteArray) {
        // The file is written before the photo is listed, so every listed photo has its file.
        // PhotoCacheManager's listener hears of the new photo before this screen updates.
        val file = PhotoCacheManager.newFile(jpeg)
        PhotoCacheManager.add(PhotoCache(file.path, null))
        captureButton?.isEnabled = true
        onCapturingChanged?.invoke(false)
        // Only then are the preview, the count and the host updated.
        refreshThumbnails()
        updateCaptureCount()
        onPhotosChanged?.invoke()
    }

    /** The picked photos go to the input screen and the photo screen closes. */
    private fun done() {
        // orEmpty covers the nullable return type. photos() hands over a copy, so the reset after
        // it doesn't empty the list given to the input screen.
        ItemInputBridge.photosPicked(PhotoCacheManager.photos().orEmpty())
        PhotoCacheManager.reset()
        // With no activity, nothing closes.
        activity?.finish()
    }

    /**
     * Undoes a cut-short capture: the shutter works again and the preview is hidden.
     */
    fun resetCapture() {
        captureButton?.isEnabled = true
        hidePreview()
    }

    /** Shows the newest photo taken over the camera. */
    fun refreshThumbnails() {
        // With no photos, or a newest photo without a path, the preview keeps what it showed
        // before.
        val last = PhotoCacheManager.photos()?.lastOrNull()?.path() ?: return
        ImageLoader.load(preview, last)
    }

    fun isPreviewVisible() = preview?.visibility == View.VISIBLE

    fun hidePreview() {
        preview?.visibility = View.GONE
    }

    /**
     * A null list counts as zero photos.
     */
    fun updateCaptureCount() = setPhotoCount(PhotoCacheManager.photos()?.size ?: 0)

    fun setPhotoCount(count: Int) {
        // The count chooses the plural form and also fills the number in, so 1 gives the singular
        // text with 1 in it. resources throws if the fragment is not attached.
        countText?.text = resources.getQuantityString(R.plurals.newer_items_photo_count, count, count)
    }

    /** Photo mode shows the shutter; scan mode shows what to do instead. */
    fun updateControls() {
        // The mode takes effect only when this is called; setScanMode doesn't call it.
        captureButton?.visibility = if (scanMode) View.GONE else View.VISIBLE
        scanText?.visibility = if (scanMode) View.VISIBLE else View.GONE
    }

    fun setScanMode(scan: Boolean) {
        // Only records the mode; updateControls and startScanner apply it.
        scanMode = scan
    }

    fun startScanner() {
        // In photo mode this leaves scanning off, but it still clears any pause.
        scanning = scanMode
        scanPaused = false
    }

    fun stopScanner() {
        // The pause flag is kept; startScanner or resumeScan clears it.
        scanning = false
    }

    /** The camera shows its whole view; it is never zoomed. */
    fun resetZoom() = Unit

    fun isScanPaused() = scanPaused

    fun resumeScan() {
        scanPaused = false
        // Like startScanner, resuming takes codes again only in scan mode.
        scanning = scanMode
    }

    /**
     * A code the camera decoded in scan mode: a node that already carries it is copied into the new
     * node, any other code becomes the new node's code. Scanning pauses until resumed.
     */
    override fun handleResult(result: Result) {
        // Codes that arrive while scanning is off or paused are dropped, not queued.
        if (!scanning || scanPaused) return
        // Pausing at once stops a second decoded code from starting another lookup while this one
        // runs.
        scanPaused = true
        val code = result.text
        val format = result.barcodeFormat.name
        // Without a lookup the decoded text is searched as it is. The format is the enum's name,
        // such as QR_CODE, and it is passed as the code type.
        val lookedUp = handler.codeLookup?.invoke(code, format) ?: code
        Thread {
            // The search runs off the main thread, and only the first match is used.
            val found = repository.NodeRepository.findByScannable(models.NodeModelData.ALL, lookedUp).firstOrNull()
            // If the fragment has lost its activity, the result is dropped and scanning stays
            // paused.
            activity?.runOnUiThread {
                // A match goes to onNodeCopy when that is set. Otherwise, or when nothing matched,
                // the code goes to onCodeScanned with the format name in both the format and the
                // type places. Either way, scanning stays paused until resumeScan.
                if (found != null && handler.onNodeCopy != null) handler.onNodeCopy?.invoke(found)
                else handler.onCodeScanned?.invoke(lookedUp, format, format)
            }
        }.start()
    }
}
