/*
 * Runs a three-tab photo picker (library, camera, scan) over one fragment container, with a
 * sliding indicator under the tab labels and a preview of the newest cached photo with a count
 * label. Both fragments are created lazily and added on the first setupFragments call; after that,
 * tabs switch by hiding and showing them according to selectedTab. A tab click stores the new
 * index and animates the indicator, and the end of that animation runs setupFragments, which
 * checks permissions, puts the camera fragment into photo or scan mode and wires scan results to
 * ItemInputBridge. Fragment callbacks reach the activity through weak references and refresh the
 * preview from PhotoCacheManager on the UI thread. Leaving, by back or after a scan result, goes
 * through onBackPressed, which clears bridge callbacks and cached images.
 */
package com.norretec.mythings.features.tabs.item.inputscreen.choosephotos

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import design.TextStyle
import design.TextStyles
import design.ThemeColors
import design.ViewStyler
import helpers.FragmentNavigator
import helpers.ImageLoader
import helpers.ItemInputBridge
import model.InputKind
import model.NodeInput
import nodes.Node
import org.json.JSONObject
import permissions.PermissionManager
import photocache.PhotoCacheManager
import photos.CameraFragment
import photos.LibraryFragment
import scan.ScanConfig
import utils.ActivityUtils
import java.lang.ref.WeakReference

/**
 * Implementing (Int) -> Unit lets the activity itself be handed to each fragment's
 * setOnOpenSettings; invoke forwards the request code to openAppSettings.
 */
class ChoosePhotosActivity : BaseActivity(), (Int) -> Unit {
    // region UI
    private var indicatorLayout: ConstraintLayout? = null
    private var tabIndicator: View? = null

    /** Tab Labels **/
    private var libraryTab: TextView? = null
    private var cameraTab: TextView? = null
    private var scanTab: TextView? = null

    /** Preview **/
    private var fakeView: View? = null
    private var imageContainer: CardView? = null
    private var txtCount: TextView? = null
    private var imgImage: ImageView? = null
    private var progressBar: ProgressBar? = null
    // endregion

    // region State
    private var inputMode: NodeInput.Mode? = null
    private var inputKind: InputKind? = null
    /**
     * Index of the active tab: 0 library, 1 camera, 2 scan, the same order as the label array in
     * updateTabStyles and the mapping in currentPreviewView. It starts on the camera tab; a null
     * value falls into the library branch of currentFragment.
     */
    private var selectedTab: Int? = 1
    // endregion

    // region Fragments
    private val libraryFragment: LibraryFragment by lazy {
        // The listener lambdas below reach the activity only through this weak reference, while
        // setOnOpenSettings receives the activity itself.
        val reference = WeakReference(this@ChoosePhotosActivity)
        val createdScreen = LibraryFragment().apply {
            arguments = intent?.extras
            setOnOpenSettings(this@ChoosePhotosActivity)
            // Acts only while the library tab is active. A true flag leads to
            // showPermissionGranted and a false flag to showPermissionDenied.
            setOnPermissionResult { denied ->
                reference.get()?.let { screen ->
                    if (screen.selectedTab == 0) {
                        if (denied) {
                            screen.showPermissionGranted()
                        } else {
                            screen.showPermissionDenied()
                        }
                    }
                }
            }
            setNode(defaultNode())
            setOnPhotosChanged {
                // The block is routed through runOnUiThread, and the activity is looked up again
                // from the weak reference when the block actually runs.
                val safeRef = WeakReference(reference.get())
                reference.get()?.runOnUiThread {
                    safeRef.get()?.updatePreview()
                }
            }
            setOnShowCamera { showCamera ->
                reference.get()?.showCameraTab(showCamera)
            }
        }

        createdScreen
    }

