/*
 * Shows an upsell screen saying that a feature belongs to a higher plan, styled in that plan's
 * colour, above a list comparing features across plans. Each time the activity starts, onStart
 * reads the pending alert from UpsellPopupState and maps its target plan to a Plan. Only after
 * that does it style the views, build the feature adapter from the user's current plan and the
 * target plan, and attach click handlers. Tapping upgrade prepares PopupController and opens the
 * upgrade flow, while going back clears UpsellPopupState. Every view accessor goes through the
 * binding, which is only set in onCreate.
 */
package com.norretec.mythings.features.marketing

import adapter.FeatureAdapter
import alert.AlertSource
import analytics.Analytics
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.UpsellViewBinding
import formatting.QuantityTextUtils
import logging.ScreenLogger
import popup.PopupController
import source.PopupSource
import state.UpsellPopupState
import style.TextStyle
import style.TextStyleSpec
import style.TextStyles
import style.ThemeColors
import style.applyTextStyle
import style.setRoundedBackground
import subscription.SubscriptionInfo
import subscription.SubscriptionPlan
import subscription.SubscriptionUtils
import utils.ActivityUtils

class UpsellViewActivity : BaseActivity() {

    /**
     * rawValue is a human-readable label for each feature, while availability and limits are
     * looked up per Plan below.
     */
    enum class Feature(val rawValue: String) {
        Items("Items limit"),
        CustomFields("Custom fields"),
        MultiUserAccess("Multi-user access"),
        QrLabels("Unlimited QR labels"),
        StockAlert("Low stock alerts"),
        BrandCustomization("Customize to your brand"),
        UserActivity("Track user activity"),
        CustomReports("Custom reports"),
        ApiAccess("API's"),
        FileAttachment("Attach files & documents"),
        ;

        /**
         * Checks whether this feature is in the plan's list: for example, ApiAccess is absent from
         * Advanced's list, so it is available only on Ultra.
         */
        fun isAvailable(plan: Plan): Boolean {
            return plan.getAvailableFeatures().firstOrNull { it == this } != null
        }

        companion object {
            /**
             * Builds a new list on each access, and its order is the row order of the screen's
             * feature list.
             */
            val allFeatures: List<Feature>
                get() = listOf(
                    Items,
                    CustomFields,
                    MultiUserAccess,
                    QrLabels,
                    StockAlert,
                    BrandCustomization,
                    UserActivity,
                    CustomReports,
                    ApiAccess,
                    FileAttachment
                )

            /**
             * Built once, on first use, and holds display strings rather than numbers. Plan.Other
             * has no entry, and features missing from a plan's map have none either.
             */
            val limits by lazy {
                hashMapOf<Plan, HashMap<Feature, String>>()
                    .apply {
                        this[Plan.Free] = hashMapOf(
                            Feature.Items to "100",
                            Feature.CustomFields to "1",
                        )
                        this[Plan.Advanced] = hashMapOf(
                            Feature.Items to "2000",
                            Feature.CustomFields to "10",
                            Feature.MultiUserAccess to "3+",
                        )
                        this[Plan.Ultra] = hashMapOf(
                            Feature.Items to "Unlimited",
                            Feature.CustomFields to "Unlimited",
                            Feature.MultiUserAccess to "5+",
                        )
                    }
            }


        }

        /**
         * Returns null when either lookup misses: MultiUserAccess.limit(Free) is null, while
         * MultiUserAccess.limit(Ultra) is "5+".
         */
        fun limit(plan: Plan): String? {
            return limits[plan]?.get(this)
        }
    }

    /**
     * rawValue is the lowercase key that getPlanName passes to QuantityTextUtils for display.
     */
    enum class Plan(val rawValue: String) {

        Free("free"),
        Advanced("advanced"),
        Ultra("ultra"),
        Other("other");

        /**
         * Other falls back to the same two features as Free, and Ultra reuses allFeatures so it
         * always gets every feature.
         */
        fun getAvailableFeatures(): List<Feature> {
            return when (this) {
                Free -> listOf(
                    Feature.Items,
                    Feature.CustomFields,
                )
                Advanced -> listOf(
                    Feature.Items,
                    Feature.CustomFields,
                    Feature.MultiUserAccess,
                    Feature.QrLabels,
                    Feature.StockAlert,
                    Feature.BrandCustomization,
                    Feature.UserActivity,
                    Feature.CustomReports,
                )
                Ultra -> Feature.allFeatures
                Other -> listOf(
                    Feature.Items,
                    Feature.CustomFields,
                )
            }
        }

