package aj

/** The plans the plan screen tells apart: subscription.SubscriptionInfo. */
typealias SubscriptionInfo = subscription.SubscriptionInfo