    private val cameraFragment: CameraFragment by lazy {
        val reference = WeakReference(this@ChoosePhotosActivity)

        val createdScreen = CameraFragment().apply {
            arguments = intent?.extras

            setNode(defaultNode())
            // Put into the arguments after they are taken from the intent extras, so the camera
            // fragment sees this flag alongside the extras.
            arguments?.putBoolean("canShowProductInfo", true)

            setOnOpenSettings(this@ChoosePhotosActivity)

            // The reverse of the library handler: it is ignored while the library tab is active,
            // so it acts for both the camera and scan tabs.
            setOnPermissionResult { denied ->
                reference.get()?.let { screen ->
                    if (screen.selectedTab == 0) {
                        return@let
                    }

                    if (denied) {
                        screen.showPermissionGranted()
                    } else {
                        screen.showPermissionDenied()
                    }
                }
            }

            // A missing extra counts as false.
            setShowKeyboard(intent?.extras?.getBoolean("ShowKeyboard") ?: false)
            setOnPhotosChanged {
                val safeRef = WeakReference(reference.get())
                reference.get()?.runOnUiThread {
                    safeRef.get()?.updatePreview()
                }
            }
            // Shows the spinner over the preview; updatePreview hides it again when the photo list
            // changes, except while the scan tab is active.
            setOnCaptureStarted {
                val safeRef = WeakReference(reference.get())
                reference.get()?.runOnUiThread {
                    safeRef.get()?.progressBar?.visibility = View.VISIBLE
                }
            }
            // Hides the whole indicator row while capturing and restores it afterwards.
            setOnCapturingChanged { isCapturing ->
                val safeRef = WeakReference(reference.get())
                reference.get()?.runOnUiThread {
                    safeRef.get()?.setIndicatorVisibility(if (isCapturing) View.GONE else View.VISIBLE)
                }
            }
        }
        createdScreen
    }
    // endregion