        fun getPlanName(): String {

            return QuantityTextUtils.formatName(rawValue)
        }

        /**
         * Paid plans get bold call-out text and Free/Other get regular, and the result may be null
         * if TextStyles returns none.
         */
        fun getFont(): TextStyleSpec? {

            return when (this) {
                Free -> TextStyles.regular(TextStyle.CallOut)
                Advanced -> TextStyles.bold(TextStyle.CallOut)
                Ultra -> TextStyles.bold(TextStyle.CallOut)
                Other -> TextStyles.regular(TextStyle.CallOut)
            }
        }



        fun getTextColor(): Int {
            return when (this) {
                Free -> ThemeColors.planFree
                Advanced -> ThemeColors.planAdvanced
                Ultra -> ThemeColors.planUltra
                Other -> ThemeColors.planFree
            }
        }


        companion object {

            /**
             * Two subscription values map to Advanced, two to Free and one to Ultra, and every
             * other value becomes Other.
             */
            fun fromSubscriptionPlan(subscriptionPlan: SubscriptionInfo): Plan {
                return when (subscriptionPlan) {
                    SubscriptionInfo.advanced -> Advanced
                    SubscriptionInfo.itunesAdvanced -> Advanced
                    SubscriptionInfo.free -> Free
                    SubscriptionInfo.consumerFree -> Free
                    SubscriptionInfo.ultra -> Ultra
                    else -> Other
                }
            }
        }
    }

    /**
     * Null until onCreate inflates it, so calls made through the accessors before then do nothing.
     */
    private var binding: UpsellViewBinding? = null

    private val backButton: ImageView?
        get() = binding?.backButton

    private val upgradeButton: TextView?
        get() = binding?.upgradeButton

    private val titleView: TextView?
        get() = binding?.titleText

    private val cardLayout: LinearLayout?
        get()= binding?.cardLayout

    private val subtitleView: TextView?
        get() = binding?.subtitleText

    private val featureList: RecyclerView?
        get() = binding?.featureList

    // Plan the upsell targets, taken from the pending alert's target plan
    private var plan: Plan = Plan.Advanced

    /**
     * Kept so the upgrade tap can hand the same alert on to PopupController.
     */
    private var alertSource: AlertSource? = null

    private val features: List<Feature> by lazy {
        Feature.allFeatures
    }

    /**
     * Evaluated once per activity instance, on first use in setupFeatureList. A missing session
     * plan or conversion result gives Free, not Other.
     */
    private val currentPlan: Plan by lazy {
        val subscriptionPlan: SubscriptionPlan? = ActivityUtils.getSession().getSubscriptionPlan()
        val subscriptionInfo: SubscriptionInfo? = subscriptionPlan?.let { SubscriptionUtils.toSubscriptionInfo(it) }
        subscriptionInfo?.let { Plan.fromSubscriptionPlan(it) } ?: Plan.Free
    }

    /**
     * Uses the target plan, not the user's current one.
     */
    private val planName: String
        get() = "Norretec ${plan.getPlanName()} Features:"

    /**
     * Runs on every onStart, replacing the previous listeners rather than adding more.
     */
    private fun setClickListeners() {
        backButton?.setOnClickListener {
            onBackClicked(this, it)
        }

        upgradeButton?.setOnClickListener {
            onUpgradeClicked(this, it)
        }
    }

