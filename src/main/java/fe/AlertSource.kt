/*
 * Lists the upsell sources. Each fixes the plan offered and which popup parts show; none sets the
 * universal popup flag, so it stays false.
 */
package fe

import subscription.SubscriptionInfo

/** What led to an upsell: the limit or feature the user ran into, and the plan that lifts it. */
enum class AlertSource(
    val nameValue: String,
    val targetPlan: SubscriptionInfo,
    val shouldShowRemainingText: Boolean,
    val shouldShowLearnButton: Boolean,
    val shouldShowUniversalUpsellPopup: Boolean = false
) {
    QuantityAlert("Quantity Alert", SubscriptionInfo.advanced, false, true),
    Entries("Entries", SubscriptionInfo.advanced, true, false),
    UnitsOfMeasure("Units of Measure", SubscriptionInfo.advanced, false, true)
}
