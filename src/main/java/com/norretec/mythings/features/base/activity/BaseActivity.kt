/*
 * Gives every screen in the app shared window setup and helpers. attachBaseContext rewrites the
 * font scale before the activity is created. onCreate then fixes orientation, applies the Oreo
 * autofill setting and registers a local broadcast receiver that onDestroy removes, so the two
 * calls must stay paired. dispatchTouchEvent works with the tooltip manager from ActivityUtils,
 * which the showHintToolTip overloads fill: it reads the manager's tooltip state on each touch and
 * clears it when the tooltip closes. The remaining public helpers build dialogs, pickers and
 * alerts, or route back to HomeActivity, which also finishes the current screen.
 */
package com.norretec.mythings.features.base.activity

import aj.Onboarding
import android.annotation.TargetApi
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bj.TooltipManager.BorderAttributes
import bj.TooltipManager.TooltipListener
import com.norretec.mythings.R
import com.norretec.mythings.features.home.activity.HomeActivity
import fd.SimpleTooltipConfig
import fd.TooltipConfig
import fj.NodeModelData
import ic.Analytics
import ic.AnalyticsEvent
import jd.ThemeColors
import sc.DialogButton
import sc.DialogHelper
import xj.RateNowNavigator
import zi.ActivityUtils
import zi.RateNow

open class BaseActivity : AppCompatActivity() {

