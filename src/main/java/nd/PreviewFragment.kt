/*
 * The view summarises the ExportData set through setExport. The button starts the export through
 * ExportSession, whose responses reach an anonymous subscriber. The subscriber keeps only the last
 * response and, on completion, turns that job's result into a URL or a failure, which show puts on
 * screen.
 */
package nd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norretec.mythings.R
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse
import com.norretec.mythings.network.response.qrcode.JobResult
import io.reactivex.subscribers.DisposableSubscriber
import md.ExportData
import md.ExportSession

/** What a PDF export will hold; Export asks the backend for it and shows the file once it is made. */
class PreviewFragment : Fragment() {
    private var export: ExportData? = null

    fun setExport(export: ExportData?) {
        this.export = export
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.export_step, container, false)
        // With no ExportData set, the bare layout comes back unwired.
        val export = export ?: return view
        val message = view.requireViewById<TextView>(R.id.exportMessageTextView)
        val error = view.requireViewById<TextView>(R.id.exportErrorTextView)
        val button = view.requireViewById<Button>(R.id.exportActionButton)
        val progress = view.requireViewById<View>(R.id.exportProgressBar)
        view.requireViewById<TextView>(R.id.exportTitleTextView).setText(R.string.export_pdf_title)
        val layout = getString(if (export.settings.pdfAlbum) R.string.export_pdf_album else R.string.export_pdf_list)
        // Filled in order with the layout name, the number of folders from the previous step and
        // the address.
        message.text = getString(R.string.export_preview_message, layout, export.nodes.size, export.settings.email)
        button.setText(R.string.export_start)
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // Disabled so a running export can't be started twice; only a failure enables it
            // again.
            button.isEnabled = false
            progress.visibility = View.VISIBLE
            ExportSession.exporter(export).startExportToPdf(export.settings.email, object : DisposableSubscriber<GetJobIdResponse>() {
                private var last: GetJobIdResponse? = null
                override fun onNext(response: GetJobIdResponse) {
                    last = response
                }

                override fun onError(e: Throwable) = show(null, e.message)

                override fun onComplete() {
                    val job = last?.job
                    // A URL comes only from a job with status "success" and a result whose JSON
                    // holds url. No response, another status or a missing url all give null.
                    val url = job?.result?.takeIf { job.status == "success" }?.let { Gson().fromJson(it, JobResult::class.java)?.url }
                    // A null URL without a stream error shows the generic failure text.
                    show(url, if (url == null) getString(R.string.report_failed) else null)
                }

                private fun show(url: String?, failure: String?) {
                    // The answer may come after the fragment has left; then nothing is touched.
                    if (!isAdded) return
                    progress.visibility = View.GONE
                    if (url != null) {
                        // On success the button is removed, so the export can't be repeated from
                        // this view.
                        button.visibility = View.GONE
                        message.text = getString(R.string.export_pdf_ready, url)
                    } else {
                        button.isEnabled = true
                        error.text = failure
                        error.visibility = View.VISIBLE
                    }
                }
            })
        }
        return view
    }
}
