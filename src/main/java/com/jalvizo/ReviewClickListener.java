/*
 * Handles taps on the review prompt's button. If the prompt asks for an in-app review, it requests
 * review info from a Play Core ReviewManager. ReviewInfoListener then handles the completed
 * request, and ReviewFailureListener handles a failed one. Otherwise it opens the prompt's review
 * URL through the activity. The fields are package-private so that those listeners can reach the
 * activity and the prompt.
 */
package com.jalvizo;

import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

class ReviewClickListener implements View.OnClickListener {
    final JalviZoActivity activity;
    final RatingPrompt prompt;

    ReviewClickListener(JalviZoActivity activity, RatingPrompt prompt) {
        this.activity = activity;
        this.prompt = prompt;
    }

    @Override
    public void onClick(View v) {
        if (this.prompt.useInAppReview()) {
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> flow = reviewManager.requestReviewFlow();
            flow.addOnCompleteListener(new ReviewInfoListener(this, reviewManager));
            // Both listeners are attached to the same task, so a failed request triggers the
            // complete listener as well as the failure listener.
            flow.addOnFailureListener(new ReviewFailureListener(this));
        } else {
            this.activity.openReviewUrl(this.prompt.getReviewUrl());
        }
    }
}