    private fun onBackClicked(activity: UpsellViewActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * PopupController is reset before the source and alert source are set, so no values from an
     * earlier popup survive into the upgrade flow.
     */
    private fun onUpgradeClicked(activity: UpsellViewActivity, view: View) {
        Analytics.logEvent("UpsellPopupUpgradeTappedNotification")
        PopupController.reset()
        PopupController.setSource(PopupSource.Upsell)
        PopupController.setAlertSource(activity.alertSource)
        ActivityUtils.openUpgrade(activity)
    }

    // Rounded card with a triangular pointer below its bottom edge
    private fun applyCardBackground() {
        // Both sizes are 0 when the card has not been measured yet, which yields an empty shape.
        val width: Float =  cardLayout?.measuredWidth?.toFloat() ?: 0f
        val height: Float = cardLayout?.measuredHeight?.toFloat() ?: 0f

        val halfWidth = width * 0.5f
        // Sizes are in dp: at density 2.0 the pointer is 50 px tall and the inset 20 px.
        val triangleHeight = 25 * ActivityUtils.getDisplayMetrics().density
        val inset = 10 * ActivityUtils.getDisplayMetrics().density

        val path = Path().apply {
            // The 12 corner radius is in raw pixels and is not scaled by density.
            addRoundRect(RectF(0f, 0f, width, height), 12f, 12f, Path.Direction.CW)
            // The pointer spans the whole bottom edge: with width 300, height 200 and density 2,
            // its apex is at (150, 250).
            moveTo(width, height)
            lineTo(halfWidth, height + triangleHeight)
            lineTo(0f, height)
        }

        // PathShape scales the path from this standard size to the drawable bounds, which are the
        // card's size. In the example, the vertical scale is 200/270, so the apex lands near 185
        // and the whole shape, pointer included, fits inside the card.
        val shape = PathShape(path, width, height + inset + triangleHeight)
        val drawable = ShapeDrawable(shape)

        val paint = drawable.paint.apply {
            color = ThemeColors.panelColor
            setShadowLayer(16f, 10f, 20f, ThemeColors.chartGray)
        }

        cardLayout?.background = drawable
        // A shadow layer on a shape is drawn only with software rendering, hence the software
        // layer type on the card.
        cardLayout?.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    private fun setupContent() {

        subtitleView?.let {
            it.applyTextStyle(TextStyles.bold(TextStyle.Title3), ThemeColors.textColor)
        }

        upgradeButton?.let {
            it.applyTextStyle(TextStyles.bold(TextStyle.CallOut), ThemeColors.panelColor)
        }

        // Both fill and border use the target plan's colour, so the button matches the highlighted
        // plan name in the title.
        upgradeButton?.let { it.setRoundedBackground(8f, plan.getTextColor(), borderColor = plan.getTextColor()) }

        titleView?.text = buildPlanMessage()

        subtitleView?.text = planName

        // Delayed so the card has had time to lay out and applyCardBackground can read its
        // measured size. The 200 ms gives no guarantee, and an unmeasured card gets a zero-size
        // background.
        ActivityUtils.getMainHandler().postDelayed({
            applyCardBackground()
        }, 200L)
    }

    private fun buildPlanMessage(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val regularText = "This feature is available in our"
        val highlightText = "${plan.getPlanName()} Plan"
        // Falls back to the default typeface when no style or typeface is available.
        val font = TextStyles.regular(TextStyle.Title2)?.typeface ?: Typeface.DEFAULT
        // Append the regular part
        spannable.append(regularText)
        spannable.setSpan(
            font,
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The colour span ends exclusively at the current length, so text appended later does not
        // take it on; the plan name carries its own spans.
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.textColor),
            0, spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Tablets keep the sentence on one line, while phones put the plan name on its own line.
        val spaceOrNewLine = if (ActivityUtils.isTablet()) " " else "\n"
        spannable.append(spaceOrNewLine)

        // Append the highlighted part
        val highlightedSpannable = SpannableString(highlightText)
        highlightedSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            highlightedSpannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        highlightedSpannable.setSpan(
            ForegroundColorSpan(plan.getTextColor()),
            0, highlightedSpannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.append(highlightedSpannable)

        return spannable
    }

    private fun setupFeatureList() {
        // The adapter gets both the user's current plan and the targeted plan.
        val adapter = FeatureAdapter(features, currentPlan, plan)

        featureList?.layoutManager = LinearLayoutManager(this)
        featureList?.adapter = adapter
    }

    /**
     * A null source leaves plan unchanged. On a first start that is the Advanced default; on a
     * later start it keeps whatever plan was set before.
     */
    private fun setSubscription(alertSource: AlertSource?) {
        this.alertSource = alertSource

        alertSource?.let {
            setPlan(Plan.fromSubscriptionPlan(it.targetPlan))
        }

    }

    private fun setPlan(newValue: Plan) {
        plan = newValue
    }

    private fun loadSubscription() {
        setSubscription(UpsellPopupState.getAlertSource())
    }

    /**
     * Clearing UpsellPopupState stops a later upsell from reusing this alert, and the slide-down
     * animation replaces the default exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        UpsellPopupState.clear()
        overridePendingTransition(
            R.anim.slide_in_down,
            R.anim.slide_out_down
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout using View Binding
        binding = UpsellViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

    }

    /**
     * Logs the screen on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        ScreenLogger.logScreen("UpsellViewActivity")
    }

    /**
     * All setup reruns on each start, so the alert is reloaded and the adapter rebuilt.
     * loadSubscription must come first because the content and the list both read plan.
     */
    override fun onStart() {
        super.onStart()

        loadSubscription()

        setupContent()
        setupFeatureList()
        setClickListeners()

    }
}
