/*
 * An immutable record: every field is public, final and set once in the constructor.
 */
package model;

import java.util.Map;

/** What the rating screen sends when it closes: the rating (0 for none), feedback and how it ended. */
public class SurveyResponse {

    public enum Status { SUCCESS, DISMISSED, ERROR }

    public final int rating;
    public final String feedback;
    public final String writeKey;
    public final String surveyId;
    public final String userId;
    /**
     * Kept as passed, not copied, so later changes to the caller's map show here.
     */
    public final Map<String, Object> traits;
    public final Status status;

    public SurveyResponse(int rating, String feedback, String writeKey, String surveyId, String userId,
                          Map<String, Object> traits, Status status) {
        this.rating = rating;
        this.feedback = feedback;
        this.writeKey = writeKey;
        this.surveyId = surveyId;
        this.userId = userId;
        this.traits = traits;
        this.status = status;
    }

    @Override
    public String toString() {
        // Leaves out writeKey, userId and traits; e.g. survey s1, SUCCESS, rating 9 and feedback
        // ok give: survey s1 SUCCESS: rating 9, feedback "ok".
        return "survey " + surveyId + " " + status + ": rating " + rating + ", feedback \"" + feedback + "\"";
    }
}
