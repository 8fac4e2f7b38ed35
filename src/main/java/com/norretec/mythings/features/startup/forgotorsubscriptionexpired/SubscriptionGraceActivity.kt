/*
 * Shows a notice that the subscription is about to expire. The title has a coloured countdown, and
 * the billing message depends on whether the current user is a team member. The screen offers
 * three actions: open a plan prompt, dismiss, or contact support. onCreate inflates the binding
 * and marks the window secure, and onStart restyles and refills every view from the intent each
 * time the screen becomes visible. Tapping the banner resets plan analytics and builds a
 * PromptController anchored to the plan card, whose back-press hook reaches the activity only
 * through a weak reference; dismiss, purchase completion and that hook all end in onBackPressed,
 * which finishes the activity.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import hd.PlanAnalytics
import id.FooterBinding
import id.SubscriptionGraceBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.setTextStyleColor
import jd.setVisibleElseGone
import ui.PlanScreen
import ui.PromptController
import ui.SubscriptionState
import vi.Analytics
import zi.contactSupport
import zi.currentUser
import zi.runAction
import zi.setSecure

class SubscriptionGraceActivity : BaseActivity() {

    //region Fields: View
    private var binding: SubscriptionGraceBinding? = null
    /**
     * Each view getter reads through the nullable binding, so before onCreate inflates it they
     * return null and every ?. call on them does nothing.
     */
    private val dismissTextView get() = this.binding?.dismissTextView
    private val contactUsTextView get() = this.binding?.contactUsTextView
    private val descriptionTextView get() = this.binding?.descriptionTextView
    private val actionTextView get() = this.binding?.actionTextView
    private val subheadTextView get() = this.binding?.subheadTextView
    private val iconImageView get() = this.binding?.iconImageView
    private val planCardBinding: FooterBinding? get() = this.binding?.planCardBinding
    private val planCard get() = this.planCardBinding?.root
    private val titleTextView get() = this.binding?.titleTextView
    private val bannerLayout get() = this.binding?.bannerLayout
    //endregion

    //region Fields: Prompt
    private var expiryDate: Long = 0
    /**
     * At most one controller is kept: startPrompt disposes the previous one before replacing it,
     * and onDestroy disposes the last.
     */
    private var promptController: PromptController? = null
    //endregion

    //region Methods: Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setSecure(isSecure = true)
        binding = SubscriptionGraceBinding.inflate(layoutInflater).also { layout ->
            this.setContentView(layout.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every onStart, coming back to the screen re-applies styles, texts
        // and click listeners and re-reads the expiry value from the intent.
        this.bindContent()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("SubscriptionGraceActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        this.disposePrompt()
    }
    //endregion

    //region Methods: Private
    private fun bindContent() {
        // Title
        this.titleTextView?.setTextStyleColor(
            style = TextStyles.bold(TextStyle.Title1),
            color = ThemeColors.primaryText(),
        )
        // Body
        this.descriptionTextView?.setTextStyleColor(
            style = TextStyles.regular(TextStyle.CallOut),
            color = ThemeColors.primaryText(),
        )
        // Action
        this.actionTextView?.setTextStyleColor(
            style = TextStyles.bold(TextStyle.CallOut),
            color = ThemeColors.inverseText(),
        )
        // Dismiss
        this.dismissTextView?.setTextStyleColor(
            style = TextStyles.medium(TextStyle.CallOut),
            color = ThemeColors.accent(),
        )
        // Subhead
        this.subheadTextView?.setTextStyleColor(
            style = TextStyles.regular(TextStyle.Subhead2),
            color = ThemeColors.primaryText(),
        )
        // Contact us
        this.contactUsTextView?.setTextStyleColor(
            style = TextStyles.bold(TextStyle.Subhead2),
            color = ThemeColors.accent(),
        )
        // A missing extra or null intent yields 0, which is shown as "0 days"; the value is only
        // ever passed to formatExpiryDays as a count of days.
        this.expiryDate = intent?.getLongExtra("Date", 0) ?: 0
        val headString = SpannableStringBuilder("Your subscription")
        val tailString = SpannableStringBuilder("\nexpires in ${formatExpiryDays(this.expiryDate)}").apply {
            val color = ForegroundColorSpan(ThemeColors.warning())
            // The span covers the whole tail, including its leading newline, so after the append
            // only the "expires in N days" line takes the warning colour.
            this.setSpan(color, 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        headString.append(tailString)
        this.titleTextView?.text = headString
        this.descriptionTextView?.text = "Please update your billing details to\u00a0continue using Norretec without any disruption."
        // When no purchase was initiated, the icon is gone and the action reads the resubscribe
        // string; otherwise the icon shows and the action reads the update-billing string.
        this.iconImageView?.setVisibleElseGone(!SubscriptionState.isNotInitiatedPurchase)
        this.actionTextView?.text = when {
            SubscriptionState.isNotInitiatedPurchase -> this.getString(R.string.resubscribe)
            else -> this.getString(R.string.update_billing_info)
        }
        // Replaces the description set above with one chosen by the current user's role, and shows
        // or hides the banner to match.
        this.updateBillingMessage()
        this.bannerLayout?.setOnClickListener(::onContainerClicked)
        this.dismissTextView?.setOnClickListener(::onDismissClicked)
        this.contactUsTextView?.setOnClickListener(::onExpiryInfoClicked)
    }

    private fun updateBillingMessage() {
        // For a team member this builds "Please contact your account owner to continue using
        // Norretec without any disruption." and hides the banner, so the plan prompt cannot be
        // opened from this screen.
        val message = "Please" + (if (currentUser().isTeamMember) {
            this.bannerLayout?.visibility = View.GONE
            " contact your account owner to"
        } else {
            this.bannerLayout?.visibility = View.VISIBLE
            " update your billing details to"
        }) + " continue using Norretec without any disruption."
        this.descriptionTextView?.text = message
    }

    private fun startPrompt() {
        // The back-press callback holds only this weak reference, so the controller does not keep
        // a destroyed activity alive, and the callback does nothing once the activity is
        // collected.
        val reference = WeakReference(this)
        // Disposing first means repeated banner taps never leave an earlier prompt active.
        this.disposePrompt()
        this.promptController = PromptController(
            activity = this,
            actionButton = this.planCard,
            backPressEvent = WeakBackPressCallback(reference),
        )
    }

    private fun disposePrompt() {
        this.promptController?.dispose()
    }
    //endregion

    //region Nested types
    private class WeakBackPressCallback(
        private val w: WeakReference<SubscriptionGraceActivity>,
    ) : () -> Unit {

        override fun invoke() {
            w.get()?.onBackPressed()
        }
    }
    //endregion

    override fun onBackPressed() {
        // Any exception from the base back handling is swallowed, and the finally block still
        // finishes the activity on every path.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            // no-op
        } finally {
            this.finish()
        }
    }

    private fun onContainerClicked(view: View) {
        // Analytics
        PlanAnalytics.reset()
        PlanAnalytics.setScreen(screen = PlanScreen.ManagePlan)
        // After a purchase completes, onBackPressed closes this grace screen.
        PlanAnalytics.setOnPurchased(onPurchased = ::onBackPressed)
        // Action
        runAction(this) {
            // The prompt is created only inside runAction's block, not directly in the click
            // handler.
            this.startPrompt()
        }
    }

    private fun onDismissClicked(view: View) {
        this.onBackPressed()
    }

    private fun onExpiryInfoClicked(view: View) {
        val dayText = this.formatExpiryDays(days = this.expiryDate)
        contactSupport(
            context = this,
            title = "Subscription expires in $dayText",
            message = currentUser().email,
            linkMessage = null,
            isError = false,
        )
    }

    private fun formatExpiryDays(days: Long): String {
        // For example, 1 gives "1 day", while 0, 5 or a negative count gives "0 days", "5 days"
        // and so on.
        val pluralSuffix = if (days == 1L) {
            ""
        } else {
            "s"
        }
        return "$days day$pluralSuffix"
    }

    companion object
}
