/*
 * Answers plan questions from the exact type and platform strings of a SubscriptionPlan.
 */
package billing

/** What kind of plan a company has and where it is billed. */
object SubscriptionUtils {
    /**
     * Each property reads the plan on access, and comparisons are exact and case-sensitive, so a
     * type of "Ultra" matches none of them.
     */
    class Info(private val plan: SubscriptionPlan) {
        /**
         * The plan's name with " Plan" appended, e.g. "Free Plan".
         */
        val namePlanType: String
            get() = "${plan.name} Plan"
        val isUltraUser: Boolean
            get() = plan.type == "ultra"
        val isAdvancedUser: Boolean
            get() = plan.type == "advanced"
        /** Advanced bought through the App Store. */
        val isITunesAdvanceUser: Boolean
            get() = plan.type == "advanced" && plan.platform == "apple"
        val isFreeUser: Boolean
            get() = plan.type == "free"
        val isEnterpriseUser: Boolean
            get() = plan.type == "enterprise"
        /** Billed through Google Play, where the subscription is managed. */
        val isGoogleSubscriber: Boolean
            get() = plan.platform == "google"
    }

    fun info(plan: SubscriptionPlan): Info = Info(plan)
}
