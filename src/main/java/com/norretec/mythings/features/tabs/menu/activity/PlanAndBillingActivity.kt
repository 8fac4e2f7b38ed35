/*
 * Shows the user's subscription plan: name and icon, usage bars for entries, custom fields and
 * user licenses, and for Google subscribers a manage-subscription link with the next billing date.
 * The plan is read from userSession once, when the activity is constructed, and every section is
 * derived from it through SubscriptionUtils.info or its usage getters. onCreate inflates the
 * binding and builds the toolbar before bindViews styles and fills the views. Entry usage is
 * counted from NodeRepository on a background executor and posted back to the UI thread, while the
 * other two bars fill synchronously.
 */
package com.norretec.mythings.features.tabs.menu.activity

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import billing.SubscriptionPlan
import billing.SubscriptionUsage
import billing.SubscriptionUtils
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import data.NodeRepository
import databinding.PlanAndBillingBinding
import dateformat.DateFormatter
import model.NodeModelData
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.ViewStyler
import utils.Formatters
import utils.executor
import utils.navigateBack
import utils.openSubscriptionManagement
import utils.setToolbarVisible
import utils.userSession
import widget.MenuToolbar

class PlanAndBillingActivity : BaseActivity() {
    /**
     * Any access before onCreate assigns it throws.
     */
    private lateinit var binding: PlanAndBillingBinding
    private lateinit var menuToolbar: MenuToolbar
    /**
     * Snapshot taken at construction; plan changes made later in the session are not picked up
     * while this screen stays open.
     */
    private var subscription: SubscriptionPlan? = userSession.subscriptionPlan()
    /**
     * Registered at construction as the Activity Result API requires; its result goes to
     * onActivityResult, which takes no action.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    private fun bindViews() = with(binding) {
        // Bind current plan card styles
        ViewStyler.style(currentPlanTextView, TextStyles[TextStyle.Caption1], ThemeColors.get())
        ViewStyler.style(currentPlanNameTextView, TextStyles.getBoldStyle(TextStyle.LargerTitle), ThemeColors.get())

        listOf(customFieldsLimitTextView, entriesLimitTextView, userLicensesLimitTextView).forEach { textView ->
            ViewStyler.style(textView, TextStyles[TextStyle.Caption2], ThemeColors.get())
        }

        listOf(
            entriesTitleTextView,
            entriesUsageTextView,
            customFieldsTitleTextView,
            customFieldsUsageTextView,
            userLicensesTitleTextView,
            userLicensesUsageTextView
        ).forEach { textView ->
            ViewStyler.style(textView, TextStyles.getStyle(TextStyle.Caption1), ThemeColors.getColor())
        }


        // Bind subscribe title
        ViewStyler.style(subscriptionTextView, TextStyles[TextStyle.Subhead2], ThemeColors.getColor())

        ViewStyler.style(dateTextView, TextStyles.getStyle(TextStyle.Caption1), ThemeColors.getColor())


        // Null when there is no plan, which leaves the plan name text empty.
        val subscriptionInfo = subscription?.let { SubscriptionUtils.info(it) }

        currentPlanTextView.text = getString(R.string.current_plan)
        entriesTitleTextView.text = getString(R.string.entries_str)
        customFieldsTitleTextView.text = getString(R.string.custom_fields_str)
        userLicensesTitleTextView.text = getString(R.string.user_licenses_str)

        currentPlanNameTextView.text = subscriptionInfo?.namePlanType
        // Entry usage completes later on a background thread, so its bar may fill after the other
        // two.
        refreshUsageViews()
        planImageView.setImageResource(getPlanIconRes())
        updateSubscriptionSection()

        manageSubscriptionLayout.setOnClickListener {
            openSubscriptionManagement(settingsLauncher)
        }

    }

    private fun onActivityResult(result: ActivityResult) {
    }

    private fun getPlanIconRes(): Int {
        val planInfo = subscription?.let { SubscriptionUtils.info(it) }

        // Flags are tested in this order and the first true one wins; with no plan or no matching
        // flag the free icon is used.
        return when {
            planInfo?.isUltraUser == true   -> R.drawable.plan_asset_ultra
            planInfo?.isAdvancedUser == true || planInfo?.isITunesAdvanceUser == true -> R.drawable.plan_asset_advanced
            planInfo?.isFreeUser == true  -> R.drawable.plan_asset_free
            planInfo?.isEnterpriseUser == true -> R.drawable.enterprise_plan_card_icon
            else -> R.drawable.plan_asset_free
        }
    }

    private fun setupToolbar() = with(binding) {
        toolbarContainer.addView(menuToolbar)
        // The toolbar's action button routes to onBackPressed; this needs menuToolbar, which
        // onCreate assigns first.
        menuToolbar.setup(
            MenuToolbar.ToolbarConfig(
                actionClickListener = { onBackPressed() },
                titleText = "Plan & Billing",
            )
        )
    }

    /**
     * Turns one usage record into label, bar and summary values; a null usage counts as zero used
     * of a zero limit, so it shows as unlimited.
     */
    class UsageInfo(
        usage: SubscriptionUsage?,
        name: String
    ) {
        val label: String
        val progress: Int
        val max: Int
        val summary: String

        init {
            val current = usage?.usedCount() ?: 0L
            val currentStr = Formatters.numberFormat().format(current) ?: "--"

            val limit = usage?.limitCount() ?: 0L
            var limitStr = Formatters.numberFormat().format(limit) ?: "--"

            // A limit of zero means there is no limit
            val isUnlimited = limit == 0L
            if (isUnlimited) {
                limitStr = "Unlimited"
            }

            // Pluralises unless the limit is exactly 1, e.g. limit 5 with name "Entrie" gives "5
            // Entries", and a zero limit gives "Unlimited Entries".
            this.label = "$limitStr $name${if (limit == 1L) "" else "s"}"
            // E.g. 3 used of limit 5 gives progress 3 and max 5; an unlimited limit gives max 0
            // and progress 0, leaving the bar empty.
            this.progress = if (isUnlimited) 0 else current.toInt()
            this.max = if (isUnlimited) 0 else limit.toInt()
            // Joins the formatted used count and limit around a slash, e.g. 12 used with no limit
            // gives "12 / Unlimited".
            this.summary = "$currentStr / $limitStr"
        }
    }

