/*
 * Extension helpers for the profile screens: one-button alert dialogs, NumberPicker setup, and
 * aliases for CustomTextInputLayout's default and validation states. The BaseActivity forms end in
 * showAlert with a button type, while the AccountDetailsViewActivity form builds its own
 * DialogButton for DialogHelper.
 */
package com.norretec.mythings.features.tabs.more.profile

import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.features.base.activity.BaseActivity
import dialog.DialogButton
import dialog.DialogHelper
import sc.DialogButton.Type

/** A message with one button; [onClose] runs when it is tapped. */
fun BaseActivity.showAlertDialog(title: String?, message: String?, positiveButton: String, theme: Type, onClose: (() -> Unit)? = null) =
    showAlert(title, message, positiveButton, theme) { onClose?.invoke() }

/**
 * Same as the form above but with the callback placed before the style, so style has to be passed
 * after it or by name.
 */
fun BaseActivity.showAlertDialog(title: String?, message: String?, buttonTitle: String, onButtonClick: (() -> Unit)? = null, style: Type) =
    showAlertDialog(title, message, buttonTitle, style, onButtonClick)

/** A message with one button; [onDialogDismiss] runs however the message is closed. */
fun AccountDetailsViewActivity.showAlertDialog(
    alertTitle: String?, alertMessage: String?, positiveButton: String, positiveAction: Type,
    onDialogDismiss: ((DialogButton) -> Unit)? = null
) {
    val button = DialogButton(positiveButton, positiveAction)
    // The dismiss listener is set only when DialogHelper.show returns a dialog; on null,
    // onDialogDismiss never runs.
    DialogHelper.show(this, alertTitle, alertMessage, arrayListOf(button))?.setOnDismissListener { onDialogDismiss?.invoke(button) }
}

/** Shows the picker's [values] with the one at [index] selected. */
fun NumberPicker?.configurePicker(values: Array<String>, index: Int) {
    this ?: return
    // Clearing displayedValues first keeps the picker from indexing the old, possibly shorter
    // array while the range changes.
    displayedValues = null
    minValue = 0
    // Three values give the range 0..2; an empty array would make maxValue -1, which NumberPicker
    // rejects.
    maxValue = values.size - 1
    displayedValues = values
    wrapSelectorWheel = false
    // With wrapping off, the wheel stops at the first and last value rather than cycling round.
    value = index
}

// The input fields' states, as these screens name them.

fun CustomTextInputLayout.showSuccess() = setDefaultState()

fun CustomTextInputLayout.showDefaultInfo() = setDefaultState()

fun CustomTextInputLayout.showValidation(isValid: Boolean, errorText: String?) = setValidationState(isValid, errorText)

fun CustomTextInputLayout.setErrorState(isValid: Boolean, errorText: String? = null) = setValidationState(isValid, errorText)

val CustomTextInputLayout.textField: EditText get() = edtInput

val CustomTextInputLayout.HintAnimator.label: TextView get() = hintView()
