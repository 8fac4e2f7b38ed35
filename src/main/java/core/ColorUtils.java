/*
 * Turns colour texts into colour ints and tints an EditText's cursor; both helpers are static, and
 * the class is never instantiated.
 */
package core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

/** Colours of the rating screen, given as "#RRGGBB" texts. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** A colour text such as "#3C6EB6"; a missing or unreadable one is black. */
    public static int parseColor(String color) {
        // Any RuntimeException from parseColor, whether from a null or a malformed text, falls
        // back to black, so callers never have to handle a bad colour.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    /** Tints the field's text cursor. */
    public static void setCursorColor(EditText field, int color) {
        // The cursor drawable getter and setter exist only from Android 10 (Q); on older systems
        // the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = field.getTextCursorDrawable();
            if (cursor != null) {
                // mutate gives this field its own copy of the drawable's state, so the tint
                // doesn't spread to other views that share the same drawable.
                cursor = cursor.mutate();
                cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                field.setTextCursorDrawable(cursor);
            }
        }
    }
}
