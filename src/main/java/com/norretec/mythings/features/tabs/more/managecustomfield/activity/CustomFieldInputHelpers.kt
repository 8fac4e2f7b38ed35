/*
 * Thin extension wrappers over CustomTextInputLayout and SwitchCompat for labels, end icons, taps
 * and focus-driven validation. Each set-listener call replaces the view's earlier listener of that
 * kind, so only the last action set on a view runs.
 */
package com.norretec.mythings.features.tabs.more.managecustomfield.activity

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

// The input fields as the custom field screen uses them.

/** The label above the field and the hint inside it. */
fun CustomTextInputLayout.setTitleAndHint(title: String, hint: String) {
    setLabelText(title, true)
    setHint(hint)
}

/** Shows the end icon [iconRes], which clears the field, or hides it. */
fun CustomTextInputLayout.setEndIcon(visible: Boolean, iconRes: Int) {
    endIcon.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) endIcon.setImageResource(iconRes)
    // Set whether the icon is shown or hidden, and it replaces any action that setEndAction put on
    // the same icon.
    endIcon.setOnClickListener { edtInput.setText("") }
}

/** Shows the end icon [iconRes], which runs [action]. */
fun CustomTextInputLayout.setEndAction(iconRes: Int, action: () -> Unit) {
    endIcon.setImageResource(iconRes)
    endIcon.visibility = View.VISIBLE
    endIcon.setOnClickListener { action() }
}

/** A tap on the field (outside its text) runs [action]. */
fun CustomTextInputLayout.setOnActionClick(action: () -> Unit) = setOnClickListener { action() }

/** The field opens a choice rather than taking typing: a tap on it runs [action]. */
fun CustomTextInputLayout.setOnInputClick(action: () -> Unit) {
    // Turning focus off keeps the keyboard away and lets the first tap fire the click listener
    // instead of only taking focus.
    edtInput.isFocusable = false
    edtInput.setOnClickListener { action() }
}

/** When the field loses focus, [validator] judges its text: valid, or the error to show. */
fun CustomTextInputLayout.setValidator(validator: (String) -> Pair<Boolean, String>) {
    // Text is judged only when focus leaves, never while typing; on a field made unfocusable by
    // setOnInputClick this listener never fires.
    edtInput.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) setFocusedState() else validator(edtInput.text.toString()).let { (valid, error) -> setValidationState(valid, error) }
    }
}

fun CustomTextInputLayout.refreshUiOnFocus() = setDefaultState()

fun CustomTextInputLayout.refreshUiState(isValid: Boolean, error: String?) = setValidationState(isValid, error)

fun SwitchCompat.isOn() = isChecked

/** Shows a value only: taps do nothing. */
fun SwitchCompat.disableInteraction() {
    // Code can still change the value through isChecked, and isEnabled is untouched, so the switch
    // keeps its enabled look.
    isClickable = false
    isFocusable = false
}
