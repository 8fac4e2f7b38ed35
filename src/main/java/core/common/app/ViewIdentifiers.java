/*
 * Copies the R.id values that the screens look up into constants with the screens' own names;
 * never instantiated.
 */
package core.common.app;

import com.norretec.mythings.R;

/** The view ids that the screens look up, under the names the screens use. */
public final class ViewIdentifiers {
    public static final int titleText = R.id.titleText;
    public static final int applyButton = R.id.applyButton;
    public static final int cancelButton = R.id.cancelButton;
    public static final int recyclerView = R.id.recyclerView;

    private ViewIdentifiers() {
    }
}
