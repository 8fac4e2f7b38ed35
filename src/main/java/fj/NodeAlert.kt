package fj

/** A node's alert: the alert the settings screen builds (objects.models.Alert). */
typealias NodeAlert = com.norretec.mythings.objects.models.Alert
