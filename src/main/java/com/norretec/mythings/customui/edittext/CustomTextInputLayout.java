/*
 * Builds its children in code: the label, a row holding the EditText and a hidden end icon, a 1dp
 * bottom line and the error text. Every state method ends in showState, which colours the line and
 * the label and shows the error text only when one is given, so each state replaces the last. The
 * constructor reads android:hint and android:inputType, then starts with a small label in the
 * default state. The end-icon methods decide what a tap on the icon does.
 */
package com.norretec.mythings.customui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norretec.mythings.R;

import jd.TextStyle;
import uc.DimensionUtils;

/**
 * An input field with its label above, an optional icon at its end, a bottom line that shows the
 * field's state (normal, focused, error) and an error text below. In layouts, android:hint gives
 * the label and android:inputType the field's type.
 */
public class CustomTextInputLayout extends LinearLayout {

    /** What a tap on the end icon does; it is handed this layout. */
    public interface EndIconAction {
        void onClick(CustomTextInputLayout layout);
    }

    /** Moves the label between its resting size and its small, floating size. */
    public class HintAnimator {
        /**
         * An inner class, so it works on the enclosing layout's label, which is also the hint view
         * it returns.
         */
        public TextView hintView() {
            return label;
        }

        public void setFloating(boolean floating) {
            (floating ? TextStyle.Caption1 : TextStyle.Subhead1).spec().applyTo(label, null);
        }
    }

    private final TextView label;
    private final EditText edtInput;
    private final ImageView endIcon;
    private final View bottomLine;
    private final TextView errorText;
    /**
     * Created before the constructor body sets label. That works because HintAnimator reads label
     * only when its methods are called.
     */
    private final HintAnimator hintAnimator = new HintAnimator();
    /**
     * Drawable ids for the toggle's two images; 0 until the toggling setEndIconAction sets them.
     */
    private int endIconOff;
    private int endIconOn;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 4dp in pixels: the field's vertical padding, and doubled (8dp) around the icon.
        int pad = DimensionUtils.INSTANCE.dp(4);

