/*
 * Runs a rating survey screen built from a SurveyWidget passed in the intent extras, together with
 * a write key, user id and traits. onCreate binds the views, wires the listeners and styles the
 * texts, visibility and colors from the survey. Choosing a rating reveals the feedback input.
 * Submitting uses RatingPrompt to pick either a review prompt or a thank-you layout. Back,
 * dismiss, close, the thank-you timer, the review listeners and setup errors all end in
 * finishWithResult, which sends one SurveyResponse to the analytics client and then finishes.
 */
package com.jalvizo;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.jalvizo.ratingbar.ProperRatingBar;

import java.util.HashMap;

import analytics.AnalyticsClient;
import core.AnalyticsFactory;
import core.ColorUtils;
import core.Drawables;
import core.Ids;
import core.Layouts;
import listener.RatingListener;
import model.SurveyResponse;
import model.SurveyWidget;

public class JalviZoActivity extends AppCompatActivity {

    /**
     * Obtained once when the activity is constructed; sendResponse is its only user here.
     */
    private final AnalyticsClient analytics = AnalyticsFactory.getClient();

    private TextView titleText;
    private TextView subtitleText;
    private TextView brandingText;
    private EditText feedbackInput;
    private ProperRatingBar ratingBar;

    private Button submitButton;
    private Button promptButton;

    private TextView disclaimerText;
    private TextView promptTitle;

    private RelativeLayout mainLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout promptLayout;
    private LinearLayout thankYouLayout;
    private ImageView closeButton;

    /**
     * Stays null when the intent has no extras; setupListeners then throws on its first use, and
     * onCreate turns that into an ERROR result.
     */
    private SurveyWidget survey;

    private String userId;
    private HashMap<String, Object> traits;
    private String writeKey;

    /**
     * Whether we are waiting for the thank you layout dismiss timer.
     */
    private boolean pendingDismiss = false;


