/*
 * Holds typed references to every view of the custom field input layout, all looked up by id in a
 * single pass, plus the included loader, which AccountLoaderBinding binds from the same view tree
 * so that its views and this binding's views are the same objects. The binding is built once per
 * inflate or bind call and keeps no state beyond these references.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/** Binding of res/layout/activity_custom_field_input.xml. */
class ActivityCustomFieldInputBinding private constructor(
    val root: FrameLayout,
    val toolbar: LinearLayout,
    val toolbarContainer: LinearLayout,
    val headerTextView: TextView,
    val previewContainer: LinearLayout,
    val captionTextView: TextView,
    val previewCard: LinearLayout,
    val previewIcon: ImageView,
    val previewNameTextView: TextView,
    val previewValueTextView: TextView,
    val previewToggle: SwitchCompat,
    val fieldLabelTextView: TextView,
    val fieldNameInputLayout: CustomTextInputLayout,
    val placeholderInputLayout: CustomTextInputLayout,
    val defaultTextInputLayout: CustomTextInputLayout,
    val contactIcon: ImageView,
    val defaultUrlInputLayout: CustomTextInputLayout,
    val numberContainer: LinearLayout,
    val defaultNumberInputLayout: CustomTextInputLayout,
    val unitInputLayout: CustomTextInputLayout,
    val booleanContainer: LinearLayout,
    val defaultBooleanToggle: SwitchCompat,
    val dropdownContainer: LinearLayout,
    val optionsInputLayout: CustomTextInputLayout,
    val defaultOptionInputLayout: CustomTextInputLayout,
    val applicableToHeader: TextView,
    val applicableToContainer: LinearLayout,
    val itemsCheckBox: CheckBox,
    val itemsLabel: TextView,
    val foldersCheckBox: CheckBox,
    val foldersLabel: TextView,
    val appliedToTextView: TextView,
    val saveButton: TextView,
    val loader: AccountLoaderBinding,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityCustomFieldInputBinding {
            // Inflated with attachToRoot false, so the returned view is the layout's own root and
            // not the parent, which is what bind's FrameLayout cast needs; with attach true the
            // root is then added to parent, and a null parent leaves it unattached.
            val view = inflater.inflate(R.layout.activity_custom_field_input, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Views are passed by position, so this list must keep the constructor's order. Many
         * neighbours share a type (TextView, CustomTextInputLayout, LinearLayout), and swapping
         * two of them would still compile but hand each property the other's view. The root cast
         * and each !! make a missing id, or a root that isn't a FrameLayout, throw here rather
         * than on later use.
         */
        @JvmStatic
        fun bind(view: View): ActivityCustomFieldInputBinding = ActivityCustomFieldInputBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.toolbar)!!,
            view.findViewById<LinearLayout>(R.id.toolbarContainer)!!,
            view.findViewById<TextView>(R.id.headerTextView)!!,
            view.findViewById<LinearLayout>(R.id.previewContainer)!!,
            view.findViewById<TextView>(R.id.captionTextView)!!,
            view.findViewById<LinearLayout>(R.id.previewCard)!!,
            view.findViewById<ImageView>(R.id.previewIcon)!!,
            view.findViewById<TextView>(R.id.previewNameTextView)!!,
            view.findViewById<TextView>(R.id.previewValueTextView)!!,
            view.findViewById<SwitchCompat>(R.id.previewToggle)!!,
            view.findViewById<TextView>(R.id.fieldLabelTextView)!!,
            view.findViewById<CustomTextInputLayout>(R.id.fieldNameInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.placeholderInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.defaultTextInputLayout)!!,
            view.findViewById<ImageView>(R.id.contactIcon)!!,
            view.findViewById<CustomTextInputLayout>(R.id.defaultUrlInputLayout)!!,
            view.findViewById<LinearLayout>(R.id.numberContainer)!!,
            view.findViewById<CustomTextInputLayout>(R.id.defaultNumberInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.unitInputLayout)!!,
            view.findViewById<LinearLayout>(R.id.booleanContainer)!!,
            view.findViewById<SwitchCompat>(R.id.defaultBooleanToggle)!!,
            view.findViewById<LinearLayout>(R.id.dropdownContainer)!!,
            view.findViewById<CustomTextInputLayout>(R.id.optionsInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.defaultOptionInputLayout)!!,
            view.findViewById<TextView>(R.id.applicableToHeader)!!,
            view.findViewById<LinearLayout>(R.id.applicableToContainer)!!,
            view.findViewById<CheckBox>(R.id.itemsCheckBox)!!,
            view.findViewById<TextView>(R.id.itemsLabel)!!,
            view.findViewById<CheckBox>(R.id.foldersCheckBox)!!,
            view.findViewById<TextView>(R.id.foldersLabel)!!,
            view.findViewById<TextView>(R.id.appliedToTextView)!!,
            view.findViewById<TextView>(R.id.saveButton)!!,
            AccountLoaderBinding.bind(view.findViewById<View>(R.id.loader)!!),
        )
    }
}
