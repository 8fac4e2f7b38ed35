/*
 * Fills the report popup layout with a fixed title and a message built from the export result, and
 * hands the OK tap to the host. The host calls the setters before the view is created, since
 * onCreateView reads result and modal only once.
 */
package popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import reports.ReportResult

/** Tells the user where a started report export goes; OK closes the export flow. */
class PopupFragment : Fragment() {
    private var result: ReportResult? = null
    private var modal = false
    private var onClose: (() -> Unit)? = null

    fun setResult(result: ReportResult?) {
        this.result = result
    }

    /** A modal popup takes every touch on the screen behind it. */
    fun setModal(modal: Boolean) {
        this.modal = modal
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_popup, container, false)
        // A clickable root consumes taps so they do not reach the views behind it; when not modal,
        // taps pass through.
        view.isClickable = modal
        view.requireViewById<TextView>(R.id.popupTitleTextView).setText(R.string.report_sent_title)
        // With a result, the message names the format in upper case (e.g. csv shows as CSV) and
        // the destination; without one it is the failure text, while the title stays the sent
        // title.
        view.requireViewById<TextView>(R.id.popupMessageTextView).text = result?.let {
            getString(R.string.report_sent_message, it.format.uppercase(), it.email)
        } ?: getString(R.string.report_failed)
        view.requireViewById<TextView>(R.id.popupOkButton).setOnClickListener { onClose?.invoke() }
        return view
    }
}
