/*
 * Keeps the rating screen's layout resource id under a short name; never instantiated.
 */
package core;

import com.norretec.mythings.R;

/** The rating screen's layout. */
public final class Layouts {
    private Layouts() {
    }

    public static final int jalviZoActivity = R.layout.jalvizo_activity;
}
