/*
 * Custom view that draws a short text centred inside a circle, outlined when unselected and filled
 * when selected. init builds both paints once from resources, and the two setters change state and
 * call invalidate so the view is redrawn. onDraw reads the current state on every pass to choose
 * the circle style and the text colour.
 */
package com.norretec.mythings.features.additem.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class RoundedButton extends View {

    /**
     * Subtracted from half the view width to give the circle radius; for example, a 100 px wide
     * view with 8 px padding draws a radius of 42.
     */
    private float padding;
    private Paint circlePaint;
    private Paint textPaint;
    private boolean isSelected;
    private String text;

    public RoundedButton(Context context) {
        super(context);
        init(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int xPos = canvas.getWidth() / 2;
        // drawText places text by its baseline, and ascent is negative, so this moves the baseline
        // below the centre; ascent -28 and descent 7 on a 100 px canvas give 50 + 10.5, which
        // truncates to 60. xPos works as the centre because the paint uses Align.CENTER.
        int yPos = (int) ((canvas.getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f));

        // Both paints are reused across draws, so each branch sets the style and the colour again;
        // without that, a view drawn once as selected would stay filled.
        if (isSelected) {
            circlePaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(ContextCompat.getColor(getContext(), 2131099885));
        } else {
            textPaint.setColor(ContextCompat.getColor(getContext(), 2131099840));
            circlePaint.setStyle(Paint.Style.STROKE);
        }

        // The radius depends only on the width, so in a view taller than it is wide the circle
        // follows the width.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() / 2f) - padding, circlePaint);
        canvas.drawText(text, xPos, yPos, textPaint);
    }

    private void init(Context context) {
        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context, 2131099839));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(getResources().getDimensionPixelSize(2131165348));
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(context, 2131099840));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(2131165577));
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
        textPaint.setTypeface(typeface);

        padding = getResources().getDimension(2131165547);

        // A new button is unselected and shows "0" until the setters are called.
        isSelected = false;
        text = "0";
    }

    /**
     * invalidate queues a redraw so the new state shows on the next onDraw.
     */
    public void setSelectionStatus(boolean tag) {
        isSelected = tag;
        invalidate();
    }

    public void setText(String txt) {
        text = txt;
        invalidate();
    }
}
