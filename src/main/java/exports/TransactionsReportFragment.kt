/*
 * Runs the transactions export form; the caller sets the ledger query, toolbar visibility,
 * container and listener before showing it. On Export the address is checked, the query is copied
 * with email and format added, and it is posted through the request helper to the export route
 * under the current company's ledger entries. A reply gives the listener the format, address, job
 * id and count, and a failure shows its message in the form.
 */
package exports

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import gc.ApiRoutes
import helpers.Requests
import helpers.session
import org.json.JSONObject
import reports.ReportResult

/**
 * Exports the transactions report the screen shows (its ledger query) as a CSV or PDF file that the
 * backend mails to the given address.
 */
class TransactionsReportFragment : Fragment() {
    private var hasToolbar = false
    private var reportData = JSONObject()
    private var containerId = 0
    private var exportListener: ((ReportResult?) -> Unit)? = null

    fun setHasToolbar(hasToolbar: Boolean) {
        this.hasToolbar = hasToolbar
    }

    fun setReportData(data: JSONObject) {
        reportData = data
    }

    /** The container the screen shows the report (and its result popup) in. */
    fun setContainerId(id: Int) {
        containerId = id
    }

    fun setExportListener(listener: (ReportResult?) -> Unit) {
        exportListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.report_export, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // hasToolbar is read here, so it must be set before the view is created.
        view.requireViewById<View>(R.id.reportToolbar).visibility = if (hasToolbar) View.VISIBLE else View.GONE
        view.requireViewById<TextView>(R.id.reportCloseButton).setOnClickListener { close() }
        view.requireViewById<TextView>(R.id.reportSummaryTextView).text = getString(R.string.all_transactions_str)
        val email = view.requireViewById<EditText>(R.id.reportEmailEditText)
        email.setText(NorretecApplication.instance().preferenceUtils().emailId)
        view.requireViewById<Button>(R.id.reportExportButton).setOnClickListener { export(view, email.text.toString().trim()) }
    }

    /** Closes the export, and the popup of an export it started, from the screen's container. */
    private fun close() {
        val manager = parentFragmentManager
        // Removes this fragment and any popup fragment in containerId, each in its own
        // transaction.
        manager.fragments.filter { it === this || (it is popups.PopupFragment && it.id == containerId) }
            .forEach { manager.beginTransaction().remove(it).commit() }
    }

    private fun export(view: View, email: String) {
        val error = view.requireViewById<TextView>(R.id.reportErrorTextView)
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error.setText(R.string.report_email_invalid)
            error.visibility = View.VISIBLE
            return
        }
        error.visibility = View.GONE
        val format = if (view.requireViewById<RadioButton>(R.id.pdfRadioButton).isChecked) "pdf" else "csv"
        // Copied through its text, so adding email and format leaves reportData unchanged for a
        // later export.
        val params = JSONObject(reportData.toString()).put("email", email).put("format", format)
        val progress = view.requireViewById<ProgressBar>(R.id.reportProgressBar)
        progress.visibility = View.VISIBLE
        Requests.request(method = Request.Method.POST, path = ApiRoutes.LedgerEntries.path(session().currentCompany()) + "/export",
            params = params) { _, response, failure ->
            if (!isAdded) return@request
            progress.visibility = View.GONE
            if (response != null) {
                // A missing job_id or count becomes an empty string or 0.
                exportListener?.invoke(ReportResult(format, email, response.optString("job_id"), response.optInt("count")))
            } else {
                error.text = failure?.message() ?: getString(R.string.report_failed)
                error.visibility = View.VISIBLE
            }
        }
    }
}
