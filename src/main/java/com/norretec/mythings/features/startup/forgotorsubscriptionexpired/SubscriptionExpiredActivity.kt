/*
 * Shows the subscription-expired screen and routes users to one of three ways forward. They can
 * manage the plan through a marketing popup, contact support or request temporary access, or sign
 * out. onCreate inflates the binding and sends a role-tagged analytics event, onStart restyles and
 * refills every view from session and plan state, and onDestroy dismisses any open popup. The
 * primary button's action is chosen by comparing its current text with string resources, so
 * bindBillingState must set that text for taps to do anything. Weak references let the popup and
 * dialog callbacks finish the activity or log out without holding it.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.requesttemporaryaccess.RequestTemporaryAccessActivity
import hd.PlanSelectionFlow
import id.FooterBinding
import id.SubscriptionExpiredBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import org.json.JSONObject
import qd.textOf
import sc.DialogButton
import sc.DialogHelper
import ui.MarketingPopupViewBinding
import ui.PlanAction
import ui.PlanState
import vi.Analytics
import vi.AnalyticsTracker
import zi.ActivityUtils

class SubscriptionExpiredActivity : BaseActivity() {
    /**
     * Holds the current plan-selection popup so it can be dismissed before a new one is made, and
     * again on destroy.
     */
    private var marketingPopup: MarketingPopupViewBinding? = null
    private var binding: SubscriptionExpiredBinding? = null
    /**
     * These views read through binding, so they are null until onCreate inflates it.
     */
    private val primaryButton: TextView? get() = binding?.primaryButton
    private val messageView: TextView? get() = binding?.messageView
    private val titleView: TextView? get() = binding?.titleView
    private val subtitleView: TextView? get() = binding?.subtitleView
    private val signOutContainer: ConstraintLayout? get() = binding?.signOutContainer
    private val logoutButton: TextView? get() = binding?.logoutButton
    private val questionView: TextView? get() = binding?.questionView
    private val iconView: ImageView? get() = binding?.iconView
    private val footerBinding: FooterBinding? get() = binding?.footer
    private val footerView: ConstraintLayout? get() = footerBinding?.root
    private val headlineView: TextView? get() = binding?.headlineView
    private val contactContainer: ConstraintLayout? get() = binding?.contactContainer
    /**
     * The listener lambdas are created once per instance, so re-running setupContent on every
     * onStart re-attaches the same objects.
     */
    private val onManagePlanClicked: (View) -> Unit = { openManagePlan() }
    private val onPrimaryActionClicked: (View) -> Unit = { handlePrimaryAction() }
    private val onSignOutClicked: (View) -> Unit = { confirmSignOut() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setEdgeToEdge(this, true)
        binding = SubscriptionExpiredBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Tracked in onCreate, so the role event fires once per activity instance, unlike the
        // screen view sent in onResume.
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        setupContent()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("SubscriptionExpiredActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposePlanSelection()
    }

    /**
     * Back press is ignored, so leaving requires one of the screen's actions.
     */
    override fun onBackPressed() {}

    /**
     * Runs on every onStart. It applies styles, fixed texts, the resubscribe-dependent subtitle
     * and icon, then the billing state, and finally the click listeners.
     */
    private fun setupContent() {
        // Text styles and colors
        headlineView?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.primaryStyle(TextStyle.Title1),
                ThemeColors.primaryText()
            )
        }
        titleView?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.primaryStyle(TextStyle.Title1),
                ThemeColors.accent()
            )
        }
        messageView?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.secondaryStyle(TextStyle.CallOut),
                ThemeColors.primaryText()
            )
        }
        subtitleView?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.primaryStyle(TextStyle.CallOut),
                ThemeColors.warning()
            )
        }
        questionView?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.secondaryStyle(TextStyle.CallOut),
                ThemeColors.primaryText()
            )
        }
        primaryButton?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.buttonStyle(TextStyle.CallOut),
                ThemeColors.buttonText()
            )
        }
        logoutButton?.let {
            ViewStyler.applyStyle(
                it,
                TextStyles.buttonStyle(TextStyle.CallOut),
                ThemeColors.buttonText()
            )
        }

        headlineView?.text = "Your subscription"
        titleView?.text = "has expired"
        messageView?.text = "Please update your billing details to reactivate your ExampleApp account."
        logoutButton?.text = "Log out"

        // When the plan can be resubscribed, the icon is hidden and the subtitle says resubscribe.
        // Otherwise the icon shows and the subtitle asks for updated billing info.
        iconView?.let { ViewStyler.setVisible(it, !PlanState.instance.canResubscribe()) }
        subtitleView?.text = if(PlanState.instance.canResubscribe()){
            getString(R.string.resubscribe)
        } else {
            getString(R.string.update_billing_info)
        }

        // This sets the primary button text that handlePrimaryAction later dispatches on, so taps
        // depend on it having run.
        bindBillingState()

        contactContainer?.setOnClickListener(onManagePlanClicked)
        primaryButton?.setOnClickListener(onPrimaryActionClicked)
        signOutContainer?.setOnClickListener(onSignOutClicked)
    }

    private fun disposePlanSelection() {
        // Does nothing when no popup has been created yet.
        marketingPopup?.dismiss()
    }

    /**
     * True only when the session's plan reports eligible and the user is the company owner. A null
     * plan counts as not eligible.
     */
    private fun canRequestTemporaryAccess(): Boolean {
        val isEligible = ActivityUtils.getSession().subscriptionPlan()?.isEligible() == true
        return isEligible && ActivityUtils.getSession().isCompanyOwner()
    }

    private fun handlePrimaryAction() {
        // Dispatches on the label set by bindBillingState. A label matching neither string makes
        // the tap do nothing.
        when (primaryButton?.textOf()) {
            getString(R.string.contact_us) -> {
                ActivityUtils.showContactSupportDialog(
                    this,
                    "Subscription has expired",
                    ActivityUtils.getSession().supportEmail(),
                    null,
                    false
                )
            }
            getString(R.string.more_options) -> {
                // Opens the temporary-access request with new-task flags from ActivityUtils, then
                // applies the exit transition.
                val intent = Intent(this, RequestTemporaryAccessActivity::class.java)
                    .apply { ActivityUtils.addNewTaskFlags(this) }
                startActivity(intent)
                ActivityUtils.applyExitTransition(this)
            }
        }
    }

    /**
     * Resets and starts the manage-plan flow, with cancel set to finish this activity. The flow is
     * configured before runAfterPlanRefresh calls back into openPlanSelection.
     */
    private fun openManagePlan() {
        PlanSelectionFlow.run {
            reset()
            start(PlanAction.ManagePlan)
            setOnCancel { finish() }
        }
        ActivityUtils.runAfterPlanRefresh(this) { openPlanSelection() }
    }

    /**
     * Dismisses any earlier popup before creating a new one, so repeated taps keep only one popup
     * referenced. The popup gets the footer view and a finish action that holds this activity
     * weakly.
     */
    private fun openPlanSelection() {
        val weakReference = WeakReference(this)
        disposePlanSelection()
        marketingPopup = MarketingPopupViewBinding(
            this, footerView, FinishActivityAction(weakReference)
        )
    }

    /**
     * Asks for confirmation because signing out removes local data. Cancel has no callback, and
     * Yes logs out through SignOutCallback.
     */
    private fun confirmSignOut() {
        val weakReference = WeakReference(this)
        DialogHelper.show(
            this,
            "Confirm",
            "Do you want to sign out?\nNOTE: All the local data will be removed, so that you can sign in to another cloud account.",
            arrayListOf(
                DialogButton("Cancel", DialogButton.Type.Neutral, null),
                DialogButton(
                    "Yes", DialogButton.Type.Positive,
                    SignOutCallback(weakReference)
                )
            )
        )
    }

    /**
     * Restricted users get the contact-the-owner message and the manage-plan container is hidden;
     * others see the container and the billing message. Owners of an eligible plan get the More
     * options label with the question hidden, and everyone else gets Contact us plus the question
     * text.
     */
    private fun bindBillingState() {
        val message = if (ActivityUtils.getSession().isRestrictedUser()) {
            contactContainer?.visibility = View.GONE
            "Please contact your account owner to reactivate your ExampleApp account."
        } else {
            contactContainer?.visibility = View.VISIBLE
            "Please update your billing details to reactivate your ExampleApp account."
        }
        messageView?.text = message
        if (canRequestTemporaryAccess()) {
            questionView?.visibility = View.GONE
            primaryButton?.text = getString(R.string.more_options)
        } else {
            questionView?.visibility = View.VISIBLE
            questionView?.text = getString(R.string.have_questions_or_concerns)
            primaryButton?.text = getString(R.string.contact_us)
        }
    }

    private fun trackScreen() {
        // A null role is sent as an empty string, so the event always carries a role key.
        val role = ActivityUtils.getSession().userRole() ?: ""
        val eventData = JSONObject().apply { put("role", role) }
        ActivityUtils.getTracker().track(
            AnalyticsTracker.Event.viewSubscriptionExpirationScreen, eventData
        )
    }

}
