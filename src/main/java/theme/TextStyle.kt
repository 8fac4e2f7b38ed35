package theme

/** The app's one scale of text sizes and weights. */
typealias TextStyle = jd.TextStyle
