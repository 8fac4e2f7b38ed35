package com.norretec.mythings.features.tabs.more.manageuser.activity

import android.app.Dialog
import android.widget.NumberPicker
import com.norretec.mythings.features.base.activity.BaseActivity

/** A picker dialog that slides up from the bottom. */
fun BaseActivity.createDialog(layoutResId: Int): Dialog = createSlideDialog(layoutResId)

/** The picker shows [values], the first one selected. */
fun BaseActivity.setupPicker(picker: NumberPicker?, values: Array<String>) = picker.setValueToPicker(values)

/** A message with one button; [onClose] runs when it is tapped. */
fun BaseActivity.showAlert(title: String?, message: String?, buttonText: String, onClose: (() -> Unit)?) =
    showAlert(title, message, buttonText) { onClose?.invoke() }
