/*
 * Error steps of the merge flow. Both show the error and a Contact support link that opens the
 * contact screen with the title as subject, the error as JSON and a present flag. One step's
 * button retries through the given action; the other's calls the finish listener.
 */
package com.norretec.mythings.features.merge.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.features.contactus.ContactUsActivity
import core.common.app.services.helpers.MigrationError

/** The error's details, and a link that writes to support with them. */
abstract class MigrationProblemFragment : MergeStepFragment() {
    var migrationError: MigrationError? = null
    var subject: String? = null
    /**
     * When no subject was set, the fallback title also becomes the support subject.
     */
    override val title get() = subject ?: "Migration Failed"
    override val message get() = migrationError?.message ?: "Something went wrong while moving your items."

    override fun fill(content: LinearLayout) {
        content.addView(TextView(content.context).apply {
            text = "Contact support"
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                startActivity(Intent(context, ContactUsActivity::class.java)
                    .putExtra("SubjectKey", title)
                    .putExtra("errorJSONObjectKey", migrationError?.toJson()?.toString())
                    .putExtra("ShouldPresent", true))
            }
        })
    }
}

/** A failure the user may try again. */
class ErrorFragment : MigrationProblemFragment() {
    var action: (() -> Unit)? = null
    override val buttonText = "Try again"

    override fun onButton() {
        // Disables the button while the retry runs, so a second tap cannot start another retry.
        setLoading(true)
        action?.invoke()
    }
}

/** A failure that ends the flow. */
class MigrationErrorFragment : MigrationProblemFragment() {
    var onFinishListener: (() -> Unit)? = null
    override val buttonText = "Finish"

    override fun onButton() {
        onFinishListener?.invoke()
    }
}
