/*
 * A single-method interface, so Java and Kotlin callers can pass a lambda.
 */
package listener;

import com.jalvizo.ratingbar.ProperRatingBar;

/** Told when the user picks a rating on the bar. */
public interface RatingListener {
    void onRatingSelected(ProperRatingBar bar);
}
