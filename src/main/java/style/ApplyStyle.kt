/*
 * Applies a text style spec and a colour to a TextView.
 */
package style

import android.widget.TextView
import jd.TextStyleSpec

fun TextView.applyStyle(spec: TextStyleSpec, color: Int) = spec.applyTo(this, color)
