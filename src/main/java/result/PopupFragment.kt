/*
 * Shows a fixed title, a message built from an ExportResult, and an OK button that calls back to
 * the owner. The owner sets the result and the close action through the setters before the view is
 * created, because onCreateView reads both. They are plain fields, not kept in the fragment's
 * arguments.
 */
package result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import report.ExportResult

/** Tells where a started inventory export goes; OK closes the export. */
class PopupFragment : Fragment() {
    private var result: ExportResult? = null
    private var onClose: (() -> Unit)? = null

    fun setExportResult(result: ExportResult?) {
        this.result = result
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_popup, container, false)
        // Clickable, so taps land on the popup and don't pass through to the views beneath it.
        view.isClickable = true
        view.requireViewById<TextView>(R.id.popupTitleTextView).setText(R.string.report_sent_title)
        // With a null result the message is left empty. A summary without a format puts an empty
        // string in the format slot; otherwise the format is shown upper-cased, e.g. csv as CSV.
        view.requireViewById<TextView>(R.id.popupMessageTextView).text = result?.let {
            getString(R.string.report_sent_message, it.summary?.format?.uppercase() ?: "", it.email)
        }
        // A tap does nothing when no close action was set.
        view.requireViewById<TextView>(R.id.popupOkButton).setOnClickListener { onClose?.invoke() }
        return view
    }
}
