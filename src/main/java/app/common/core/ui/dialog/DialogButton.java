/*
 * An immutable description of one dialog button, which DialogHelper turns into a positive or a
 * negative AlertDialog button by checking the class of its Style.
 */
package app.common.core.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A dialog's button: its text, its look and what a tap does (null: it only closes the dialog). */
public final class DialogButton {
    /** How the button looks: a cancel or a confirming action. */
    public abstract static class Style {
        private Style() {
        }

        /**
         * Style's private constructor means only these nested classes can extend it, so each style
         * is checked with instanceof or compared with INSTANCE.
         */
        public static final class Cancel extends Style {
            public static final Cancel INSTANCE = new Cancel();
        }

        public static final class Confirm extends Style {
            public static final Confirm INSTANCE = new Confirm();
        }
    }

    private final String title;
    private final Style style;
    /**
     * Receives the tapped button itself, so one function can serve several buttons.
     */
    private final Function1<DialogButton, Unit> action;

    public DialogButton(String title, Style style, Function1<DialogButton, Unit> action) {
        this.title = title;
        this.style = style;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public Style getStyle() {
        return style;
    }

    public Function1<DialogButton, Unit> getAction() {
        return action;
    }
}
