/*
 * Public mutable fields with defaults, so a new instance is already a complete survey and callers
 * change only what differs. Translations is Serializable too, because the nested field must be
 * serializable for the widget to serialize.
 */
package model;

import java.io.Serializable;

/**
 * A rating survey as the rating screen shows it: its texts, colours ("#RRGGBB"), scale and where a
 * happy user is sent to review the app. A new widget holds the app's own rating survey.
 */
public class SurveyWidget implements Serializable {

    /** The screen's texts; questionWithName takes the product name through String.format. */
    public static class Translations implements Serializable {
        public String title = "We'd love your opinion";
        public String subtitle = "It only takes a moment";
        public String question = "How likely are you to recommend this app to a friend?";
        /**
         * String.format with productName fills the one %s, e.g. a product named Tools gives "How
         * likely are you to recommend Tools to a friend?".
         */
        public String questionWithName = "How likely are you to recommend %s to a friend?";
        public String feedbackTitle = "What is the main reason for your score?";
        public String submitLabel = "Submit";
        public String disclaimer = "Your answer helps us improve the app.";
        public String promptTitle = "Thank you! Would you rate us in the store?";
        public String promptButton = "Rate now";
    }

    public String id = "app-rating";
    public String productName = "Norretec";
    public Translations translations = new Translations();
    public String backgroundColor = "#FFFFFF";
    public String textColor = "#212121";
    public String primaryColor = "#3C6EB6";
    public boolean showBranding = true;
    /**
     * False by default, so the 10-point scale is used.
     */
    public boolean alternateScale;
    /** Ratings from this one up (of 10, or of 5 on the alternate scale) are asked for a review. */
    public int promptFrom = 9;
    public boolean inAppReview = true;
    public String reviewUrl = "market://details?id=com.norretec.mythings";
}
