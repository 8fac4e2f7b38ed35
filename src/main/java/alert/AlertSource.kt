package alert

/** What led to an upsell: fe.AlertSource. */
typealias AlertSource = fe.AlertSource
