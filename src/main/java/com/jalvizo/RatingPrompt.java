/*
 * Wraps a survey and one rating. It answers whether to prompt and passes through the prompt's
 * title, button text, review mode and URL.
 */
package com.jalvizo;

import model.SurveyWidget;

/**
 * After a rating: a user who rated from the survey's promptFrom up is asked for a store review,
 * through Play's in-app review when the survey allows it, else at the review URL.
 */
final class RatingPrompt {
    private final SurveyWidget survey;
    private final int rating;

    RatingPrompt(SurveyWidget survey, int rating) {
        this.survey = survey;
        this.rating = rating;
    }

    boolean shouldShowPrompt() {
        // On the alternate scale the threshold is halved, with halves rounded up: promptFrom 9
        // gives 5 and promptFrom 4 gives 2. A rating of 0 never prompts.
        int from = survey.alternateScale ? (survey.promptFrom + 1) / 2 : survey.promptFrom;
        return rating > 0 && rating >= from;
    }

    String getTitle() {
        return survey.translations.promptTitle;
    }

    String getButtonText() {
        return survey.translations.promptButton;
    }

    boolean useInAppReview() {
        return survey.inAppReview;
    }

    String getReviewUrl() {
        return survey.reviewUrl;
    }
}
