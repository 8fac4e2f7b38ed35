/*
 * Runs the inventory export form. The caller passes the nodes and a completion callback before the
 * view is built; the form checks the email address, then hands the nodes' cloud ids to an
 * ExportOutputViewModel built here. CSV finishes with one Maybe response, while PDF streams job
 * status responses and succeeds only when the last one reports success with a result that parses
 * to a URL. Either path calls done with null for success or an error message, and the view
 * restores its button and progress bar before calling onExportComplete.
 */
package export

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.export.viewmodel.ExportOutputViewModel
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse
import com.norretec.mythings.network.response.qrcode.JobResult
import com.norretec.mythings.respository.remote.DropboxRepository
import com.norretec.mythings.respository.remote.ExportRepository
import com.norretec.mythings.respository.remote.JobIdPoolingRepository
import data.NodeModelData
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.subscribers.DisposableSubscriber
import okhttp3.ResponseBody
import report.ExportResult

/** Exports the items the inventory summary shows, as a CSV or PDF file mailed by the backend (the older exporter). */
class InventoryExportFragment : Fragment() {
    private var nodes: List<NodeModelData> = emptyList()
    private var containerId = 0
    private var onExportComplete: ((ExportResult?) -> Unit)? = null

    fun setNodes(nodes: List<NodeModelData>) {
        this.nodes = nodes
    }

    /** The container the summary shows the export (and its result popup) in. */
    fun setContainerId(id: Int) {
        containerId = id
    }

    fun setOnExportComplete(callback: (ExportResult?) -> Unit) {
        onExportComplete = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_export, container, false)
        val email = view.requireViewById<EditText>(R.id.reportEmailEditText)
        val error = view.requireViewById<TextView>(R.id.reportErrorTextView)
        val progress = view.requireViewById<View>(R.id.reportProgressBar)
        view.requireViewById<TextView>(R.id.reportTitleTextView).setText(R.string.inventory_summary)
        // Read when the view is created, so setNodes must come before the fragment is shown.
        view.requireViewById<TextView>(R.id.reportSummaryTextView).text = getString(R.string.inventory_export_items, nodes.size)
        view.requireViewById<View>(R.id.reportCloseButton).setOnClickListener { activity?.onBackPressed() }
        // Prefilled with the saved account address; the user may change it.
        email.setText(NorretecApplication.instance().preferenceUtils().emailId)
        val button = view.requireViewById<Button>(R.id.reportExportButton)
        button.setOnClickListener {
            val address = email.text.toString().trim()
            // An invalid address stops here with a message, and nothing is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                error.setText(R.string.report_email_invalid)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            error.visibility = View.GONE
            // Disabled until the export ends, so a second tap cannot start a parallel export.
            button.isEnabled = false
            progress.visibility = View.VISIBLE
            val pdf = view.requireViewById<RadioButton>(R.id.pdfRadioButton).isChecked
            export(address, pdf) { failure ->
                if (!isAdded) return@export
                progress.visibility = View.GONE
                button.isEnabled = true
                if (failure == null) {
                    // The count is every node passed in, including any without a cloud id.
                    onExportComplete?.invoke(ExportResult(address, ExportResult.Summary(if (pdf) "pdf" else "csv", nodes.size)))
                } else {
                    error.text = failure
                    error.visibility = View.VISIBLE
                }
            }
        }
        return view
    }

    private fun export(email: String, pdf: Boolean, done: (String?) -> Unit) {
        val app = NorretecApplication.instance()
        val api = app.norretecApi()
        val exporter = ExportOutputViewModel(ExportRepository(api), app.preferenceUtils(), DropboxRepository(api), JobIdPoolingRepository(api))
        // Nodes without a remote id are left out of the request.
        exporter.setNodeCloudIds(nodes.mapNotNull { it.remoteId?.toString() })
        // These three settings are fixed for this screen; the user chooses only the address and
        // the format.
        exporter.setIncludeSubFolders(false)
        exporter.setEmailCheck(true)
        exporter.setPdfAlbumType(false)
        if (!pdf) {
            exporter.startExportToCsv(email, object : DisposableMaybeObserver<ResponseBody>() {
                override fun onSuccess(body: ResponseBody) = done(null)
                // An empty Maybe completes without a body, and that also counts as success.
                override fun onComplete() = done(null)
                // getString needs an attached fragment, so after detach the error is dropped.
                override fun onError(e: Throwable) = if (isAdded) done(e.message ?: getString(R.string.report_failed)) else Unit
            })
            return
        }
        exporter.startExportToPdf(email, object : DisposableSubscriber<GetJobIdResponse>() {
            // Only the last status counts; earlier ones are overwritten as they arrive.
            private var last: GetJobIdResponse? = null
            override fun onNext(response: GetJobIdResponse) {
                last = response
            }

            override fun onError(e: Throwable) = if (isAdded) done(e.message ?: getString(R.string.report_failed)) else Unit

            override fun onComplete() {
                if (!isAdded) return
                val job = last?.job
                // Success needs all of these: a last response, a job status of success, a result
                // string, and a url in the JSON it parses to. Any missing piece reports failure.
                val url = job?.result?.takeIf { job.status == "success" }?.let { Gson().fromJson(it, JobResult::class.java)?.url }
                done(if (url == null) getString(R.string.report_failed) else null)
            }
        })
    }
}
