package com.norretec.mythings.objects.types

/** The unit an alert's threshold is given in: the item's unit of measure. */
class AlertUnit(val rawValue: String)
