/*
 * Runs the CSV export step. It loads the cloud folders through ExportSession, lists them, asks for
 * an email and whether to include subfolders, and then asks the backend to mail the CSV. The email
 * field, checkbox and button are made visible only once the folders load and at least one folder
 * exists. A successful request passes an ExportSelection with a confirmation message to the
 * callback. A failure shows its message and re-enables the button so the user can try again.
 */
package ld

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import io.reactivex.observers.DisposableMaybeObserver
import md.ExportData
import md.ExportSelection
import md.ExportSession
import okhttp3.ResponseBody

/** A CSV export of the folders in the cloud, mailed by the backend; the selection follows once it is asked for. */
class CsvOptionsFragment : Fragment() {
    private var export: ExportData? = null
    private var onSelected: ((ExportSelection?) -> Unit)? = null

    fun setExport(export: ExportData) {
        this.export = export
    }

    fun setOnSelected(callback: (ExportSelection?) -> Unit) {
        onSelected = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.export_step, container, false)
        // Without setExport being called first, the layout is returned as it is, with no loading
        // and no click handling.
        val export = export ?: return view
        val message = view.requireViewById<TextView>(R.id.exportMessageTextView)
        val email = view.requireViewById<EditText>(R.id.exportEmailEditText)
        val subfolders = view.requireViewById<CheckBox>(R.id.exportSubfoldersCheckBox)
        val error = view.requireViewById<TextView>(R.id.exportErrorTextView)
        val button = view.requireViewById<Button>(R.id.exportActionButton)
        val progress = view.requireViewById<View>(R.id.exportProgressBar)
        view.requireViewById<TextView>(R.id.exportTitleTextView).setText(R.string.export_csv_title)
        email.setText(export.settings.email)
        subfolders.isChecked = export.settings.includeSubfolders
        button.setText(R.string.export_start)
        progress.visibility = View.VISIBLE
        ExportSession.loadFolders { folders ->
            if (!isAdded) return@loadFolders
            progress.visibility = View.GONE
            // The loaded folders are stored on the export so that the confirmation can count them.
            export.nodes = folders
            // With no folders, only the message changes, and the inputs are never made visible.
            if (folders.isEmpty()) {
                message.setText(R.string.export_nothing)
                return@loadFolders
            }
            message.text = getString(R.string.export_folders, folders.size, folders.joinToString(", ") { it.name })
            // The inputs become visible only here, after at least one folder has loaded.
            listOf(email, subfolders, button).forEach { it.visibility = View.VISIBLE }
        }
        button.setOnClickListener {
            val address = email.text.toString().trim()
            // An invalid address shows the error and sends nothing.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                error.setText(R.string.report_email_invalid)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            error.visibility = View.GONE
            // The settings are written before the request starts, so the export carries the email
            // and subfolder choice that were just entered.
            export.settings.email = address
            export.settings.includeSubfolders = subfolders.isChecked
            // The button stays disabled until done runs, which prevents a second export from
            // starting.
            button.isEnabled = false
            progress.visibility = View.VISIBLE
            ExportSession.exporter(export).startExportToCsv(address, object : DisposableMaybeObserver<ResponseBody>() {
                // Both onSuccess and onComplete count as a sent export, so an empty response still
                // reaches the confirmation.
                override fun onSuccess(body: ResponseBody) = done(null)
                override fun onComplete() = done(null)
                override fun onError(e: Throwable) = done(e.message ?: getString(R.string.report_failed))

                // All three outcomes go through this method, which drops the result when the
                // fragment has already been detached.
                private fun done(failure: String?) {
                    if (!isAdded) return
                    progress.visibility = View.GONE
                    button.isEnabled = true
                    if (failure == null) {
                        // The confirmation text includes the number of folders and the address,
                        // for example 3 folders sent to the entered email.
                        onSelected?.invoke(ExportSelection(export, getString(R.string.export_csv_sent, export.nodes.size, address)))
                    } else {
                        error.text = failure
                        error.visibility = View.VISIBLE
                    }
                }
            })
        }
        return view
    }
}
