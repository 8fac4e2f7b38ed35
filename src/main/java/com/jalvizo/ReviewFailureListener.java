/*
 * Ends the survey with ERROR through the click listener's activity when the Play Core review-info
 * request fails.
 */
package com.jalvizo;

import com.google.android.play.core.tasks.OnFailureListener;

import model.SurveyResponse;

class ReviewFailureListener implements OnFailureListener {
    final ReviewClickListener clickListener;

    ReviewFailureListener(ReviewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Exception e) {
        this.clickListener.activity.finishWithResult(SurveyResponse.Status.ERROR);
    }
}