    // region Permissions (Result API)
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both launchers open the system settings page. On return, showPermissionGranted runs only
        // if the permission is now allowed; otherwise the denied state stays as it is.
        if (PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.CAMERA)) {
            showPermissionGranted()
        }
    }

    private val libraryPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionGranted()
        }
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_choose_photos)

        // Refresh PhotoCacheManager value for New session
        PhotoCacheManager.setSession(null)
        // initViews must run first, because setupFragments reads and changes the tab labels and
        // preview views it assigns.
        initViews()
        setupFragments()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshPermissionState()
        positionIndicatorAfterLayout(currentPreviewView())
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.updateStatusBar(this, true)
        refreshPermissionState()
        positionIndicatorAfterLayout(currentPreviewView())

        // Refresh the Camera.
        val currentFragment = currentFragment()
        // currentFragment is the camera fragment for both the camera and scan tabs. The refresh is
        // delayed 500 ms and then either restarts the scanner or rebinds the camera, as decided in
        // refreshCamera.
        if (currentFragment is CameraFragment && PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.CAMERA)) {
            ActivityUtils.mainHandler().postDelayed({
                refreshCamera(currentFragment)
            }, 500)
        }
    }
    // endregion

    // region Navigation
    override fun onBackPressed() {
        // Remove Call backs.
        ItemInputBridge.removeCallbacks()

        // Delete PhotoCacheManager image.
        PhotoCacheManager.let { photoCacheManager ->
            if (photoCacheManager.hasImages()) photoCacheManager.deleteImages()
        }

        // Delete All the Library Images.
        libraryFragment.deleteAllImages()
        // By this point the bridge callbacks are removed and all cached and library images are
        // deleted. Every exit through this method, including the scan results wired in
        // setupFragments and handleProductInfo, therefore discards this session's photos.
        super.onBackPressed()
    }

    /**
     * Called from the library fragment's setOnShowCamera. It switches to the camera tab right away
     * through setupFragments, resets capture, and refreshes thumbnails only when the flag is true.
     * The indicator animation then runs setupFragments once more when it ends.
     */
    private fun showCameraTab(shouldAutoSwipeToCropScreenForSingleImageAutoCapture: Boolean) {
        selectedTab = 1
        setupFragments()
        val currentFragment = currentFragment()
        if (currentFragment is CameraFragment) {
            currentFragment.resetCapture()
            if (shouldAutoSwipeToCropScreenForSingleImageAutoCapture) {
                currentFragment.refreshThumbnails()
            }
        }
        animateIndicatorTo(cameraTab)
        updateTabStyles()
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Slides the indicator to the target's x over 100 ms; a null target slides it to 0.
     * setupFragments runs only in onAnimationEnd, so tab handlers can set selectedTab after
     * calling this and the fragments still switch to the new tab.
     */
    private fun animateIndicatorTo(target: View?) {
        val reference = WeakReference(this)

        tabIndicator?.animate()?.translationX(
            target?.x ?: 0F
        )?.setDuration(100)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    val safeRef = reference.get()
                    safeRef?.setupFragments()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })?.start()
    }

    /**
     * Product info is saved only when this screen was not opened as a redirect. Either way the
     * screen closes through onBackPressed.
     */
    private fun handleProductInfo(isRedirected: Boolean, productInfo: JSONObject?, code: String?, codeFormat: String?) {
        if (!isRedirected) {
            ItemInputBridge.saveProductInfo(productInfo, code, codeFormat)
        }
        onBackPressed()
    }

    /**
     * On the scan tab, a visible preview restarts the scanner and otherwise the camera is bound;
     * every other tab binds the camera. The casts assume a CameraFragment, and any exception,
     * including a failed cast, is caught and logged.
     */
    private fun refreshCamera(fragment: Fragment) {
        try {
            if (selectedTab == 2) {
                if ((fragment as CameraFragment).isPreviewVisible()) {
                    (fragment as CameraFragment).startScanner()
                } else {
                    (fragment as CameraFragment).bindCamera(supportFragmentManager)
                }

            } else {
                (fragment as CameraFragment).bindCamera(supportFragmentManager)
            }
        } catch (e: Exception) {
            ActivityUtils.logError(e.message)
        }
    }
    // endregion

    // region Fragment Setup
    private fun setupFragments() {
        refreshPermissionState()
        // Reading either lazy property creates that fragment. A fragment that is not yet added is
        // only added here; loading photos or starting the camera happens on a later call, once
        // isAdded reports true.
        if (!libraryFragment.isAdded) {
            FragmentNavigator.add(
                this,
                R.id.fragmentContainer,
                libraryFragment
            )
        } else if (selectedTab == 0) {
            if (PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                libraryFragment.loadPhotos()
            } else {
                libraryFragment.requestPermission()
            }
        }

        if (libraryFragment.isAdded) {
            libraryFragment.refresh()
        }

        // True for the camera tab, the scan tab and a null index.
        val isPreviewer = selectedTab != 0
        if (!cameraFragment.isAdded) {
            FragmentNavigator.add(
                this,
                R.id.fragmentContainer,
                cameraFragment
            )
        } else if (isPreviewer) {
            if (PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.CAMERA)) {
                cameraFragment.startCamera()
            } else {
                cameraFragment.requestPermission()
            }
        }

        // Hide the image preview.
        if (cameraFragment.isAdded && cameraFragment.isPreviewVisible()) {
            // A preview left from an earlier capture is hidden before the tab-specific setup
            // below.
            cameraFragment.hidePreview()
        }

        val reference = WeakReference(this)

        cameraFragment.updateCaptureCount()
        // Tab 0 hides the camera and shows the library. Tab 1 shows the camera in photo mode with
        // the scanner stopped, zoom reset and the camera bound. Tab 2 shows it in scan mode with
        // the scanner started and a paused scan resumed.
        when (selectedTab) {
            0 -> {
                cameraFragment.hidePreview()
                cameraFragment.updateControls()
                FragmentNavigator.hide(this, cameraFragment)
                FragmentNavigator.show(this, libraryFragment)
            }
            1 -> {
                FragmentNavigator.hide(this, libraryFragment)
                FragmentNavigator.show(this, cameraFragment)
                cameraFragment.hidePreview()
                cameraFragment.setScanMode(false)
                cameraFragment.updateControls()
                cameraFragment.stopScanner()
                cameraFragment.resetZoom()
                cameraFragment.bindCamera(supportFragmentManager)
            }
            2 -> {
                FragmentNavigator.hide(this, libraryFragment)
                FragmentNavigator.show(this, cameraFragment)
                cameraFragment.setScanMode(true)
                cameraFragment.startScanner()
                cameraFragment.updateControls()

                if (cameraFragment.isScanPaused()) {
                    cameraFragment.resumeScan()
                }

            }
        }

        // This block runs again on every setupFragments call while the scan tab is active. Each
        // time it reads inputMode and inputKind from the extras again and replaces the scan
        // handler's callbacks and config.
        if (selectedTab == 2) {
            setPreviewVisibility(View.GONE)
            // Missing extras give false and empty strings.
            val isRedirectedForBarcodeScan = (intent?.extras?.getBoolean("isFromNodeInputRedirectedToPreviewScreen")
                ?: false)
            val mode = intent?.extras?.getString("InputMode") ?: ""
            val kind = intent?.extras?.getString("InputKind") ?: ""

            inputMode = NodeInput.Mode.fromValue(mode)
            inputKind = InputKind.fromValue(kind)

            // If the fragment returns no handler, none of the callbacks or the config below are
            // set.
            val handler = cameraFragment.scanHandler()
            handler?.setOnCodeScanned { code, codeFormat, codeType ->
                if (!isRedirectedForBarcodeScan) {
                    // The cache is reset before the code goes to the bridge. A redirected scan
                    // skips the bridge but still closes the screen.
                    PhotoCacheManager.reset()
                    ItemInputBridge.onCodeScanned(code, codeFormat, codeType)
                }
                reference.get()?.onBackPressed()
            }
            handler?.setCodeLookup { code, codeType ->
                ItemInputBridge.lookupCode(code, codeType)
            }
            handler?.setOnProductInfo { productInfo, code, codeFormat ->
                reference.get()?.handleProductInfo(isRedirectedForBarcodeScan, productInfo, code, codeFormat)
            }
            handler?.setOnNodeCopy { nodeToCopy ->
                if (!isRedirectedForBarcodeScan) {
                    ItemInputBridge.copyNode(nodeToCopy)
                }
                reference.get()?.onBackPressed()
            }
            handler?.setScanConfig(createScanConfig())
        }

        // Opening from the previewer, or scanning being disabled in the bridge, hides and disables
        // the scan tab.
        val isFormPreviewer = (intent?.extras?.getBoolean("isFromPreviewer") ?: false)
        if (isFormPreviewer || ItemInputBridge.isScanDisabled()) {
            scanTab?.visibility = View.GONE
            scanTab?.alpha = 0.5F
            scanTab?.isEnabled = false
        } else {
            scanTab?.visibility = View.VISIBLE
            scanTab?.alpha = 1F
            scanTab?.isEnabled = true
        }

        // With camera permission on the camera tab, the preview is shown and the count label is
        // raised to z 10.
        if (selectedTab == 1 && PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.CAMERA)) {
            setPreviewVisibility(View.VISIBLE, 10F)
        }
    }

    /**
     * Tabs 1 and 2 share the camera fragment; 0 and null give the library fragment.
     */
    private fun currentFragment(): Fragment =
        when (selectedTab) {
            1, 2 -> cameraFragment
            else -> libraryFragment
        }

    /**
     * Gives the label the indicator sits under; 2 and null give the scan label.
     */
    private fun currentPreviewView(): View? =
        when (selectedTab) {
            0 -> libraryTab
            1 -> cameraTab
            else -> scanTab
        }

    /**
     * An explicit config is used only when both values were set by the scan-tab branch of
     * setupFragments. Before that, or if either lookup yields null, the bridge default is used.
     */
    private fun createScanConfig(): ScanConfig {
        return if (inputMode != null && inputKind != null) {
            ScanConfig(
                inputMode!!,
                inputKind!!,
                false
            )
        } else {
            ItemInputBridge.defaultScanConfig()
        }
    }

    /**
     * Each fragment gets the bridge's current node when its lazy property is first read.
     */
    private fun defaultNode(): Node = ItemInputBridge.currentNode()
    // endregion

    // region Tabs & Views
    private fun initViews() {
        // Indicator
        indicatorLayout = findViewById(R.id.indicatorLayout)
        findViewById<FrameLayout>(R.id.fragmentContainer)

        // Tab Indicator and Labels
        tabIndicator = findViewById(R.id.tabIndicator)
        libraryTab = findViewById(R.id.libraryTab)
        cameraTab = findViewById(R.id.cameraTab)
        scanTab = findViewById(R.id.scanTab)

        /*** Preview ***/
        // Fake view - Shows the Empty Preview Image.
        fakeView = findViewById(R.id.fakeView)

        // Preview for Image.
        imageContainer = findViewById(R.id.image_container)

        txtCount = findViewById(R.id.txt_count)

        imgImage = findViewById(R.id.img_image)
        progressBar = findViewById(R.id.img_pb)
        // The preview starts hidden with the empty placeholder. The indicator is placed under the
        // camera label to match the initial selectedTab of 1.
        setPreviewPlaceholder(true)
        setPreviewVisibility(View.GONE)
        imgImage?.setOnClickListener(::onPreviewClick)
        cameraTab?.setOnClickListener(::onCameraTabClick)
        libraryTab?.setOnClickListener(::onLibraryTabClick)
        scanTab?.setOnClickListener(::onScanTabClick)
        updateTabStyles()
        positionIndicatorAfterLayout(cameraTab)
    }

    /**
     * Opens the preview only when the cache holds at least one photo. When the preview calls back,
     * the thumbnail and count are reloaded from the cache.
     */
    private fun onPreviewClick(view: View) {
        PhotoCacheManager.photos()?.let { photoCache ->
            if (photoCache.isNotEmpty()) {
                val reference = WeakReference(this)
                ItemInputBridge.openPreview(this) {
                    reference.get()?.updatePreview()
                }
            }
        }
    }

    /**
     * Label styles update at once; the fragments switch when the indicator animation ends.
     */
    private fun onCameraTabClick(view: View) {
        animateIndicatorTo(view)
        selectedTab = 1
        updateTabStyles()
    }

    private fun onLibraryTabClick(view: View) {
        animateIndicatorTo(view)
        selectedTab = 0
        updateTabStyles()
    }

    private fun onScanTabClick(view: View) {
        animateIndicatorTo(view)
        selectedTab = 2
        updateTabStyles()
    }

    /**
     * Runs 200 ms later on the main handler; if the activity is gone by then, the weak reference
     * yields null and nothing happens.
     */
    private fun positionIndicatorAfterLayout(target: View?) {
        val reference = WeakReference(this)
        ActivityUtils.mainHandler().postDelayed({
            reference.get()?.positionIndicator(reference, target)
        }, 200)
    }

    private fun positionIndicator(weakSelf: WeakReference<ChoosePhotosActivity>, target: View?) {
        try {
            val self = weakSelf.get() ?: return

            val lp = self.tabIndicator?.layoutParams
            // Every target uses the library label's measured width, which reads as 0 if that label
            // is missing.
            lp?.width = self.libraryTab?.measuredWidth ?: 0
            self.tabIndicator?.layoutParams = lp
            self.tabIndicator?.translationX = target?.x ?: 0F
        } catch (e: Exception) {
            ActivityUtils.logError(e.message)
        }
    }

    private fun updateTabStyles() {
        val tabs =
            arrayOf(libraryTab, cameraTab, scanTab)
        for ((index, tabView) in tabs.withIndex()) {
            // The loop index follows the order [library, camera, scan]. The selected label gets
            // the primary color and bold footnote style, and the others get the secondary color
            // and regular style.
            val isSelected = selectedTab == index

            val textColor = when {
                isSelected -> ThemeColors.textPrimary()
                else -> ThemeColors.textSecondary()
            }

            val style = when {
                isSelected -> TextStyles.bold(TextStyle.Footnote)
                else -> TextStyles.regular(TextStyle.Footnote)
            }

            tabView?.let { ViewStyler.applyStyle(it, style, textColor) }
        }

    }

    /**
     * On the scan tab the preview is hidden and nothing else is checked. Otherwise the camera
     * fragment must already be added. The library tab then checks storage permission, and every
     * other tab checks camera permission.
     */
    private fun refreshPermissionState() {
        if (selectedTab == 2) {
            // Scan Tab is displayed. Hide the preview.
            setPreviewVisibility(View.GONE)
            return
        }

        // Evaluating isAdded also creates the camera fragment through its lazy initializer.
        if (!cameraFragment.isAdded) return
        val permission = if (selectedTab == 0) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.CAMERA

        if (PermissionManager.checkIfPermissionAllowedOrDenied(this, permission)) {
            showPermissionGranted()
        } else {
            showPermissionDenied()
        }
    }

    /**
     * Shows the preview with the count label at z 10, then loads photos or starts the camera,
     * depending on which fragment is current.
     */
    private fun showPermissionGranted() {
        val fragment = currentFragment()
        setPreviewVisibility(View.VISIBLE, 10F)
        if (fragment is LibraryFragment) {
            fragment.loadPhotos()
        }
        if (fragment is CameraFragment) {
            fragment.startCamera()
        }
    }

    /**
     * Hides the preview and lets the current fragment show its own denied state.
     */
    private fun showPermissionDenied() {
        val fragment = currentFragment()
        setPreviewVisibility(View.GONE)
        if (fragment is LibraryFragment) {
            fragment.showPermissionDenied()
        }
        if (fragment is CameraFragment) {
            fragment.showPermissionDenied()
        }
    }
    // endregion

    // region Preview
    private fun setPreviewPlaceholder(showEmpty: Boolean) {
        // The empty case sets the fake view and the empty icon. Otherwise it only hides the fake
        // view and leaves the image that ImageLoader placed.
        if (showEmpty) {
            fakeView?.visibility = View.VISIBLE
            imgImage?.setImageResource(R.drawable.icon_empty_preview)
        } else {
            fakeView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Public so the camera fragment's capture callback can toggle the indicator row.
     */
    fun setIndicatorVisibility(visibility: Int) {
        indicatorLayout?.visibility = visibility
    }

    private fun setPreviewVisibility(visibility: Int, elevation: Float = 0F) {
        imageContainer?.visibility = visibility
        val photoCount =
            PhotoCacheManager.photos()?.size ?: 0
        // The count shows only when the preview is visible and at least one photo is cached.
        // VISIBLE with 0 photos gives GONE, and GONE with 3 photos also gives GONE.
        txtCount?.setVisibility(if (visibility == View.VISIBLE && photoCount > 0) View.VISIBLE else View.GONE)
        txtCount?.z = elevation
    }

    /**
     * Loads the newest cached photo and shows the total count. With 3 cached photos, the third
     * photo's path is loaded and the label reads "3". An empty or null cache gives the placeholder
     * and a hidden count of 0.
     */
    private fun updatePreview() {
        val photoCache =
            PhotoCacheManager.photos()?.lastOrNull()
        val photoCount =
            PhotoCacheManager.photos()?.size ?: 0
        ImageLoader.load(imgImage, photoCache?.path())
        setPreviewPlaceholder(photoCache == null)

        // On the scan tab the preview stays hidden and the spinner is left untouched.
        if (selectedTab != 2) {
            setPreviewVisibility(View.VISIBLE, 10F)
            progressBar?.visibility = View.GONE
        }
        txtCount?.text = "$photoCount"
        txtCount?.let { ViewStyler.setVisible(it, photoCount > 0) }

        // Only the camera fragment gets refreshed thumbnails and the new count.
        if ((currentFragment() as? CameraFragment)?.let {
                it.refreshThumbnails()
                it.setPhotoCount(photoCount)
            } != null) {
            return
        }
    }
    // endregion

    // region Permission Settings
    fun openAppSettings(requestCode: Int) {
        // Builds an intent for this app's details page in the system settings; the URI scheme
        // comes from a string resource.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts(getString(R.string.intent_package), packageName, null)
        }
        // Code 10 uses the library launcher and 11 the camera launcher; any other code launches
        // nothing.
        when (requestCode) {
            10 -> libraryPermissionLauncher.launch(intent)
            11 -> cameraPermissionLauncher.launch(intent)
        }
    }
    // endregion

    // region Function1
    override fun invoke(requestCode: Int) {
        // Fragments reach this through the activity passed to setOnOpenSettings as their (Int) ->
        // Unit callback.
        openAppSettings(requestCode)
    }
    // endregion
}
