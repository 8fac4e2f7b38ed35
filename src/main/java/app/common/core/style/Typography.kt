package app.common.core.style

import android.graphics.Typeface

/** A text size and face. */
class Typography(val sizeSp: Float, val typeface: Typeface) {
    companion object {
        fun fontFor(key: TextStyleKey): Typography = when (key) {
            TextStyleKey.CallOut -> Typography(16f, Typeface.DEFAULT_BOLD)
        }
    }
}
