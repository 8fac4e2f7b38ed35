/*
 * Applies a style spec and a colour to a TextView.
 */
package styling

import android.widget.TextView
import jd.TextStyleSpec

fun TextView.applyTextStyle(style: TextStyleSpec, color: Int) = style.applyTo(this, color)
