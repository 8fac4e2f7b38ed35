/*
 * Wraps a plan name in a value compared by that name, with the known plans as shared instances. of
 * maps a name to one of them or to a new value.
 */
package subscription

import com.norretec.mythings.R
import jd.lookColor

/**
 * The plans the screens tell apart, read from the plan's name. Any other plan (an older
 * subscription, say) is its own value, equal to none of these.
 */
class SubscriptionInfo private constructor(val rawValue: String) {
    /** The plan's colour: grey for free, the app colour for Advanced, purple for Ultra. */
    val textColor: Int
        get() = lookColor(
            when (this) {
                // Matching uses equals, so any value built from "ultra" gets this colour. An
                // unknown plan gets the free colour, yet isFreeUser is false for it.
                advanced, itunesAdvanced -> R.color.primary_color
                ultra -> R.color.look_plan_ultra
                else -> R.color.look_plan_free
            }
        )

    fun isFreeUser() = this == free || this == consumerFree

    /**
     * Because equality rests on the name, two separate of("gold") results are equal.
     */
    override fun equals(other: Any?) = other is SubscriptionInfo && other.rawValue == rawValue

    override fun hashCode() = rawValue.hashCode()

    override fun toString() = rawValue

    companion object {
        val free = SubscriptionInfo("free")
        val consumerFree = SubscriptionInfo("consumer_free")
        val advanced = SubscriptionInfo("advanced")
        val itunesAdvanced = SubscriptionInfo("itunes_advanced")
        val ultra = SubscriptionInfo("ultra")

        /** "advanced.yearly" is Advanced, "ultra_monthly" Ultra; the plan's name decides. */
        fun of(plan: String): SubscriptionInfo =
            listOf(consumerFree, itunesAdvanced, free, advanced, ultra).firstOrNull { plan.startsWith(it.rawValue) }
                ?: SubscriptionInfo(plan)
    }
}
