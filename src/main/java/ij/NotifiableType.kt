package ij

/** What an alert can be set on: the attribute an alert watches (objects.types.AlertAttribute). */
typealias NotifiableType = com.norretec.mythings.objects.types.AlertAttribute
