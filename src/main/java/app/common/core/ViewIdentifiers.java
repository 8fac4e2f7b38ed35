/*
 * Copies the alert screen's view ids into named constants, so its code reaches them through one
 * class; the private constructor keeps the class from being instantiated.
 */
package app.common.core;

import com.norretec.mythings.R;

/** The views of the alert settings screen (layout activity_alerts). */
public final class ViewIdentifiers {
    public static final int titleText = R.id.titleText;
    public static final int saveAlertText = R.id.saveAlertText;
    public static final int closeButton = R.id.closeButton;
    public static final int saveAlertButton = R.id.saveAlertButton;
    public static final int alertsList = R.id.alertsList;
    public static final int progressBar = R.id.progressBar;

    private ViewIdentifiers() {
    }
}