        label = new TextView(context);
        addView(label);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        edtInput = new EditText(context);
        // Drops the EditText's own background, underline included, since bottomLine shows the
        // state instead.
        edtInput.setBackground(null);
        edtInput.setPadding(0, pad, 0, pad);
        TextStyle.Subhead1.spec().applyTo(edtInput, color(R.color.color_text_primary));
        // Width 0 with weight 1 gives the field all the width the icon leaves.
        row.addView(edtInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        endIcon = new ImageView(context);
        endIcon.setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        endIcon.setVisibility(GONE);
        int iconSize = DimensionUtils.INSTANCE.dp(40);
        row.addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomLine = new View(context);
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.INSTANCE.dp(1)));

        errorText = new TextView(context);
        TextStyle.Caption1.spec().applyTo(errorText, color(R.color.look_error));
        addView(errorText);

        if (attrs != null) {
            // Values come back in the order requested: index 0 is the hint and index 1 the input
            // type.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint, android.R.attr.inputType});
            label.setText(a.getText(0));
            // TYPE_NULL stands for "not set in XML", so the EditText keeps its own default type.
            int inputType = a.getInt(1, InputType.TYPE_NULL);
            if (inputType != InputType.TYPE_NULL) edtInput.setInputType(inputType);
            // Hands the TypedArray back to the system once it has been read.
            a.recycle();
        }
        hintAnimator.setFloating(true);
        // Runs last, when bottomLine, label and errorText all exist.
        setDefaultState();
    }

    private int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public EditText getEdtInput() {
        return edtInput;
    }

    public View getBottomLine() {
        return bottomLine;
    }

    public TextView getErrorText() {
        return errorText;
    }

    public HintAnimator getHintAnimator() {
        return hintAnimator;
    }

    public ImageView getEndIcon() {
        return endIcon;
    }

    /** The text shown in the empty field. */
    public void setHint(String hint) {
        // A placeholder inside the field, separate from the label above it.
        edtInput.setHint(hint);
    }

    /** The label above the field, small (floating) or at full size. */
    public void setLabelText(String text, boolean floating) {
        label.setText(text);
        hintAnimator.setFloating(floating);
    }

    /** The label above the field, small (floating) or at full size. */
    public void setLabel(String text, boolean floating) {
        setLabelText(text, floating);
    }

    /** The field's state: focused while it has focus, else valid, or in error with [error] below. */
    public void updateState(boolean valid, String error) {
        // Valid and focused gives the focus colours; valid and unfocused gives the default.
        // Invalid gives the error look whether focused or not.
        if (valid && edtInput.hasFocus()) setFocusedState();
        else setValidationState(valid, error);
    }

    /** Fill colour (a colour resource), border width in pixels and corner radius in pixels. */
    public void setBackgroundShape(int colorRes, int strokeWidth, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color(colorRes));
        shape.setCornerRadius(radius);
        // A width of 0 or below draws no border; the border always uses the divider colour.
        if (strokeWidth > 0) shape.setStroke(strokeWidth, color(R.color.look_divider));
        setBackground(shape);
    }

    // States

    public void setDefaultState() {
        // Divider-coloured line, caption-coloured label, no error text.
        showState(R.color.look_divider, R.color.bg_notification_caption_text, null);
    }

    public void setFocusedState() {
        showState(R.color.primary_color, R.color.primary_color, null);
    }

    /** The default state when valid, else the error colour with [error] below the field. */
    public void setValidationState(boolean valid, String error) {
        if (valid) setDefaultState();
        else showState(R.color.look_error, R.color.look_error, error);
    }

    /** ERROR shows the error text already set, in the error colour; SUCCESS hides it. */
    public void setInfoState(InputState state) {
        // Only ERROR changes colours, and it keeps the text already set. Other states hide the
        // text and leave the colours as they were.
        if (state == InputState.ERROR) {
            bottomLine.setBackgroundColor(color(R.color.look_error));
            label.setTextColor(color(R.color.look_error));
        }
        errorText.setVisibility(state == InputState.ERROR ? VISIBLE : GONE);
    }

    public void setInfoIconAndErrorVisible(boolean valid, String error) {
        setValidationState(valid, error);
    }

    public void setInfoIconAndErrorVisible(boolean valid) {
        // Invalid with no message gives the error colours but hides the error text.
        setValidationState(valid, null);
    }

    private void showState(int lineColor, int labelColor, String error) {
        bottomLine.setBackgroundColor(color(lineColor));
        label.setTextColor(color(labelColor));
        errorText.setText(error);
        // A null error hides the text view; any other value shows it.
        errorText.setVisibility(error == null ? GONE : VISIBLE);
    }

    // End icon

    public boolean isEndIconSelected() {
        return endIcon.isSelected();
    }

    /**
     * Shows the end icon [offRes]; a tap toggles it to [onRes] (selected) and back, then runs the
     * action.
     */
    public void setEndIconAction(int offRes, int onRes, EndIconAction action) {
        endIconOff = offRes;
        endIconOn = onRes;
        endIcon.setSelected(false);
        endIcon.setImageResource(offRes);
        endIcon.setVisibility(VISIBLE);
        endIcon.setOnClickListener(v -> {
            // Toggled before the action runs, so isEndIconSelected already gives the new state
            // inside the action.
            endIcon.setSelected(!endIcon.isSelected());
            // The off and on images are read from the fields at tap time.
            endIcon.setImageResource(endIcon.isSelected() ? endIconOn : endIconOff);
            action.onClick(this);
        });
    }

    /** A field that opens a choice: a tap on the end icon runs the action. */
    public void setEndIconAction(EndIconAction action) {
        // No toggling: the selected state and the toggle images are left as they were.
        endIcon.setImageResource(R.drawable.more_options);
        endIcon.setVisibility(VISIBLE);
        endIcon.setOnClickListener(v -> action.onClick(this));
    }

    /** A tap on the end icon runs the listener. */
    public void setClearListener(Runnable listener) {
        // The layout passed to the action is ignored; the icon is the same more_options image.
        setEndIconAction(layout -> listener.run());
    }
}
