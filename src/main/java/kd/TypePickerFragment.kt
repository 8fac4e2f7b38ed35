/*
 * Shows the first export step as a title, a message and one tappable text row for each
 * ExportData.Type, in enum order. Tapping a row passes its type to the callback set with
 * setOnTypeSelected.
 */
package kd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import md.ExportData

/** The first step of an export: the kind of file. */
class TypePickerFragment : Fragment() {
    /**
     * The callback is read when a row is tapped, not when the view is built. It can therefore be
     * set before or after onCreateView, and taps do nothing while it is null.
     */
    private var onTypeSelected: ((ExportData.Type) -> Unit)? = null

    fun setOnTypeSelected(callback: (ExportData.Type) -> Unit) {
        onTypeSelected = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.export_step, container, false)
        view.requireViewById<TextView>(R.id.exportTitleTextView).setText(R.string.export_pick_type)
        view.requireViewById<TextView>(R.id.exportMessageTextView).setText(R.string.export_pick_type_message)
        val options = view.requireViewById<LinearLayout>(R.id.exportOptionsContainer)
        // A new type added to the enum gets its own row with no change here, and its label is the
        // type's title.
        ExportData.Type.values().forEach { type ->
            options.addView(TextView(view.context).apply {
                text = type.title
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, R.color.report_primary))
                // setPadding takes pixels, so the row's vertical spacing does not scale with
                // screen density.
                setPadding(0, 32, 0, 32)
                setOnClickListener { onTypeSelected?.invoke(type) }
            })
        }
        return view
    }
}
