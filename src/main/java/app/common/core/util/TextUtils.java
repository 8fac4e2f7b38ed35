/*
 * Locale-aware parsing of whole-text numbers, used for typed alert thresholds.
 */
package app.common.core.util;

import java.text.NumberFormat;
import java.text.ParsePosition;

public final class TextUtils {
    private TextUtils() {
    }

    /** The number the whole text spells in the user's locale, or null when it is not one. */
    public static Number parseNumber(String text) {
        String trimmed = text.trim();
        ParsePosition position = new ParsePosition(0);
        Number number = NumberFormat.getInstance().parse(trimmed, position);
        // Parsing stops at the first character it cannot use, so "12abc" gives null, " 12 " gives
        // 12 and a blank text gives null; text must not be null.
        return trimmed.isEmpty() || position.getIndex() != trimmed.length() ? null : number;
    }
}
