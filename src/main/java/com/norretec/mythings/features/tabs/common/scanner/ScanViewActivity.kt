/*
 * Runs a portrait camera scanner that places a single reused ScanFragment in the layout once
 * camera permission is granted, and otherwise shows a quick action panel whose title opens the
 * app's system settings. onStart asks for permission through permissionLauncher, and onResume
 * re-checks it and, 400 ms later, resumes or relaunches scanning. After a return from settings the
 * check runs again, with a 500 ms delay. Fragment callbacks pass scans, searches and picks to
 * ScanCoordinator and then close the activity. Posted runnables and callbacks look the activity up
 * through a WeakReference and skip their work when it returns null.
 */
package com.norretec.mythings.features.tabs.common.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import bj.PermissionManager
import c5.ScanItemsFragment
import cf.ScanResultsFragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import gg.ScanFragment
import id.ActivityScanViewBinding
import id.QuickActionContentBinding
import java.lang.ref.WeakReference
import vi.AnalyticsTracker
import xj.FragmentNavigator
import xj.ScanCoordinator
import zi.ActivityUtils

/**
 * Hosts the camera scanner fragment and handles the camera permission flow.
 */
class ScanViewActivity : BaseActivity() {
    private var binding: ActivityScanViewBinding? = null
    /**
     * Created on first access, with the launching intent's extras as its arguments; the same
     * instance is reused on every launch, which is why launchScanViewFragment2 checks isAdded
     * before placing it.
     */
    private val scanFragment by lazy {
        ScanFragment().also { fragment ->
            fragment.arguments = intent?.extras
        }
    }
    /**
     * Both launchers are registered while the activity is being constructed, before it starts, as
     * the Activity Result API requires; their results go to the companion functions.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingsResult(this, result)
        }
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(this, permissions)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = ActivityScanViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black))
    }

    override fun onStart() {
        super.onStart()
        // The fragment is launched here only when requestPermissionIfAllowed returns true;
        // otherwise the outcome arrives later through permissionLauncher.
        if (PermissionManager.requestPermissionIfAllowed(this, permissionLauncher)) {
            launchScanViewFragment2()
        }
    }

    override fun onResume() {
        super.onResume()
        if (PermissionManager.checkIfPermissionAllowedOrDenied(this, Manifest.permission.CAMERA)) {
            val weakSelf: WeakReference<ScanViewActivity> = WeakReference(this)
            // Scanning resumes 400 ms after onResume rather than inside it; when permission is not
            // granted, the denied panel is shown at once.
            ActivityUtils.mainHandler().postDelayed(
                Runnable {
                    resumeScanFragment(weakSelf, this)
                }, 400L
            )
        } else {
            showPermissionDeniedView()
        }
    }

    override fun onBackPressed() {
        ScanCoordinator.reset()
        // Fragments are counted before super.onBackPressed, so the counts describe the stack as it
        // was before the back step. Example: two ScanResultsFragment and one ScanItemsFragment
        // give 2 - 1 = 1, so the activity stays open. With none of either the difference is 0, so
        // scanHandler's closeCallback, if there is one, runs and the activity finishes.
        val fragments = supportFragmentManager.fragments
        var itemFragments = 0
        for (fragment in fragments) {
            if (fragment is ScanItemsFragment) {
                itemFragments++
            }
        }
        var resultFragments = 0
        for (fragment in fragments) {
            if (fragment is ScanResultsFragment) {
                resultFragments++
            }
        }
        resultFragments -= itemFragments
        super.onBackPressed()
        if (resultFragments == 0) {
            scanFragment.scanHandler()?.closeCallback?.invoke()
            finish()
        }
    }

    /**
     * These helpers return null until onCreate has inflated the binding; the views belong to the
     * included quick action layout.
     */
    private fun getBinding(): QuickActionContentBinding? {
        binding?.let {
            return it.includeQuickaction
        }
        return null
    }

    private fun getRootLayout(): ConstraintLayout? {
        getBinding()?.let {
            return it.root
        }
        return null
    }

    private fun getTitleView(): TextView? {
        getBinding()?.let {
            return it.quickActiomTitle
        }
        return null
    }

    private fun getSubtitleView(): TextView? {
        getBinding()?.let {
            return it.quickActionSubTitle
        }
        return null
    }

