/*
 * Both calls go through the InputMethodManager taken from the view's context.
 */
package com.jalvizo;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for a field. */
final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static void showKeyboard(View view) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the view is normally expected to
        // have focus.
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    static void hideKeyboard(View view) {
        // Closes the keyboard of the window the view is attached to, with no flags.
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
