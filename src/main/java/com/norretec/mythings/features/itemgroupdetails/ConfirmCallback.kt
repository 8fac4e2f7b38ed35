/*
 * Adapts a dialog callback into a plain action that runs the confirmation for whichever button it
 * receives.
 */
package com.norretec.mythings.features.itemgroupdetails

import dialog.DialogButton
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ConfirmCallback(
    private val onConfirmed: Function0<Unit>,
) : Function1<DialogButton, Unit> {

    override fun invoke(button: DialogButton) {
        onConfirm(button)
    }

    fun onConfirm(button: DialogButton) {
        onConfirmed()
    }
}
