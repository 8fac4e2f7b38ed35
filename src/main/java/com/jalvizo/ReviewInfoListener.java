/*
 * Receives the result of the review-info request. On success, it launches the in-app review flow
 * on the activity and chains a ReviewFlowListener that finishes with SUCCESS. On failure, it falls
 * back to opening the prompt's review URL. The same click listener supplies both the activity and
 * the prompt.
 */
package com.jalvizo;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    final ReviewClickListener clickListener;
    final ReviewManager reviewManager;

    ReviewInfoListener(ReviewClickListener clickListener, ReviewManager reviewManager) {
        this.clickListener = clickListener;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only inside the success branch, where the task holds a ReviewInfo.
            Task<Void> launch = reviewManager.launchReviewFlow(clickListener.activity, task.getResult());
            launch.addOnCompleteListener(new ReviewFlowListener(this));
        } else {
            // Something went wrong, fallback to the intent flow.
            clickListener.activity.openReviewUrl(clickListener.prompt.getReviewUrl());
        }
    }
}
