/*
 * Sets a fixed branding text, the survey's text colour as parsed by ColorUtils, and a 0.6 view
 * alpha that fades the whole line.
 */
package com.jalvizo;

import android.widget.TextView;

import core.ColorUtils;
import model.SurveyWidget;

/** The small "powered by" line under the survey, in the survey's text colour, faded. */
final class BrandingStyler {
    private BrandingStyler() {
    }

    static void style(TextView view, SurveyWidget survey) {
        view.setText("Powered by JalviZo");
        view.setTextColor(ColorUtils.parseColor(survey.textColor));
        view.setAlpha(0.6f);
    }
}
