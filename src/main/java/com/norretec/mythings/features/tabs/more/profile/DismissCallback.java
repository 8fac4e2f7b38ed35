/*
 * Wraps a reset-password activity as a one-argument Kotlin function that a message dialog can call
 * when it closes; invoking it runs that activity's back handling.
 */
package com.norretec.mythings.features.tabs.more.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.shared.app.ui.dialog.MessageDialog;

// Leaves the screen once the success dialog is closed.
final class DismissCallback extends Lambda implements Function1 {
    final ResetPasswordActivity activity;

    DismissCallback(ResetPasswordActivity resetPasswordActivity) {
        super(1);
        this.activity = resetPasswordActivity;
    }

    public final void dismiss(MessageDialog dialog) {
        this.activity.onBackPressed();
    }

    @Override
    public Object invoke(Object obj) {
        dismiss((MessageDialog) obj);
        return Unit.INSTANCE;
    }
}
