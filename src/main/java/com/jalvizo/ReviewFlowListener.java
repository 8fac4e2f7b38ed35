/*
 * Ends the survey with SUCCESS through the activity once the launched in-app review flow
 * completes; the task's outcome is never checked.
 */
package com.jalvizo;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import model.SurveyResponse;

class ReviewFlowListener implements OnCompleteListener<Void> {
    final ReviewInfoListener infoListener;

    ReviewFlowListener(ReviewInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        this.infoListener.clickListener.activity.finishWithResult(SurveyResponse.Status.SUCCESS);
    }
}
