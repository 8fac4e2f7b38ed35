package com.norretec.mythings.features.startup.firsttimeux.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretec.mythings.features.base.activity.BaseActivity
import he.AuthNavigator
import id.ActivityDeviceLimitReachedBinding
import id.FloatingLabelContainerBinding
import ie.DeviceListAdapter
import je.DeviceSessionManager
import jd.NotificationType
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import oe.AuthFlowController
import oe.Device
import oe.linkColor
import java.lang.ref.WeakReference
import vi.Analytics
import vi.AnalyticsTracker
import zi.ActivityUtils

/**
 * Activity responsible of displaying the section to allow the user to manage
 * the list of devices currently logged-in.
 *
 * @see ActivityDeviceLimitReachedBinding for the associated layout
 */
class DeviceLimitReachedActivity : BaseActivity() {

    companion object

    // region Properties

    // Binding
    private var binding: ActivityDeviceLimitReachedBinding? = null
    /**
     * Valid only between onCreate and onDestroy. Reading it after onDestroy clears the binding
     * throws.
     */
    private val requireBinding: ActivityDeviceLimitReachedBinding
        get() = binding!!
    val floatingLabelContainer: FloatingLabelContainerBinding
        get() = requireBinding.floatingLabelContainer
    val syncAnimateLayout: ConstraintLayout
        get() = floatingLabelContainer.root

    // Adapter
    private var adapter: DeviceListAdapter? = null

    // Data
    private val viewModel = AuthFlowController.getInstance()
    /**
     * This is read once, when the activity is constructed. Later fetches update the adapter, not
     * this list.
     */
    private var devices: ArrayList<Device> = DeviceSessionManager.getDevices()

    // endregion


    // region Lifecycles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceLimitReachedBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        ActivityUtils.analyticsTracker().logEvent(AnalyticsTracker.Event.deviceLimitReached)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // The shared device list is cleared when this screen finishes, so it is not reused by
        // a later instance.
        if (isFinishing) DeviceSessionManager.clear()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("DeviceLimitReachedActivity")
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first onStart of this instance only, so the styles, the underline span and
        // the adapter are built once.
        if (adapter == null) setupViews()
    }

    override fun onBackPressed() {
        // Not allowed to go back
    }

    // endregion


    // region Setup views

    private fun setupViews() {
        // Main texts
        ViewStyler.applyStyle(
            requireBinding.addAdditionalUsersTextView,
            TextStyles.lightSpec(TextStyle.Subhead2),
            ThemeColors.primary()
        )
        ViewStyler.applyStyle(
            requireBinding.updateNowTextView,
            TextStyles.boldSpec(TextStyle.Subhead2),
            ThemeColors.linkColor()
        )

        // Setup the update now button
        val textPaint = TextPaint()
        textPaint.linkColor = ThemeColors.linkColor()
        val underline = UnderlineSpan()
        underline.updateDrawState(textPaint)
        val spannableString = SpannableString(requireBinding.updateNowTextView.text)
        // The span covers the range 0 to length, so the whole label is underlined.
        spannableString.setSpan(
            underline,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinding.updateNowTextView.text = spannableString

        // Listener
        requireBinding.updateNowTextView.setOnClickListener {
            ActivityUtils.openUpdate(this)
        }

        // Setup the list of devices
        setupDeviceList()
    }

    // endregion


    private fun setupDeviceList() {
        adapter = DeviceListAdapter(devices)
        requireBinding.devicesRecyclerView.layoutManager = LinearLayoutManager(this)
        requireBinding.devicesRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener { device ->
            signOut(device)
        }
    }

    private fun signOut(device: Device) {
        // A device without an id is ignored, and no progress is shown for it.
        val sessionId = device.id ?: return
        setProgressVisible(true)
        // A weak reference lets the activity be collected while the request is pending. If it is
        // gone, the result is dropped.
        val wr = WeakReference(this)

        viewModel?.signOutAction?.invoke(sessionId) { _, error ->
            val activity = wr.get() ?: return@invoke

            if (error != null) {
                // On error, the list is left as it was and only the progress indicator is hidden.
                activity.setProgressVisible(false)
                AuthNavigator.showMessage(activity, "Error", error.message)
                return@invoke
            }
            ActivityUtils.analyticsTracker().logEvent(AnalyticsTracker.Event.signOutDevice)

            // If the current device was signed out, hand over to the self sign-out action,
            // or go back to the login otherwise. The list does not need to be fetched again.
            if (device.isCurrent == true) {
                activity.setProgressVisible(false)
                // If no self sign-out handler is set, the user is sent to the login screen
                // instead.
                activity.viewModel?.onSelfSignedOut?.invoke(activity)
                    ?: AuthNavigator.navigateToLogin(activity)
                return@invoke
            }

            // If a device other than the current one is signed out, then fetch again the list
            // of devices and run the finish action if there is only one device left
            val wr2 = WeakReference(activity)
            activity.viewModel?.fetchDevices?.invoke { json, androidError ->
                val activity2 = wr2.get() ?: return@invoke
                activity2.setProgressVisible(false)

                if (androidError != null) {
                    AuthNavigator.showMessage(this, "Error", androidError.message)
                    return@invoke
                }
                activity2.showSignOutSuccess(device)

                // A missing "devices" array gives an empty list, and entries that are not objects
                // are skipped.
                val devicesJson = json?.optJSONArray("devices")
                val deviceList: ArrayList<Device> = ArrayList()
                devicesJson?.let {
                    for (i in 0 until devicesJson.length()) {
                        devicesJson.optJSONObject(i)?.let { deviceJson ->
                            deviceList.add(Device(deviceJson))
                        }
                    }
                }

                activity2.adapter?.submitList(deviceList)

                // Run the finish action once fewer than two devices remain.
                if (devicesJson != null && devicesJson.length() < 2) {
                    // The finish action runs 1000 ms after the new list is shown. It never runs
                    // when the response has no "devices" array.
                    ActivityUtils.mainHandler.postDelayed({ activity2.runFinishAction() }, 1000)
                }
            }
        }
    }

    private fun showSignOutSuccess(device: Device) {
        NotificationType.show(
            syncAnimateLayout,
            NotificationType.SUCCESS,
            "Successfully logged out from ${device.name}"
        )

        ViewStyler.fadeOut(syncAnimateLayout, visible = true)
    }

    private fun setProgressVisible(visible: Boolean) {
        ViewStyler.setVisible(requireBinding.progressBar.progressBarRootView, visible)
    }

    private fun runFinishAction() {
        // With no activity action set, the screen simply finishes. Otherwise onFinish runs before
        // the activity action.
        if (viewModel?.activityAction == null) {
            finish()
        } else {
            viewModel.onFinish?.invoke()
            viewModel.activityAction?.invoke(this)
        }
    }
}
