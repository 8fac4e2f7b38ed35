/*
 * Shows a preview screen for the single attachment held in AttachmentStore: an icon chosen from
 * the file's extension, a title, and an action button that either passes an already resolved local
 * path to a stored callback or starts a background download. onCreate reads the attachment and
 * callback from the store before wiring listeners and binding file info, since both depend on
 * them. Download work runs on ActivityUtils.executor, and progress, completion and failure are
 * posted back to the UI thread through weak references so the pending work never holds the
 * activity strongly. Going back calls cancel on the attachment and clears the store.
 */
package com.norretec.mythings.features.tabs.item.activity.preview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.Toolbar
import bj.formatName
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import fj.Attachment
import id.ActivityAttachmentPreviewBinding
import ij.AttachmentPathResolver
import java.io.File
import java.lang.ref.WeakReference
import jd.ThemeColors
import jd.ViewStyler
import jj.cancel
import jj.load
import qd.lowercased
import sc.DialogButton
import sc.DialogHelper
import vf.AttachmentStore
import vi.Analytics
import zi.ActivityUtils

class AttachmentPreviewActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it, so every view getter below yields null before then.
     */
    private var binding: ActivityAttachmentPreviewBinding? = null
    private var attachment: Attachment? = null
    /**
     * Receives the attachment's fileName and a local file path; it is invoked both when a resolved
     * path already exists and after a download succeeds.
     */
    private var downloadCallback: ((name: String?, filePath: String) -> Unit)? = null

    private val previewImage: ImageView?
        get() = binding?.previewImage

    private val toolbar: Toolbar?
        get() = binding?.toolbar

    private val titleView: TextView?
        get() = binding?.titleView

    private val progressBarView: ProgressBar?
        get() = binding?.progressBar

    private val layoutView: LinearLayout?
        get() = binding?.layoutContainer

    private val progressTextView: TextView?
        get() = binding?.progressText

    private val actionButtonView: Button?
        get() = binding?.actionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentPreviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Must run first: bindFileInfo and the button's click handler both read attachment and
        // downloadCallback.
        loadAttachment()
        setupListeners()
        bindFileInfo()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("AttachmentPreviewActivity")
    }

    private fun setupListeners() {
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        actionButtonView?.setOnClickListener { startDownload() }
    }

    private fun bindFileInfo() {
        // The title joins fileName with the extension derived from filePath, e.g. "report" and
        // "pdf" give "report.pdf"; with no attachment or no fileName the title is left as
        // inflated.
        val fileName = attachment?.fileName?.let {
            val ext = attachment?.filePath?.formatName()
            "$it.$ext"
        }
        if (fileName != null) {
            titleView?.text = fileName
        }

        val existingFile = attachment?.let { AttachmentPathResolver.resolve(it) }
        // Prefers the extension of the resolved local file and falls back to the one formatted
        // from the attachment's filePath.
        val name = existingFile?.let { File(existingFile).extension } ?: attachment?.filePath?.formatName()
        showIcon(name)
        // The progress area stays hidden until startDownload needs it.
        layoutView?.visibility = View.GONE
    }

    private fun loadAttachment() {
        attachment = AttachmentStore.currentAttachment()
        downloadCallback = AttachmentStore.currentCallback()
    }

    private fun showDownloadError() {
        actionButtonView?.visibility = View.VISIBLE
        DialogHelper.show(this,
                "Downloading Failed", "Unable to download file. Please try again later.",
                DialogButton.OK.create())
    }

    private fun showIcon(name: String?) {
        // Matching is on the lower-cased name so "JPG" picks the image icon; a null or unlisted
        // extension gets the generic document icon.
        val id = when (name?.lowercased()) {
            "avi", "mp4", "3gpp", "mpeg", "mpeg2" -> R.drawable.movie_black_48dp
            "aac", "amr", "mp3", "ogg", "wav", "midi" -> R.drawable.audiotrack_black_48dp
            "bmp", "jpg", "jpeg", "png", "raw", "tiff" -> R.drawable.filter_hdr_black_48dp
            "gif" -> R.drawable.gif_black_48dp
            "db", "rar", "zip", "gzip" -> R.drawable.archive_folde
            "pdf" -> R.drawable.icons8_pdf_48
            else -> R.drawable.icons8_document_48
        }
        previewImage?.setImageResource(id)
    }

    private fun startDownload() {
        // A resolved path means the file is already available, so it goes straight to the callback
        // without downloading.
        val filePath = attachment?.let { AttachmentPathResolver.resolve(it) }
        if (filePath != null) {
            actionButtonView?.visibility = View.VISIBLE
            downloadCallback?.invoke(attachment?.fileName, filePath)
        } else {
            // INVISIBLE hides the button while keeping its layout space; the bar is tinted and
            // reset to 0 before the progress area is shown.
            actionButtonView?.visibility = View.INVISIBLE
            progressBarView?.progressDrawable
                    ?.let { ViewStyler.tint(it, ThemeColors.progressColor()) }
            progressBarView?.progress = 0
            layoutView?.visibility = View.VISIBLE

            // Only a weak reference enters the executor task, so a queued download does not keep a
            // closed activity in memory.
            val weakSelf = WeakReference(this)
            ActivityUtils.executor.execute {
                downloadInBackground(weakSelf)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        attachment?.cancel()
        // Clearing the store keeps a later preview from picking up this attachment and callback.
        AttachmentStore.clear()
        finish()
    }

    companion object {

        // The download callbacks only hold weak references to the activity.
        @WorkerThread
        private fun downloadInBackground(weakSelf: WeakReference<AttachmentPreviewActivity>) {
            // If the activity was already collected when the task runs, no load is started.
            val activity = weakSelf.get() ?: return
            val weakActivity = WeakReference(activity)

            // Each callback re-checks the weak reference on the worker side and wraps it again for
            // the hop to the UI thread, where the update method checks it once more.
            activity.attachment?.load(onProgress = { progress ->
                val delegateActivity = weakActivity.get() ?: return@load
                val weakDelegateActivity = WeakReference(delegateActivity)
                delegateActivity.runOnUiThread { updateProgress(weakDelegateActivity, progress) }
            }, onDownloaded = { file ->
                val delegateActivity = weakActivity.get() ?: return@load
                val weakDelegateActivity = WeakReference(delegateActivity)
                delegateActivity.runOnUiThread { updateDownloaded(weakDelegateActivity, file) }
            }, onFailure = {
                val delegateActivity = weakActivity.get() ?: return@load
                val weakDelegateActivity = WeakReference(delegateActivity)
                delegateActivity.runOnUiThread { updateError(weakDelegateActivity) }
            })
        }

        private fun updateProgress(weakSelf: WeakReference<AttachmentPreviewActivity>, progress: Int) {
            val activity = weakSelf.get() ?: return
            activity.progressBarView?.progress = progress
            activity.progressTextView?.text = "${progress * 100} %"

        }

        private fun updateDownloaded(weakSelf: WeakReference<AttachmentPreviewActivity>, filePath: String?) {
            val activity = weakSelf.get() ?: return
            activity.layoutView?.visibility = View.GONE
            // A null path from onDownloaded is handled like a failure and shows the error dialog.
            if (filePath != null) {
                activity.downloadCallback?.invoke(activity.attachment?.fileName, filePath)
                // The button reappears so the user can open the file again.
                activity.actionButtonView?.visibility = View.VISIBLE
            } else {
                activity.showDownloadError()
            }
        }

        private fun updateError(weakSelf: WeakReference<AttachmentPreviewActivity>) {
            val activity = weakSelf.get() ?: return
            // Hides the progress area before showDownloadError makes the button visible again and
            // shows the dialog.
            activity.layoutView?.visibility = View.GONE
            activity.showDownloadError()
        }
    }
}
