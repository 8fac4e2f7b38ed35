// Stand-in for the ProperRatingBar view library (no registry serves it): a row of numbered ticks; a tap picks a rating.
package com.jalvizo.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.RatingListener;

/**
 * A rating row: ticks 1 to 10 (the default scale) or 1 to 5 (the alternate one). Tapping a tick
 * sets the rating to its number and tells the listener; ticks up to the rating take the selected
 * colour. A rating of 0 means none is picked.
 */
public class ProperRatingBar extends LinearLayout {

    private int rating;
    private int ticks = 10;
    private boolean alternate;
    private RatingListener listener;
    private int tickNumberColor = Color.DKGRAY;
    private int tickNumberSelectedColor = Color.BLACK;
    private int customTextNormalColor = Color.DKGRAY;
    private int customTextSelectedColor = Color.BLACK;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        build();
    }

    private void build() {
        removeAllViews();
        for (int i = 1; i <= ticks; i++) {
            TextView tick = new TextView(getContext());
            tick.setText(String.valueOf(i));
            tick.setGravity(Gravity.CENTER);
            tick.setTextSize(18);
            tick.setPadding(0, 16, 0, 16);
            final int value = i;
            tick.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) listener.onRatingSelected(this);
            });
            addView(tick, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i < rating;
            TextView tick = (TextView) getChildAt(i);
            tick.setTextColor(alternate ? (selected ? customTextSelectedColor : customTextNormalColor)
                    : (selected ? tickNumberSelectedColor : tickNumberColor));
            tick.setBackgroundColor(selected ? 0x22000000 : Color.TRANSPARENT);
        }
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(rating, ticks));
        paint();
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public void useDefaultScale() {
        alternate = false;
        ticks = 10;
        rating = Math.min(rating, ticks);
        build();
    }

    public void useAlternateScale() {
        alternate = true;
        ticks = 5;
        rating = Math.min(rating, ticks);
        build();
    }

    public void setSymbolicTickNumberColor(int color) {
        tickNumberColor = color;
        paint();
    }

    public void setSymbolicTickNumberSelectedColor(int color) {
        tickNumberSelectedColor = color;
        paint();
    }

    public void setCustomTextNormalColor(int color) {
        customTextNormalColor = color;
        paint();
    }

    public void setCustomTextSelectedColor(int color) {
        customTextSelectedColor = color;
        paint();
    }
}
