/*
 * Binds one row per feature. Each row shows what the target plan offers, in that plan's text
 * color, and below it what the current plan offers through plan_you_have. Both values come from
 * offer.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.marketing.UpsellViewActivity.Feature
import com.norretec.mythings.features.marketing.UpsellViewActivity.Plan

/** The upsell's feature list: what the target plan gives beside what the user's plan gives. */
class FeatureAdapter(private val features: List<Feature>, private val currentPlan: Plan, private val plan: Plan) :
    RecyclerView.Adapter<FeatureAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! means a layout missing any of these ids fails as soon as the holder is created.
         */
        val name: TextView = view.findViewById<TextView>(R.id.planFeatureName)!!
        val value: TextView = view.findViewById<TextView>(R.id.planFeatureValue)!!
        val current: TextView = view.findViewById<TextView>(R.id.planFeatureCurrent)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.plan_feature_row, parent, false))

    override fun getItemCount() = features.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val feature = features[position]
        row.name.text = feature.rawValue
        row.value.text = offer(feature, plan)
        row.value.setTextColor(plan.getTextColor())
        row.current.text = row.itemView.context.getString(R.string.plan_you_have, offer(feature, currentPlan))
    }

    /**
     * An available feature shows its limit, or a check mark when it has no limit; an unavailable
     * feature shows an em dash.
     */
    private fun offer(feature: Feature, plan: Plan) =
        if (feature.isAvailable(plan)) feature.limit(plan) ?: "\u2713" else "\u2014"
}
