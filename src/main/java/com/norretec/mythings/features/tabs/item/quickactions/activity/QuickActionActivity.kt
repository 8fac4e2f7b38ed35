/*
 * Shows a camera scanner behind a camera-permission gate, switching between the scanner fragment
 * and a permission-denied panel. onStart checks or requests the permission. A grant, whether from
 * that check, the permission dialog, the fragment's own callback or a return from system settings,
 * leads to showScanFragment. A denial leads to showPermissionDenied, whose button opens this app's
 * settings page.
 */
package com.norretec.mythings.features.tabs.item.quickactions.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import camera.CameraFragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.QuickActionBinding
import databinding.QuickActionContentBinding
import java.lang.ref.WeakReference
import navigation.FragmentNavigator
import permission.PermissionManager
import utils.dispatchOnUIThread

class QuickActionActivity : BaseActivity() {
    private var binding: QuickActionBinding? = null
    /**
     * Built lazily, so intent.extras is read only when the scanner is first shown; every later
     * showScanFragment call reuses this same instance.
     */
    private val cameraFragment: CameraFragment by lazy {
        CameraFragment().apply {
            this.arguments = intent.extras

            // The fragment holds the activity only weakly, so its callback does nothing once the
            // activity has been collected.
            val weakRef = WeakReference(this@QuickActionActivity)
            this.setPermissionCallback { hasPermission ->
                weakRef.get()?.onPermissionChanged(hasPermission)
            }
        }
    }

    /**
     * Throws if called before onCreate assigns binding.
     */
    private fun getBinding() = binding!!
    private fun getContentBinding(): QuickActionContentBinding? = binding?.permissionDeniedLayout
    private fun getContainerLayout(): ConstraintLayout? = getContentBinding()?.permissionDeniedContainer
    private fun getActionButton(): TextView? = getContentBinding()?.openSettingsButton
    private fun getMessageView(): TextView? = getContentBinding()?.messageTextView
    /**
     * The JVM name differs so this function does not clash with the accessor generated for the
     * delegated cameraFragment property.
     */
    @JvmName("cameraFragmentOf") private fun getCameraFragment() = cameraFragment

    private fun onPermissionChanged(hasPermission: Boolean) {
        if (hasPermission) {
            showScanFragment()
        } else {
            showPermissionDenied()
        }
    }

    private fun showScanFragment() {
        getContainerLayout()?.visibility = ConstraintLayout.GONE

        FragmentNavigator.addFragment(this, R.id.quickActionFrameLayout, getCameraFragment())
        getCameraFragment().show(supportFragmentManager)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (PermissionManager.checkIfPermissionAllowedOrDenied(this@QuickActionActivity, Manifest.permission.CAMERA)) {
            // The scanner is shown from a 300 ms delayed post on the UI handler rather than
            // directly inside the result callback.
            dispatchOnUIThread.postDelayed({
                showScanFragment()
            }, 300L)
        } else {
            showPermissionDenied()
        }
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // Results without a camera entry are ignored
        val isGranted = permissions[Manifest.permission.CAMERA] ?: return@registerForActivityResult
        onPermissionChanged(isGranted)
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package scheme plus this app's packageName points the settings screen at this
            // app's own details page.
            data = Uri.fromParts(getString(R.string.intent_package), packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    private fun showPermissionDenied() {
        getContainerLayout()?.visibility = ConstraintLayout.VISIBLE

        // INVISIBLE hides the message but keeps its space in the layout.
        getMessageView()?.visibility = TextView.INVISIBLE
        getActionButton()?.setOnClickListener {
            openAppSettings()
        }
    }

    override fun onBackPressed() {
        try {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = QuickActionBinding.inflate(this.layoutInflater)
        setContentView(getBinding().root)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, not only the first; when it returns false the scanner waits
        // for the permissionLauncher result passed in here.
        if (PermissionManager.checkOrRequestCameraPermission(this, permissionLauncher)) {
            showScanFragment()
        }
    }

}
