/*
 * Turns a survey response into a surveyResponse event whose bundle holds its id, status name,
 * rating, feedback and user id, then writes the response to the log. A new event handler is built
 * for each send.
 */
package analytics;

import android.os.Bundle;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import model.SurveyResponse;

import timber.log.Timber;

/** Sends rating survey responses as analytics events, through the app's Firebase event handler. */
public class AnalyticsClient {

    public void send(SurveyResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("survey_id", response.surveyId);
        // The status must not be null, since its name() is read.
        bundle.putString("status", response.status.name());
        bundle.putInt("rating", response.rating);
        bundle.putString("feedback", response.feedback);
        bundle.putString("user_id", response.userId);
        new FirebaseAnalyticsEventHandler(NorretecApplication.instance()).recordFirebaseEvent("surveyResponse", bundle);
        Timber.i("%s", response);
    }
}
