/*
 * onViewCreated sets the warning text and keeps the delete button disabled until the confirmation
 * field holds the confirm word; a tap runs delete, which shows progress, sends the request and, on
 * the main handler, either shows the failure or signs out. Subclasses change only the warning
 * resource.
 */
package deletion

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import zi.ActivityUtils

/**
 * Deletes the signed-in account once the user types DELETE: the backend removes it, then the app
 * signs out and clears this device as the older sign-out does. A paid plan is billed by the store,
 * so the paid user is told to cancel it there.
 */
open class DeleteAccountFragment : Fragment() {
    /**
     * A string resource id, read once in onViewCreated.
     */
    protected open val warning: Int = R.string.delete_account_paid_warning

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.delete_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.deleteWarning)!!.setText(warning)
        val confirm = view.findViewById<EditText>(R.id.deleteConfirmInput)!!
        val button = view.findViewById<Button>(R.id.deleteAccountButton)!!
        // Starts disabled because the watcher reacts only to later edits.
        button.isEnabled = false
        confirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Surrounding spaces are trimmed but case counts: " DELETE " enables the button,
                // "delete" does not.
                button.isEnabled = s.toString().trim() == CONFIRM_WORD
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        button.setOnClickListener { delete(view) }
    }

    private fun delete(view: View) {
        val progress = view.findViewById<ProgressBar>(R.id.deleteProgress)!!
        val error = view.findViewById<TextView>(R.id.deleteError)!!
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
        ActivityUtils.api().call(3, "/api/v2/user", null) { _, _, failure ->
            ActivityUtils.mainHandler().post {
                progress.visibility = View.GONE
                // A fragment detached meanwhile has no activity, so the result is dropped once
                // progress is hidden.
                val activity = activity ?: return@post
                if (failure != null) {
                    // The button stays enabled after a failure, so the user can try again.
                    error.text = failure.message ?: getString(R.string.something_went_wrong)
                    error.visibility = View.VISIBLE
                } else {
                    // Success ends the screen by signing out with the still attached activity.
                    ActivityUtils.logOut(activity)
                }
            }
        }
    }

    companion object {
        const val CONFIRM_WORD = "DELETE"
    }
}