    private fun updateCustomFieldUsage() {
        val entryInfo = UsageInfo(subscription?.customFieldUsage(), "Custom Field")
        binding.customFieldsLimitTextView.text = entryInfo.label
        binding.customFieldsUsageTextView.text = entryInfo.summary

        binding.customFieldsProgressBar.max = entryInfo.max
        binding.customFieldsProgressBar.progress = entryInfo.progress
    }

    private fun updateUserLicenseUsage() {
        val entryInfo = UsageInfo(subscription?.userLicenseUsage(), "User License")
        binding.userLicensesLimitTextView.text = entryInfo.label
        binding.userLicensesUsageTextView.text = entryInfo.summary

        binding.userLicensesProgressBar.max = entryInfo.max
        binding.userLicensesProgressBar.progress = entryInfo.progress
    }


    private fun loadDataAsync() {
        // Runs off the UI thread because counting entries queries the repository.
        executor.execute {
            loadEntryUsage()
        }
    }

    private fun loadEntryUsage() {
        val subscriptionUsage = subscription?.entryUsage()
        // Overwrites the used count on the plan's entry usage with the number of stored entry
        // nodes before the display values are built.
        subscriptionUsage?.setUsedCount(NodeRepository.countByType(NodeModelData.ENTRY).toLong())
        val entryInfo = UsageInfo(subscriptionUsage, "Entrie")

        // View updates are posted back to the UI thread, since this method runs on the executor.
        runOnUiThread {
            binding.entriesLimitTextView.text = entryInfo.label
            binding.entriesUsageTextView.text = entryInfo.summary

            binding.entriesProgressBar.max = entryInfo.max
            binding.entriesProgressBar.progress = entryInfo.progress
        }
    }

    private fun updateSubscriptionSection() {
        // With no plan this counts as not a Google subscriber, so the manage section is hidden.
        val isGoogleSubscriber = subscription?.let { SubscriptionUtils.info(it) }?.isGoogleSubscriber ?: false
        if (isGoogleSubscriber) {
            binding.manageSubscriptionLayout.visibility = View.VISIBLE
            binding.subscriptionTextView.text = "Manage Subscription"

            // Falls back to "--" when there is no billing date.
            val nextBillingDate =  subscription?.nextBillingDate()?.let {
                DateFormatter.formatDate(it)
            } ?: "--"

            binding.dateTextView.text = "Next billing date: $nextBillingDate"
        } else {
            binding.manageSubscriptionLayout.visibility = View.GONE

        }
    }

    private fun refreshUsageViews() {
        loadDataAsync()
        updateCustomFieldUsage()
        updateUserLicenseUsage()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlanAndBillingBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)

        setupToolbar()
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display.
        Analytics.trackScreen(TAG)
        setToolbarVisible(true)
    }

    companion object {
        private const val TAG = "PlanAndBillingActivity"
    }
}