    // Lifecycle events
    // *******************************************************************************************

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.jalviZoActivity);
        // The order matters: setupListeners reads the survey loaded by readExtras and the views
        // bound by bindViews.
        try {
            readExtras();
            bindViews();
            setupListeners();
        } catch (Exception e) {
            Log.e("JalviZo", "", e);
            // sendResponse guards against null views and a null survey, so this still works when
            // the failure happens before binding or reading has finished.
            finishWithResult(SurveyResponse.Status.ERROR);
        }
    }

    /**
     * Gets the extras from the bundle intent and stores it locally.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // A value of another type throws ClassCastException here, which onCreate catches and
        // reports as ERROR.
        survey = (SurveyWidget) extras.get("widget");
        writeKey = extras.getString("writeKey");
        userId = extras.getString("userId");
        traits = (HashMap<String, Object>) extras.getSerializable("traits");
    }

    private void bindViews() {
        this.titleText = findViewById(Ids.titleText);
        this.subtitleText = findViewById(Ids.subtitleText);
        this.feedbackInput = findViewById(Ids.feedbackInput);
        this.brandingText = findViewById(Ids.brandingText);
        this.ratingBar = findViewById(Ids.ratingBar);
        this.feedbackLayout = findViewById(Ids.feedbackLayout);
        this.mainLayout = findViewById(Ids.mainLayout);
        this.thankYouLayout = findViewById(Ids.thankYouLayout);
        this.submitButton = findViewById(Ids.submitButton);
        this.disclaimerText = findViewById(Ids.disclaimerText);
        this.promptTitle = findViewById(Ids.promptTitle);
        this.promptButton = findViewById(Ids.promptButton);
        this.promptLayout = findViewById(Ids.promptLayout);
        this.closeButton = findViewById(Ids.closeButton);
    }

    /**
     * Saves the rating and the feedback text.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("RATING_KEY", this.ratingBar.getRating());
        outState.putString("FEEDBACK_KEY", this.feedbackInput.getText().toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Puts the saved rating and feedback text back into the views.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.ratingBar.setRating(savedInstanceState.getInt("RATING_KEY"));
        this.feedbackInput.setText("");
        this.feedbackInput.append(savedInstanceState.getString("FEEDBACK_KEY"));
        // A rating of 0 means none was picked. A non-zero rating re-opens the feedback section so
        // the restored text is visible again. This runs after onCreate, so the listeners and
        // styling are already in place.
        if (this.ratingBar.getRating() != 0) {
            this.showFeedbackInput();
        }
    }

    /**
     * Disables the transition animation.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition as the activity leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity on its own. While the thank-you
        // timer is pending, pressing back does nothing.
        this.finishWithResult(SurveyResponse.Status.DISMISSED);
    }

    private void setupListeners() {
        // This has to come before applyThemeColors, which casts this background to a
        // StateListDrawable and restyles its first child.
        feedbackInput.setBackgroundResource(Drawables.inputBackground);
        ratingBar.setListener(new RatingListener() {
            @Override
            public void onRatingSelected(ProperRatingBar properRatingBar) {
                showFeedbackInput();
            }
        });

        // Dismisses the survey.
        findViewById(Ids.dismissButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(feedbackInput);
                finishWithResult(SurveyResponse.Status.DISMISSED);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(feedbackInput);
                submitRating(survey);
            }
        });

        // Each of these reads fields of survey directly, so a null survey throws at this point.
        applyVisibility(survey);
        applyTexts(survey);
        applyThemeColors(survey);
        BrandingStyler.style(brandingText, survey);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void applyTexts(SurveyWidget survey) {
        // With a product name, questionWithName is used as a String.format pattern. For example, a
        // pattern "Rate %s" with product "Acme" gives "Rate Acme"; without a name, the plain
        // question is shown.
        if (TextUtils.isEmpty(survey.productName)) {
            ((TextView) findViewById(Ids.questionText)).setText(survey.translations.question);
        } else {
            ((TextView) findViewById(Ids.questionText)).setText(
                    String.format(survey.translations.questionWithName, survey.productName));
        }
        ((TextView) findViewById(Ids.subtitleText)).setText(survey.translations.subtitle);
        ((TextView) findViewById(Ids.titleText)).setText(survey.translations.title);

        ((TextView) findViewById(Ids.feedbackTitle)).setText(survey.translations.feedbackTitle);
        submitButton.setText(survey.translations.submitLabel);
        disclaimerText.setText(survey.translations.disclaimer);

        // Lets the feedback input scroll instead of its parent.
        feedbackInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == Ids.feedbackInput) {
                    // For every event other than UP, the parent is asked not to intercept, so
                    // drags scroll the text field instead of the surrounding layout.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            // Handing interception back on UP returns normal scrolling to the
                            // parent for the next gesture.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the EditText's own handling, such as focus and cursor
                // placement, in effect.
                return false;
            }
        });
    }

    private void applyThemeColors(SurveyWidget survey) {
        // ThemePalette derives the rating-bar, label and input colors from the survey. Background,
        // text and primary colors are parsed directly from the survey.
        ThemePalette themePalette = new ThemePalette(survey);

        findViewById(Ids.container).setBackgroundColor(ColorUtils.parseColor(survey.backgroundColor));

        ((TextView) findViewById(Ids.questionText)).setTextColor(ColorUtils.parseColor(survey.textColor));
        ((TextView) findViewById(Ids.feedbackTitle)).setTextColor(ColorUtils.parseColor(survey.textColor));
        ViewCompat.setBackgroundTintList(submitButton, ColorStateList.valueOf(ColorUtils.parseColor(survey.primaryColor)));
        ViewCompat.setBackgroundTintList(promptButton, ColorStateList.valueOf(ColorUtils.parseColor(survey.primaryColor)));
        ratingBar.setCustomTextSelectedColor(themePalette.customTextSelectedColor());
        ratingBar.setSymbolicTickNumberColor(themePalette.tickNumberColor());
        ratingBar.setSymbolicTickNumberSelectedColor(themePalette.tickNumberSelectedColor());
        ratingBar.setCustomTextNormalColor(themePalette.customTextNormalColor());
        ((TextView) findViewById(Ids.subtitleText)).setTextColor(themePalette.labelColor());
        ((TextView) findViewById(Ids.titleText)).setTextColor(themePalette.labelColor());
        StateListDrawable stateListDrawable = (StateListDrawable) feedbackInput.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        if (drawableContainerState != null) {
            Drawable[] children = drawableContainerState.getChildren();
            // This assumes the first state child of the input background is a GradientDrawable. It
            // receives a 3-pixel stroke in the primary color.
            GradientDrawable inputUnFocusedDrawable = (GradientDrawable) children[0];
            inputUnFocusedDrawable.setStroke(3, ColorUtils.parseColor(survey.primaryColor));
        }
        feedbackInput.setTextColor(themePalette.inputTextColor());
        ColorUtils.setCursorColor(feedbackInput, themePalette.inputTextColor());
        // Button labels use the background color, so they contrast with the buttons'
        // primary-colored tint.
        submitButton.setTextColor(ColorUtils.parseColor(survey.backgroundColor));
        promptButton.setTextColor(ColorUtils.parseColor(survey.backgroundColor));
        disclaimerText.setTextColor(ColorUtils.parseColor(survey.textColor));
        promptTitle.setTextColor(ColorUtils.parseColor(survey.textColor));
    }

    private void applyVisibility(SurveyWidget survey) {
        if (survey.showBranding) {
            this.brandingText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the branding text's space in the layout, so the rest of the layout
            // does not shift.
            this.brandingText.setVisibility(View.INVISIBLE);
        }

        if (survey.alternateScale) {
            this.ratingBar.useAlternateScale();
        } else {
            this.ratingBar.useDefaultScale();
        }
    }

    private void submitRating(final SurveyWidget survey) {
        // RatingPrompt decides from the survey and the chosen rating whether a review prompt
        // follows or the thank-you layout shows directly.
        RatingPrompt prompt = new RatingPrompt(survey, ratingBar.getRating());
        if (prompt.shouldShowPrompt()) {
            bindPrompt(prompt);
            showPromptLayout();
        } else {
            showThankYou();
        }
    }

    private void showFeedbackInput() {
        this.titleText.setVisibility(View.GONE);
        this.subtitleText.setVisibility(View.GONE);
        this.feedbackLayout.setVisibility(View.VISIBLE);
        // Posted to the main thread's looper. After 500 ms the input takes focus and the soft
        // keyboard opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackInput.requestFocus();
                KeyboardUtils.showKeyboard(feedbackInput);
            }
        }, 500);
    }

    private void showThankYou() {
        this.mainLayout.setVisibility(View.GONE);
        this.feedbackLayout.setVisibility(View.GONE);
        this.promptLayout.setVisibility(View.GONE);
        this.thankYouLayout.setVisibility(View.VISIBLE);

        // Shows the thank you message for 2000 milliseconds, then finishes with SUCCESS.
        this.pendingDismiss = this.thankYouLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared before finishing, because finishWithResult ignores calls while the flag
                // is set.
                pendingDismiss = false;
                finishWithResult(SurveyResponse.Status.SUCCESS);
            }
        }, 2000);
    }

    private void sendResponse(SurveyResponse.Status status) {
        // Defaults, used when setup failed before binding: empty feedback, rating 0 and a null
        // survey id.
        String feedback = feedbackInput != null ? feedbackInput.getText().toString() : "";
        int rating = ratingBar != null ? ratingBar.getRating() : 0;
        String surveyId = survey != null ? survey.id : null;
        SurveyResponse surveyResponse = new SurveyResponse(rating, feedback, writeKey, surveyId, userId, traits, status);
        analytics.send(surveyResponse);
    }

    /**
     * Sends the response and finishes the activity, unless the thank you timer is pending.
     */
    final void finishWithResult(SurveyResponse.Status status) {
        // A call made while the thank-you timer is pending is discarded. No response is sent for
        // it, and the timer's own SUCCESS call takes its place.
        if (!this.pendingDismiss) {
            sendResponse(status);
            finish();
        }
    }

    private void bindPrompt(RatingPrompt prompt) {
        promptTitle.setText(prompt.getTitle());
        promptButton.setText(prompt.getButtonText());
        // The listener gets this activity, so it can call back into openReviewUrl or
        // finishWithResult.
        promptButton.setOnClickListener(new ReviewClickListener(this, prompt));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag lets close finish with SUCCESS straight away.
                pendingDismiss = false;
                finishWithResult(SurveyResponse.Status.SUCCESS);
            }
        });
    }

    final void openReviewUrl(String reviewUrl) {
        // A null or empty review URL falls back to the thank-you layout. Otherwise the URL opens
        // in another app and the survey finishes with SUCCESS; if no app can open it, the
        // thank-you layout shows.
        if (!TextUtils.isEmpty(reviewUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(reviewUrl));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("JalviZo", "", e);
                showThankYou();
                return;
            }
            // Runs only after startActivity returned without throwing.
            finishWithResult(SurveyResponse.Status.SUCCESS);
            return;
        }

        showThankYou();
    }

    private void showPromptLayout() {
        this.mainLayout.setVisibility(View.GONE);
        this.feedbackLayout.setVisibility(View.GONE);
        this.thankYouLayout.setVisibility(View.GONE);
        this.promptLayout.setVisibility(View.VISIBLE);
    }

}