    private fun launchScanViewFragment2() {
        getRootLayout()?.visibility = View.GONE
        val weakSelf: WeakReference<ScanViewActivity> = WeakReference(this)
        if (!scanFragment.isAdded()) {
            FragmentNavigator.replaceFragment(this, R.id.scanViewFrameLayout, scanFragment)
        }
        scanFragment.setScanEnabled(true)
        scanFragment.startScanning()
        scanFragment.setTitleText(ScanCoordinator.primaryTitle())
        scanFragment.setSubtitleText(ScanCoordinator.secondaryTitle())
        // Every callback is set again on each call; the ones that finish the activity first pass
        // their result to ScanCoordinator.
        scanFragment.setOnCameraPermissionChanged { status ->
            weakSelf.get()?.let { handleCameraPermission(it, status) }
        }
        scanFragment.setOnNodeSelected { node ->
            ScanCoordinator.selectNode(node)
            weakSelf.get()?.finish()
        }
        scanFragment.setOnSearchSubmitted { keyword, search, callback ->
            ScanCoordinator.submitSearch(keyword, search, callback)
            weakSelf.get()?.finish()
        }
        scanFragment.setOnItemPicked { selection ->
            ScanCoordinator.pickItem(selection)
            weakSelf.get()?.finish()
        }
        scanFragment.setQueryHandler { query, callback ->
            ScanCoordinator.createQuery(query, callback)
        }
        scanFragment.setOnAddItem { selection ->
            ScanCoordinator.addItem(selection)
            weakSelf.get()?.finish()
        }
        scanFragment.setOnJsonReceived { json, query, barcode ->
            ScanCoordinator.handleJson(json, query, barcode)
            weakSelf.get()?.finish()
        }
        scanFragment.refresh()
        trackEvent()
    }

    private fun updateCameraPermission(accessStatus: Boolean) {
        if (accessStatus) launchScanViewFragment2()
        else showPermissionDeniedView()
    }

    private fun showPermissionDeniedView() {
        getRootLayout()?.visibility = View.VISIBLE
        // INVISIBLE hides the subtitle but keeps its space in the layout; the title becomes the
        // tap target that opens settings.
        getSubtitleView()?.visibility = View.INVISIBLE
        getTitleView()?.setOnClickListener { v: View ->
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val intent: Intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds the application details URI from the scheme in R.string.intent_package and this
        // package name; when the user returns, onSettingsResult handles the result.
        val uri: Uri = Uri.fromParts(
            getString(R.string.intent_package),
            getPackageName(), null
        )
        intent.data = uri
        settingsLauncher.launch(intent)
    }

    private fun trackEvent() {
        ActivityUtils.getAnalyticsTracker().track(AnalyticsTracker.Event.viewedScanToSearch)
    }

    companion object {
        private fun onSettingsResult(activity: ScanViewActivity, result: ActivityResult) {
            // After a return from settings, a granted camera permission relaunches the scanner 500
            // ms later through a weak reference; otherwise the denied panel is shown again.
            if (PermissionManager.checkIfPermissionAllowedOrDenied(activity, Manifest.permission.CAMERA)) {
                val weakSelf = WeakReference(activity)
                ActivityUtils.mainHandler().postDelayed(Runnable { showScanFragmentDeferred(weakSelf) }, 500)
            } else {
                activity.showPermissionDeniedView()
            }
        }

        private fun onPermissionsResult(activity: ScanViewActivity, result: Map<String, Boolean>) {
            // A result map without a CAMERA entry stops here and changes nothing. For example,
            // {CAMERA=false} shows the denied panel and {CAMERA=true} launches the scanner.
            val cameraAccessStatus = result.get(Manifest.permission.CAMERA) ?: return
            activity.updateCameraPermission(cameraAccessStatus)
        }

        private fun showScanFragmentDeferred(activityRef: WeakReference<ScanViewActivity>) {
            val self: ScanViewActivity? = activityRef.get()
            self?.launchScanViewFragment2()
        }

        private fun resumeScanFragment(activityRef: WeakReference<ScanViewActivity>, activity: ScanViewActivity) {
            val self: ScanViewActivity? = activityRef.get()
            if (self == null) return
            val fragment = self.scanFragment
            // A fragment that is not yet added gets the full launch with its callbacks. An added
            // one resumes scanning if isScanning is true, and otherwise showIn is called with the
            // activity's fragment manager.
            if (!fragment.isAdded()) {
                self.launchScanViewFragment2()
                return
            }
            if (fragment.isScanning()) {
                fragment.resumeScanning()
            } else {
                fragment.showIn(activity.getSupportFragmentManager())
            }
        }

        private fun handleCameraPermission(activity: ScanViewActivity, accessStatus: Boolean) {
            activity.updateCameraPermission(accessStatus)
        }
    }
}
