/*
 * Holds the plan and billing screen's views: a toolbar holder, a plan image and current plan
 * labels, and three usage blocks for entries, custom fields and user licenses. Each block has a
 * title, a ProgressBar, a usage text and a limit text. A manage-subscription layout with
 * subscription and date texts follows. inflate creates R.layout.plan_and_billing and bind resolves
 * all nineteen children once, so screen code fills each block without repeated lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/plan_and_billing.xml. */
class PlanAndBillingBinding private constructor(
    val root: LinearLayout,
    val toolbarContainer: FrameLayout,
    val planImageView: ImageView,
    val currentPlanTextView: TextView,
    val currentPlanNameTextView: TextView,
    val entriesTitleTextView: TextView,
    val entriesProgressBar: ProgressBar,
    val entriesUsageTextView: TextView,
    val entriesLimitTextView: TextView,
    val customFieldsTitleTextView: TextView,
    val customFieldsProgressBar: ProgressBar,
    val customFieldsUsageTextView: TextView,
    val customFieldsLimitTextView: TextView,
    val userLicensesTitleTextView: TextView,
    val userLicensesProgressBar: ProgressBar,
    val userLicensesUsageTextView: TextView,
    val userLicensesLimitTextView: TextView,
    val manageSubscriptionLayout: LinearLayout,
    val subscriptionTextView: TextView,
    val dateTextView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): PlanAndBillingBinding {
            // attachToRoot stays false so the parent only supplies layout params; attaching, when
            // requested, happens on the next line.
            val view = inflater.inflate(R.layout.plan_and_billing, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments must follow the constructor order exactly. Most fields are TextView, so
         * swapping two lines here would still compile and bind, for example, the entries usage
         * text into the entries limit slot.
         */
        @JvmStatic
        fun bind(view: View): PlanAndBillingBinding = PlanAndBillingBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.planImageView),
            view.requireViewById(R.id.currentPlanTextView),
            view.requireViewById(R.id.currentPlanNameTextView),
            view.requireViewById(R.id.entriesTitleTextView),
            view.requireViewById(R.id.entriesProgressBar),
            view.requireViewById(R.id.entriesUsageTextView),
            view.requireViewById(R.id.entriesLimitTextView),
            view.requireViewById(R.id.customFieldsTitleTextView),
            view.requireViewById(R.id.customFieldsProgressBar),
            view.requireViewById(R.id.customFieldsUsageTextView),
            view.requireViewById(R.id.customFieldsLimitTextView),
            view.requireViewById(R.id.userLicensesTitleTextView),
            view.requireViewById(R.id.userLicensesProgressBar),
            view.requireViewById(R.id.userLicensesUsageTextView),
            view.requireViewById(R.id.userLicensesLimitTextView),
            view.requireViewById(R.id.manageSubscriptionLayout),
            view.requireViewById(R.id.subscriptionTextView),
            view.requireViewById(R.id.dateTextView)
        )
    }
}
