/*
 * Keeps the rating screen's view ids from R.id under short names, so that screen code reads
 * Ids.titleText rather than R.id.titleText. The class is never instantiated.
 */
package core;

import com.norretec.mythings.R;

/** The views of the rating screen's layout. */
public final class Ids {
    private Ids() {
    }

    /**
     * Each constant copies the R.id value of the same name, so renaming a view id in the layout
     * means changing the matching line here too.
     */
    public static final int container = R.id.container;
    public static final int mainLayout = R.id.mainLayout;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int questionText = R.id.questionText;
    public static final int ratingBar = R.id.ratingBar;
    public static final int dismissButton = R.id.dismissButton;
    public static final int feedbackLayout = R.id.feedbackLayout;
    public static final int feedbackTitle = R.id.feedbackTitle;
    public static final int feedbackInput = R.id.feedbackInput;
    public static final int submitButton = R.id.submitButton;
    public static final int disclaimerText = R.id.disclaimerText;
    public static final int brandingText = R.id.brandingText;
    public static final int promptLayout = R.id.promptLayout;
    public static final int promptTitle = R.id.promptTitle;
    public static final int promptButton = R.id.promptButton;
    public static final int closeButton = R.id.closeButton;
    public static final int thankYouLayout = R.id.thankYouLayout;
}
