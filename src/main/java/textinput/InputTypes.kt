/*
 * Sets an EditText's input type from one int, testing its TYPE_MASK_CLASS bits to decide whether
 * to replace or combine.
 */
package textinput

import android.text.InputType
import android.widget.EditText

/** A class (number, phone) replaces the field's input type; a flag or variation is added to it. */
fun EditText.applyInputType(type: Int) {
    inputType = if (type and InputType.TYPE_MASK_CLASS != 0) type else inputType or type
}
