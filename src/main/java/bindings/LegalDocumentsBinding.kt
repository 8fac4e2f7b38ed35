/*
 * Binds the legal documents layout's views to typed fields, including its nested progress layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class LegalDocumentsBinding private constructor(
    val root: LinearLayout,
    val headingTextView: TextView,
    val descriptionTextView: TextView,
    val termsAndConditionTextView: TextView,
    val privacyStatementTextView: TextView,
    val progressLayout: ProgressLayoutBinding,
    val continueButton: Button,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): LegalDocumentsBinding {
            // Inflated without attaching, so attach alone decides whether the view is added; with
            // attach true and a null parent, the view is returned unattached.
            val view = inflater.inflate(R.layout.legal_documents, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Every view is required: a missing id throws, and the cast throws unless the root is a
         * LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): LegalDocumentsBinding = LegalDocumentsBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.headingTextView)!!,
            view.findViewById<TextView>(R.id.descriptionTextView)!!,
            view.findViewById<TextView>(R.id.termsAndConditionTextView)!!,
            view.findViewById<TextView>(R.id.privacyStatementTextView)!!,
            ProgressLayoutBinding.bind(view.findViewById<View>(R.id.progressLayout)!!),
            view.findViewById<Button>(R.id.continueButton)!!,
        )
    }
}
