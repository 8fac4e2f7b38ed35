/*
 * Runs in two phases: the view is built and prefilled from the ExportData given through setExport,
 * then ExportSession loads the folders and the options appear only once there is at least one. The
 * action button checks the address, writes the choices back into that same ExportData and passes
 * it to the onSelected callback, so the next step sees them.
 */
package nd

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import md.ExportData
import md.ExportSession

/** The options of a PDF export: its layout, the address and whether folders go with what is in them. */
class DefaultExportFragment : Fragment() {
    private var export: ExportData? = null
    private var onSelected: ((ExportData?) -> Unit)? = null

    fun setExport(export: ExportData) {
        this.export = export
    }

    fun setOnSelected(callback: (ExportData?) -> Unit) {
        onSelected = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.export_step, container, false)
        // With no ExportData set, the bare layout comes back with nothing wired.
        val export = export ?: return view
        val message = view.requireViewById<TextView>(R.id.exportMessageTextView)
        val email = view.requireViewById<EditText>(R.id.exportEmailEditText)
        val subfolders = view.requireViewById<CheckBox>(R.id.exportSubfoldersCheckBox)
        val error = view.requireViewById<TextView>(R.id.exportErrorTextView)
        val button = view.requireViewById<Button>(R.id.exportActionButton)
        val progress = view.requireViewById<View>(R.id.exportProgressBar)
        // The layout choice is made in code, list first and album second, and stays hidden with
        // the other options until folders arrive.
        val layouts = RadioGroup(view.context)
        val album = RadioButton(view.context).apply { id = View.generateViewId(); setText(R.string.export_pdf_album) }
        val list = RadioButton(view.context).apply { id = View.generateViewId(); setText(R.string.export_pdf_list) }
        layouts.addView(list)
        layouts.addView(album)
        layouts.check(if (export.settings.pdfAlbum) album.id else list.id)
        view.requireViewById<LinearLayout>(R.id.exportOptionsContainer).addView(layouts)
        layouts.visibility = View.GONE
        view.requireViewById<TextView>(R.id.exportTitleTextView).setText(R.string.export_pdf_title)
        email.setText(export.settings.email)
        subfolders.isChecked = export.settings.includeSubfolders
        button.setText(R.string.export_next)
        progress.visibility = View.VISIBLE
        ExportSession.loadFolders { folders ->
            if (!isAdded) return@loadFolders
            progress.visibility = View.GONE
            // Stored even when empty; the preview step counts these.
            export.nodes = folders
            // With no folders the options stay hidden, so there is no way forward from here.
            if (folders.isEmpty()) {
                message.setText(R.string.export_nothing)
                return@loadFolders
            }
            // E.g. folders A and B give the count 2 and the list "A, B".
            message.text = getString(R.string.export_folders, folders.size, folders.joinToString(", ") { it.name })
            listOf(layouts, email, subfolders, button).forEach { it.visibility = View.VISIBLE }
        }
        button.setOnClickListener {
            val address = email.text.toString().trim()
            // On a mismatch only the error shows; the settings stay as they were.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                error.setText(R.string.report_email_invalid)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            export.settings.email = address
            export.settings.includeSubfolders = subfolders.isChecked
            export.settings.pdfAlbum = album.isChecked
            onSelected?.invoke(export)
        }
        return view
    }
}