    /**
     * Returns null only when there is no context or configuration; otherwise it always returns a
     * wrapped context, even when the scale is left as it was.
     */
    private fun adjustFontScale(context: Context?): ContextWrapper? {
        val configuration = context?.resources?.configuration ?: return null

        val fontScale = configuration.fontScale
        // Scales from 0.85 exclusive up to 1.0 skip the rework; 0.85 itself enters, but the second
        // branch below keeps it.
        if (fontScale <= 0.85f || fontScale > 1.0f) {
            val displayMetrics = ActivityUtils.newDisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.getRealMetrics(displayMetrics)
            } else {
                @Suppress("DEPRECATION")
                windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }
            // In portrait the width in pixels is paired with xdpi, otherwise the height with ydpi;
            // the pair's names don't follow this.
            val (height, point) = when (configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> displayMetrics.widthPixels to displayMetrics.xdpi
                else -> displayMetrics.heightPixels to displayMetrics.ydpi
            }

            // Example: 1080 px wide, density 2.625, xdpi 420 gives 1080 / 2.625 / 420 ≈ 0.98.
            val target = height / displayMetrics.density / point
            // A user scale is kept only when it lies beyond the normal range on the same side as
            // the target (below 0.85 but above target, or above 1.0 but below target); anything
            // else becomes the target, so with target 0.98 a scale of 1.3 becomes 0.98 and 0.8
            // also becomes 0.98.
            configuration.fontScale = when {
                target < fontScale && fontScale < 0.85f -> fontScale
                1.0f < fontScale && fontScale < target || 0.85f <= fontScale && fontScale <= 1.0f -> fontScale
                else -> target
            }
        }
        Log.d("FontScale", "FontScale => ($fontScale => ${configuration.fontScale})")
        return ContextWrapper(context.createConfigurationContext(configuration))
    }

    /**
     * Excludes the window's views from autofill on Android Oreo (api 26) devices.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun applyAutofillWorkaround() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val decorView = window?.decorView
            decorView?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * Shows the prompt only when RateNow says it is due and the broadcast reported an added node,
     * so nodeAdded is always true when it is passed on.
     */
    private fun showRateNowIfNeeded(nodeAdded: Boolean) {
        if (!RateNow.shouldShowPopup()) return
        if (!nodeAdded) return
        RateNowNavigator.showRateNow(nodeAdded, this)
    }

    /**
     * Held in a field so the same instance can be unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            handleRateNowIntent(intent)
        }

    }

    private fun registerRateNowReceiver() {
        val filter = IntentFilter()
        filter.addAction("ShowRateNowNotification")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    private fun unregisterRateNowReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    /**
     * An intent without the extra counts as no node added, so no prompt is shown.
     */
    private fun handleRateNowIntent(intent: Intent?) {
        intent?.apply {
            when (action) {
                "ShowRateNowNotification" -> {
                    showRateNowIfNeeded(getBooleanExtra("NodeAdded", false))
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val context = adjustFontScale(newBase)
        // Falls back to the unmodified context when no configuration could be read.
        super.attachBaseContext(context ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityUtils.defaultOrientation()
        applyAutofillWorkaround()
        registerRateNowReceiver()
    }

    override fun onDestroy() {
        unregisterRateNowReceiver()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Move events and null events skip the tooltip handling and are dispatched normally.
        return if (ev != null && ev.action != MotionEvent.ACTION_MOVE) {
            val tooltipManager = ActivityUtils.tooltipManager()
            val simpleTooltip = tooltipManager.simpleTooltip()
            val anchorView = tooltipManager.anchorView()
            val anchor = tooltipManager.tooltipAnchor()
            val tooltipView = tooltipManager.tooltipView()

            when {
                // Any non-move touch closes the simple tooltip and clears its anchors in the
                // manager; the touch only reaches the views when it lands inside the anchor's
                // visible rectangle, otherwise false is returned and it goes no further.
                simpleTooltip != null && anchorView != null -> {
                    val location = intArrayOf(0, 0)
                    anchorView.getLocationInWindow(location)
                    val anchorRect = Rect()
                    anchorView.getGlobalVisibleRect(anchorRect)

                    simpleTooltip.dismiss()
                    tooltipManager.setAnchorView(null)
                    tooltipManager.setTooltipAnchor(null)
                    when {
                        anchorRect.contains(ev.x.toInt(), ev.y.toInt()) -> super.dispatchTouchEvent(ev)
                        else -> false
                    }
                }
                // The tooltip view decides from the touch whether it closed; only then are the
                // manager's references dropped, and the touch is dispatched either way.
                tooltipView != null && anchor != null -> {
                    if (tooltipView.onTouch(ev)) {
                        tooltipManager.setTooltipView(null)
                        tooltipManager.setSimpleTooltip(null)
                    }
                    super.dispatchTouchEvent(ev)
                }
                else -> super.dispatchTouchEvent(ev)
            }

        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    @Suppress("UsePropertyAccessSyntax")
    fun createSlideDialog(layresId: Int): Dialog {
        val dialog = Dialog(this, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layresId)

        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val wlp = window?.attributes
        wlp?.dimAmount = 0f
        wlp?.flags = 0x00000002
        dialog.window?.setAttributes(wlp)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Navigation happens before logging; a null node is logged with an empty id.
     */
    fun handleOpenFolderLink(n: NodeModelData?) {
        navigateToHome()
        val nodeId = n?.nodeId ?: ""
        Analytics.logEvent("HandleOpenFolderLinkNotification", mapOf("NodeId" to nodeId))
    }

    /** While busy (a long job running), the screen takes no taps. */
    fun setBusy(busy: Boolean) = if (busy) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    fun navigateToHome() {
        // HomeActivity is started with the flags from ActivityUtils, then this screen plays its
        // exit transition and is finished.
        startActivity(ActivityUtils.withFlags(Intent(this@BaseActivity, HomeActivity::class.java)))
        ActivityUtils.finishTransition(this)
        finish()
    }

    /**
     * Given `NumberPicker` value, display text and initial value
     * this method setups a `NumberPicker`.
     * @param stringArray textual value that are going to be
     * displayed.
     * @param initialValue index of element in an array which going to be shown as default.
     */
    fun NumberPicker?.setValueToPicker(
        stringArray: Array<String>,
        initialValue: Int = 0
    ) {
        // An array of three strings gives picker values 0 to 2; with a null picker every line is a
        // no-op.
        this?.maxValue = stringArray.size - 1
        this?.wrapSelectorWheel = false
        this?.displayedValues = stringArray
        this?.value = initialValue
    }

    fun showAlert(
        title: String? = "Message",
        message: String? = "",
        buttonText: String = "OKAY",
        type: DialogButton.Type = DialogButton.Type.Default,
        buttonBlock: ((DialogButton) -> Unit)? = null
    ) {
        val alertButtons = arrayListOf(
            DialogButton(
                buttonText,
                type,
                buttonBlock
            )
        )
        // The alert always has exactly one button, which runs buttonBlock when given.
        DialogHelper.show(this, title, message, alertButtons)
    }

    fun showHintToolTip(
        source: View,
        text: SpannableStringBuilder? = null,
        position: TooltipConfig.Position = TooltipConfig.Position.BOTTOM,
        tooltipLayout: Int = R.layout.white_hint_tipview,
        tooltipColor: Int = ThemeColors.tooltipColor(),
        align: TooltipConfig.Align = TooltipConfig.Align.CENTER,
        shouldAddCloseButton: Boolean = false,
        closeColorId: Int = 0,
        shouldAddSeparateView: Boolean = false,
        width: Int? = null,
        borderAttributes: BorderAttributes = BorderAttributes.defaultAttributes()
    ) {
        val tooltipManager = ActivityUtils.tooltipManager()
        // Passes every argument through unchanged; the default border comes from
        // BorderAttributes.defaultAttributes.
        tooltipManager.show(
            parentActivity = this,
            anchor = source,
            text = text,
            position = position,
            tooltipLayout = tooltipLayout,
            tooltipColor = tooltipColor,
            align = align,
            shouldAddCloseButton = shouldAddCloseButton,
            closeColorId = closeColorId,
            shouldAddSeparateView = shouldAddSeparateView,
            width = width,
            borderAttributes = borderAttributes
        )
    }

    fun showHintToolTip(
        source: View,
        tooltipListener: TooltipListener? = null,
        position: SimpleTooltipConfig.Position = SimpleTooltipConfig.Position.BOTTOM,
        tooltipLayout: Int = R.layout.hint_tip_view,
        tooltipColor: Int = ThemeColors.tooltipColor(),
        text: SpannableStringBuilder? = null
    ) {
        val tooltipManager = ActivityUtils.tooltipManager()
        // Uses the manager's simple tooltip path with a listener in place of the close-button and
        // layout options of the other overload.
        tooltipManager.showSimple(
            parentActivity = this,
            anchor = source,
            listener = tooltipListener,
            position = position,
            tooltipLayout = tooltipLayout,
            tooltipColor = tooltipColor,
            text = text
        )
    }

    fun finishOnboarding(shouldKeepStoredState: Boolean) {
        // The flag is set before the session is reset, and the session fetched for tracking is the
        // one after the reset.
        ActivityUtils.userSession().setOnboardingFinished(true)
        ActivityUtils.resetSession()
        when {
            // Whether stored state survives is up to the caller.
            shouldKeepStoredState -> ActivityUtils.saveState()
            else -> ActivityUtils.clearState()
        }
        Onboarding.track(ActivityUtils.userSession(), AnalyticsEvent.Onboarding.completed())
        // Ends by leaving for HomeActivity, which also finishes this activity.
        navigateToHome()
    }
}
