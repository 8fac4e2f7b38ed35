/*
 * Callback for the OK and Cancel buttons of a dialog.
 */
package com.norretec.mythings.features.additem.callback;

public interface DialogClickListener {
    void onDialogOkClicked();

    void onDialogCancelClicked();
}
