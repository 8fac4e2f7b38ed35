package style

/** A text size with its weight: jd.TextStyleSpec. */
typealias TextStyleSpec = jd.TextStyleSpec
