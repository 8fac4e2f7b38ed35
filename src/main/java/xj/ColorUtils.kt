/*
 * Applies a colour resource, and optionally bold, to a text view.
 */
package xj

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Colours text views from colour resources. */
object ColorUtils {
    fun colorText(context: Context, view: TextView?, colorRes: Int, bold: Boolean) {
        // A null view is ignored.
        view ?: return
        view.setTextColor(ContextCompat.getColor(context, colorRes))
        // Keeps the current typeface and adds the bold style.
        if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
    }
}
