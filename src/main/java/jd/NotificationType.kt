/*
 * Colours a notice container by type and puts the message in the container's first TextView child.
 */
package jd

import android.view.ViewGroup
import android.widget.TextView
import com.norretec.mythings.R

/** A short notice shown in a floating label container: its first text view takes the message, in the type's colour. */
enum class NotificationType(private val colorRes: Int) {
    SUCCESS(R.color.startup_success);

    companion object {
        fun show(container: ViewGroup, type: NotificationType, message: String) {
            // Only direct children are searched. With no TextView among them, only the background
            // changes.
            container.setBackgroundResource(type.colorRes)
            (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextView>()
                .firstOrNull()?.text = message
        }
    }
}
