package subscription

/** A plan as the session names it: "free", or the subscription's plan id. */
typealias SubscriptionPlan = String
