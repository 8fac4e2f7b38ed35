/*
 * Builds and shows a platform AlertDialog from a title, a message and a list of DialogButton in
 * one call. The defaults mask decides whether the dismiss callback and the cancelable flag are
 * used as passed.
 */
package app.common.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DialogHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Shows a dialog with the buttons: a confirming button is the positive one, a cancel button
         * the negative one. defaults is the bit mask of the arguments the caller leaves at their
         * default (16: onDismiss, then none; 32: cancelable, then true); marker is unused.
         */
        public void show(Companion self, Activity activity, String title, String message, List<DialogButton> buttons,
                         Function0<?> onDismiss, boolean cancelable, int defaults, Object marker) {
            // For example, defaults 48 drops onDismiss and makes the dialog cancelable whatever is
            // passed, while defaults 0 uses both arguments.
            Function0<?> dismissed = (defaults & 16) != 0 ? null : onDismiss;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable((defaults & 32) != 0 || cancelable);
            for (DialogButton button : buttons) {
                android.content.DialogInterface.OnClickListener listener = (dialog, which) -> {
                    // The action is looked up at tap time and is passed the button itself.
                    if (button.getAction() != null) {
                        button.getAction().invoke(button);
                    }
                };
                // The builder keeps one positive and one negative button, so a later button of the
                // same kind replaces an earlier one; anything that is not Cancel becomes positive.
                if (button.getStyle() instanceof DialogButton.Style.Cancel) {
                    builder.setNegativeButton(button.getTitle(), listener);
                } else {
                    builder.setPositiveButton(button.getTitle(), listener);
                }
            }
            if (dismissed != null) {
                // Runs however the dialog closes, including after a button tap.
                builder.setOnDismissListener(dialog -> dismissed.invoke());
            }
            builder.show();
        }
    }
}
