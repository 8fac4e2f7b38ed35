/*
 * Shows the support form and sends it. The setters must run before the view is created, because
 * onViewCreated reads the flag and the data only once. The fallback is read only when a send
 * fails. Tapping send checks the fields and posts them. The reply then shows the server's message,
 * hands over to the fallback or closes the activity.
 */
package td

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import org.json.JSONObject
import sd.ContactData
import zi.ActivityUtils

/**
 * The support form: name, email, subject and message. Sending posts it to the backend with the
 * error details the screen was opened with; when it can't be sent, the fallback takes over.
 */
class ContactFormFragment : Fragment() {
    private var shouldPresent = false
    private var contactData: ContactData? = null
    private var fallback: (() -> Unit)? = null

    /** When true, the form opens filled with the given name, email and subject. */
    fun setShouldPresent(shouldPresent: Boolean) {
        this.shouldPresent = shouldPresent
    }

    fun setContactData(data: ContactData) {
        contactData = data
    }

    fun setFallbackCallback(callback: () -> Unit) {
        fallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.contact_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<EditText>(R.id.contactName)!!
        val email = view.findViewById<EditText>(R.id.contactEmail)!!
        val subject = view.findViewById<EditText>(R.id.contactSubject)!!
        val message = view.findViewById<EditText>(R.id.contactMessage)!!
        val error = view.findViewById<TextView>(R.id.contactError)!!
        val data = contactData
        // Fills the form, message included, only when the flag is set and data was given.
        if (shouldPresent && data != null) {
            name.setText(data.name)
            email.setText(data.email)
            subject.setText(data.subject)
            message.setText(data.message)
        }
        view.findViewById<Button>(R.id.contactSend)!!.setOnClickListener {
            val text = message.text.toString().trim()
            val address = email.text.toString().trim()
            // Email is checked before the message, so only the first problem shows. Name and
            // subject may be empty.
            error.text = when {
                !android.util.Patterns.EMAIL_ADDRESS.matcher(address).matches() -> getString(R.string.email_error_dot)
                text.isEmpty() -> getString(R.string.contact_message_required)
                else -> null
            }
            error.visibility = if (error.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (error.visibility == View.GONE) {
                send(view, JSONObject()
                    .put("name", name.text.toString().trim())
                    .put("email", address)
                    .put("subject", subject.text.toString().trim())
                    .put("message", text)
                    .put("error_details", contactData?.errorJson?.takeIf { it.isNotEmpty() }))
            }
        }
    }

    private fun send(view: View, contact: JSONObject) {
        val progress = view.findViewById<ProgressBar>(R.id.contactProgress)!!
        progress.visibility = View.VISIBLE
        ActivityUtils.api().call(1, "/api/v2/contact_messages", JSONObject().put("contact_message", contact)) { _, json, error ->
            ActivityUtils.mainHandler().post {
                progress.visibility = View.GONE
                // If the fragment has left its activity, nothing more happens, not even the
                // fallback.
                val activity = activity ?: return@post
                when {
                    // A 4xx status shows the server's message on the form, so the user can correct
                    // it and send again.
                    error != null && error.status in 400..499 -> view.findViewById<TextView>(R.id.contactError)!!.apply {
                        text = error.message
                        visibility = View.VISIBLE
                    }
                    // Any other error, or a reply without JSON, goes to the fallback. With no
                    // fallback set, nothing happens.
                    error != null || json == null -> fallback?.invoke()
                    else -> {
                        android.widget.Toast.makeText(activity, R.string.contact_message_sent, android.widget.Toast.LENGTH_LONG).show()
                        // Success closes the whole activity, not just this form.
                        activity.finish()
                    }
                }
            }
        }
    }
}
