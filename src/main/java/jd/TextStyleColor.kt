/*
 * A third name for applying a text spec and a colour to a TextView.
 */
package jd

import android.widget.TextView

fun TextView.setTextStyleColor(style: TextStyleSpec, color: Int) = style.applyTo(this, color)
