/*
 * Binds the company profile layout: a frame root, its toolbar and save text, three custom input
 * layouts, the delete-account block's layouts, arrow and texts, and an included loading layout
 * bound through AccountLoadingBinding. Each inflated view gets its own instance whose fields are
 * fixed at bind time. Views added or replaced later are not seen through it.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import databinding.AccountLoadingBinding

/** Binding of res/layout/company_profile.xml. */
class CompanyProfileBinding private constructor(
    val root: FrameLayout,
    val toolbar: Toolbar,
    val toolbarContainer: LinearLayout,
    val saveTextView: TextView,
    val companyNameInputLayout: CustomTextInputLayout,
    val industryInputLayout: CustomTextInputLayout,
    val currencyInputLayout: CustomTextInputLayout,
    val llDeleteAccount: LinearLayout,
    val llDeleteSection: LinearLayout,
    val deleteHeadingTextView: TextView,
    val imgArrow: ImageView,
    val llSubContent: LinearLayout,
    val deleteDescriptionTextView: TextView,
    val deleteAccountTextView: TextView,
    val loadingLayout: AccountLoadingBinding,
) {
    companion object {
        /**
         * JvmStatic with JvmOverloads lets Java call inflate statically with only an inflater, or
         * with a parent and the attach flag too.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): CompanyProfileBinding {
            // Inflated without attaching, so the returned view is the root itself. Attaching is
            // done by hand, and only when attach is true and a parent exists.
            val view = inflater.inflate(R.layout.company_profile, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Every id must resolve when bind runs, or the first missing one throws. The loading
         * layout is found by its include id and then handed to its own binding, which has its own
         * lookups.
         */
        @JvmStatic
        fun bind(view: View): CompanyProfileBinding = CompanyProfileBinding(
            view as FrameLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<LinearLayout>(R.id.toolbarContainer)!!,
            view.findViewById<TextView>(R.id.saveTextView)!!,
            view.findViewById<CustomTextInputLayout>(R.id.companyNameInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.industryInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.currencyInputLayout)!!,
            view.findViewById<LinearLayout>(R.id.llDeleteAccount)!!,
            view.findViewById<LinearLayout>(R.id.llDeleteSection)!!,
            view.findViewById<TextView>(R.id.deleteHeadingTextView)!!,
            view.findViewById<ImageView>(R.id.imgArrow)!!,
            view.findViewById<LinearLayout>(R.id.llSubContent)!!,
            view.findViewById<TextView>(R.id.deleteDescriptionTextView)!!,
            view.findViewById<TextView>(R.id.deleteAccountTextView)!!,
            AccountLoadingBinding.bind(view.findViewById<View>(R.id.loadingLayout)!!),
        )
    }
}
