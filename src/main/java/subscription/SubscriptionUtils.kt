/*
 * Two names for one lookup; both return SubscriptionInfo.of(plan).
 */
package subscription

object SubscriptionUtils {
    fun toSubscriptionInfo(plan: SubscriptionPlan) = SubscriptionInfo.of(plan)

    fun getPlan(plan: SubscriptionPlan) = SubscriptionInfo.of(plan)
}
