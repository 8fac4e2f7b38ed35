/*
 * Shows a plan comparison screen that switches between two paid tiers and passes the chosen one to
 * the purchase flow. The shown tier lives in selectedPlan. The switch link flips it, and
 * refreshPlanViews then redraws the banner, title, footer button, link text and feature list from
 * it. onCreate binds views through initViews, which already draws once, then logs a plans view.
 * Tapping the footer stores the tier and source in PurchaseFlow, opens the manage-plan screen and
 * closes this one.
 */
package com.norretec.mythings.features.tabs.more.activity

import aj.SubscriptionInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import hd.PurchaseFlow
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import ui.PurchaseSource
import uh.PlanFeatureAdapter
import vh.PlanFeature
import vi.Analytics
import vi.AnalyticsTracker
import zi.currentSession
import zi.openManagePlanScreen

class PlanViewActivity : BaseActivity() {

    private var bannerImageView: ImageView? = null
    private var closeImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var switchPlanTextView: TextView? = null
    private var footerTextView: TextView? = null

    private var featurePlanRecyclerView: RecyclerView? = null

    /**
     * Passed to the feature adapter next to selectedPlan; nothing in this class reassigns it, so
     * it stays at the free tier.
     */
    private var currentPlan: SubscriptionInfo = SubscriptionInfo.free
    /**
     * Starts at advanced; onSwitchPlanClick is the only writer, and every refreshed view reads it.
     */
    private var selectedPlan: SubscriptionInfo = SubscriptionInfo.advanced

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_view)
        initViews()
        AnalyticsTracker.track(currentSession(), AnalyticsTracker.AnalyticsEvent.viewPlans)
        setupFeatureList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, while the viewPlans event in onCreate fires once
        // per creation.
        Analytics.logScreen("PlanViewActivity")
    }

    // ---- Views / listeners ----
    private fun initViews() {
        bannerImageView = findViewById(R.id.bannerImageView)
        closeImageView = findViewById(R.id.closeImageView)
        titleTextView = findViewById(R.id.titleTextView)
        switchPlanTextView = findViewById(R.id.switchPlan)
        footerTextView = findViewById(R.id.footerTextView)
        featurePlanRecyclerView = findViewById(R.id.featurePlanRecyclerView)

        // Default styles
        switchPlanTextView?.let {
            ViewStyler.style(
                it,
                TextStyles.style(TextStyle.Subhead2),
                ThemeColors.accent()
            )
        }
        footerTextView?.let {
            ViewStyler.style(
                it,
                TextStyles.style(TextStyle.CallOut),
                ThemeColors.onAccent()
            )
        }

        switchPlanTextView?.setOnClickListener { view -> this.onSwitchPlanClick(view) }
        closeImageView?.setOnClickListener { view -> this.onCloseClick(view) }
        footerTextView?.setOnClickListener { view -> this.onFooterClick(view) }

        // Draws the starting state before any tap, using the listeners and styles set above.
        refreshPlanViews()
    }

    private fun onSwitchPlanClick(view: View?) {
        // Anything other than advanced, ultra included, maps to advanced, so taps cycle advanced,
        // ultra, advanced.
        selectedPlan =
            if (selectedPlan == SubscriptionInfo.advanced) SubscriptionInfo.ultra else SubscriptionInfo.advanced
        refreshPlanViews()
    }

    private fun onCloseClick(view: View?) {
        onBackPressed()
    }

    private fun onFooterClick(view: View?) {
        onUpgradeClicked()
    }

    // ---- UI updates ----
    private fun getBannerDrawableRes(): Int {
        // The ultra tier gets the second banner; any other selection gets the first.
        return if (selectedPlan == SubscriptionInfo.ultra)
            R.drawable.entries_limit_2
        else
            R.drawable.entries_limit_1
    }

    private fun buildTitleSpan(): SpannableStringBuilder {
        val aText: String
        val bText: String
        if (selectedPlan == SubscriptionInfo.ultra) {
            aText = "Unlock our best features\nwith our "
            bText = "Ultra Plan"
        } else {
            aText = "Get more done\nwith "
            bText = "Shelfwise Advanced"
        }

        // The lead text takes the primary text colour. For advanced this gives "Get more
        // done\nwith " followed by "Shelfwise Advanced" in the tier colour.
        val span = SpannableStringBuilder(aText)
        span.setSpan(
            ForegroundColorSpan(ThemeColors.textPrimary()),
            0,
            span.length,
            0
        )

        val color = SpannableString(bText)
        color.setSpan(ForegroundColorSpan(selectedPlan.textColor), 0, color.length, 0)
        // Appending a SpannableString keeps its colour span, so only the plan name shows the tier
        // colour.
        span.append(color)
        return span
    }

    private fun refreshPlanViews() {
        // Banner
        bannerImageView?.setImageResource(getBannerDrawableRes())

        // Title
        titleTextView?.text = buildTitleSpan()
        // A new rounded shape filled with the tier's text colour on each refresh, so the button
        // matches the highlighted title; the radius is in pixels.
        val shape = GradientDrawable().apply {
            cornerRadius = 20f
            setColor(selectedPlan.textColor)
        }
        footerTextView?.background = shape
        // The footer names the tier on screen, while the switch link names the other. With ultra
        // selected they read "UPGRADE TO ULTRA PLAN" and "See Advanced Plan features".
        val footerTextValue =
            "UPGRADE TO ${if (selectedPlan == SubscriptionInfo.ultra) "ULTRA" else "ADVANCED"} PLAN"
        footerTextView?.text = footerTextValue

        // Switch link text
        val switchPlanText =
            "See ${if (selectedPlan == SubscriptionInfo.ultra) "Advanced" else "Ultra"} Plan features"
        switchPlanTextView?.text = switchPlanText

        setupFeatureList()
    }

    private fun setupFeatureList() {
        val allFeatureList = arrayOf(
            PlanFeature.entriesLimit,
            PlanFeature.customFieldsLimit,
            PlanFeature.customQRLabels,
            PlanFeature.multiUserAccess,
            PlanFeature.stockAlerts,
            PlanFeature.reporting,
            PlanFeature.customLogoAndColors
        )

        val ultraFeatureList = arrayOf(
            PlanFeature.fileAttachments,
            PlanFeature.apiAccess,
            PlanFeature.trainingSession
        )

        // Array plus concatenates, so ultra shows the seven shared rows and then three more, ten
        // in all; advanced shows seven.
        val featureList = if (selectedPlan == SubscriptionInfo.ultra)
            allFeatureList + ultraFeatureList
        else
            allFeatureList

        val layoutManager = LinearLayoutManager(this)
        // A new adapter and layout manager on each call, so the list is replaced rather than
        // updated in place.
        val planAdaptor = PlanFeatureAdapter(this, featureList, currentPlan, selectedPlan)

        featurePlanRecyclerView?.layoutManager = layoutManager
        featurePlanRecyclerView?.adapter = planAdaptor
    }

    // ---- Actions ----
    private fun onUpgradeClicked() {
        // The flow is reset before the selected tier's raw value and the ManagePlan source are
        // stored.
        PurchaseFlow.reset()
        PurchaseFlow.setPlan(selectedPlan.rawValue)
        PurchaseFlow.setSource(PurchaseSource.ManagePlan)

        openManagePlanScreen(this)
        AnalyticsTracker.track(currentSession(), AnalyticsTracker.AnalyticsEvent.viewStartTrialPopup)
        // Closing here means leaving the manage-plan screen does not return to this comparison.
        finish()
    }

    /**
     * The close icon routes here too, so both ways out end with the slide-down transition applied
     * after finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    companion object {
    }
}
