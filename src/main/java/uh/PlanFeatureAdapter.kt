/*
 * Shows one row per PlanFeature: its value under the selected plan, in that plan's text colour,
 * and the current plan's value inside a formatted string. The feature array and both plans are
 * fixed at construction, so comparing other plans needs a new adapter.
 */
package uh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import subscription.SubscriptionInfo
import vh.PlanFeature

/** The plan comparison: each feature with what the selected plan gives and what the user has now. */
class PlanFeatureAdapter(
    context: Context,
    private val features: Array<PlanFeature>,
    private val currentPlan: SubscriptionInfo,
    private val selectedPlan: SubscriptionInfo
) : RecyclerView.Adapter<PlanFeatureAdapter.Row>() {
    private val inflater = LayoutInflater.from(context)

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        // The !! makes holder creation fail if the row layout lacks any of these ids.
        val name: TextView = view.findViewById<TextView>(R.id.planFeatureName)!!
        val value: TextView = view.findViewById<TextView>(R.id.planFeatureValue)!!
        val current: TextView = view.findViewById<TextView>(R.id.planFeatureCurrent)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(inflater.inflate(R.layout.plan_feature_row, parent, false))

    override fun getItemCount() = features.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val feature = features[position]
        row.name.text = feature.title
        // A feature with no value for the plan shows an em dash.
        row.value.text = feature.valueFor(selectedPlan) ?: "\u2014"
        row.value.setTextColor(selectedPlan.textColor)
        // The current plan's value, or the dash, fills the plan_you_have format argument.
        row.current.text = row.itemView.context.getString(R.string.plan_you_have, feature.valueFor(currentPlan) ?: "\u2014")
    }
}
