/*
 * Keeps the rating screen's drawable resource ids under short names; the class is never
 * instantiated.
 */
package core;

import com.norretec.mythings.R;

/** The rating screen's drawables. */
public final class Drawables {
    private Drawables() {
    }

    /** A selector whose first state (not focused) is a bordered shape. */
    public static final int inputBackground = R.drawable.jalvizo_input_background;
}
