/*
 * Holds a fixed size and weight and applies them to a TextView, mapping the weight onto one of
 * four system typefaces.
 */
package jd;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text size in sp with a font weight: what every package's TextStyles hands out and every
 * styler applies. Java, so that callers may read the typeface as a property, as typeface() and as
 * getTypeface().
 */
public class TextStyleSpec {
    private final float sizeSp;
    private final int weight;

    public TextStyleSpec(float sizeSp, int weight) {
        this.sizeSp = sizeSp;
        this.weight = weight;
    }

    public float getSizeSp() {
        return sizeSp;
    }

    public Typeface getTypeface() {
        // Weights fall into bands: 600 and up is bold, 500 to 599 medium, 400 to 499 regular, and
        // below 400 light. So 700 gives bold, 450 regular and 300 light.
        if (weight >= 600) return Typeface.DEFAULT_BOLD;
        // Medium and light typefaces are created anew on each call.
        if (weight >= 500) return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        if (weight < 400) return Typeface.create("sans-serif-light", Typeface.NORMAL);
        return Typeface.DEFAULT;
    }

    public Typeface typeface() {
        return getTypeface();
    }

    /** Sets the view's size and typeface, and its text colour when one is given. */
    public void applyTo(TextView view, Integer color) {
        // The size is set in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTypeface(getTypeface());
        // A null colour leaves the view's current text colour unchanged.
        if (color != null) view.setTextColor(color);
    }
}
