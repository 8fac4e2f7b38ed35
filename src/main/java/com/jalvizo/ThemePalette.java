/*
 * Parses the survey's text and primary colours once. It then hands out either a plain colour or a
 * softened copy of the text colour.
 */
package com.jalvizo;

import android.graphics.Color;

import core.ColorUtils;
import model.SurveyWidget;

/**
 * The rating screen's derived colours: picked ticks in the primary colour, the rest and the
 * labels in the text colour, softened.
 */
final class ThemePalette {
    private final int text;
    private final int primary;

    ThemePalette(SurveyWidget survey) {
        text = ColorUtils.parseColor(survey.textColor);
        primary = ColorUtils.parseColor(survey.primaryColor);
    }

    private int soft(int color) {
        // Keeps red, green and blue but sets alpha to 170 of 255, about two-thirds opaque,
        // dropping any alpha the survey colour had.
        return Color.argb(170, Color.red(color), Color.green(color), Color.blue(color));
    }

    int tickNumberColor() {
        return text;
    }

    int tickNumberSelectedColor() {
        return primary;
    }

    int customTextNormalColor() {
        return soft(text);
    }

    int customTextSelectedColor() {
        return primary;
    }

    int labelColor() {
        return soft(text);
    }

    int inputTextColor() {
        return text;
    }
}
