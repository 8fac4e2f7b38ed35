/*
 * Shows the export-started popup from the report popup layout, with the message of the export
 * selection. It also registers itself with PopupController every time its view is built.
 */
package pd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import md.ExportSelection
import xj.PopupController

/** Tells the user where a started export goes; OK (or Back) ends the export flow. */
class PopupFragment : Fragment() {
    private var detail: ExportSelection? = null

    /**
     * Must be called before the view is created; the message is read only in onCreateView.
     */
    fun setDetail(detail: ExportSelection?) {
        this.detail = detail
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_popup, container, false)
        // Making the view clickable keeps taps on the popup from falling through to the screen
        // under it.
        view.isClickable = true
        view.requireViewById<TextView>(R.id.popupTitleTextView).setText(R.string.export_started)
        // Without a detail the message is empty.
        view.requireViewById<TextView>(R.id.popupMessageTextView).text = detail?.message
        view.requireViewById<TextView>(R.id.popupOkButton).setOnClickListener { activity?.onBackPressed() }
        PopupController.showing(this)
        return view
    }
}
