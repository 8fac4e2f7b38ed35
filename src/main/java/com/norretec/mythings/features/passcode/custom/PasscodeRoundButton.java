/*
 * Draws a single anti-aliased circle in the app key colour: outlined when unselected, filled when
 * selected. Every constructor runs init to set up the Paint. setSelectionStatus changes the state
 * and invalidates the view, so onDraw repaints with the new style.
 */
package com.norretec.mythings.features.passcode.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.norretec.mythings.R;

public class PasscodeRoundButton extends View {

    private Paint circlePaint;
    private float padding;
    private boolean isSelected;

    public PasscodeRoundButton(Context context) {
        super(context);
        init(context);
    }

    public PasscodeRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasscodeRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PasscodeRoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected) {
            circlePaint.setStyle(Paint.Style.FILL);
        } else {
            circlePaint.setStyle(Paint.Style.STROKE);
        }
        // The radius is half the width minus padding. For example, a width of 100px and padding of
        // 20px give a radius of 30, centred at (50, height/2). The height plays no part in the
        // radius.
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, (getWidth()/2f) - padding, circlePaint);
    }

    private void init(Context context){
        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorAppKey));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp2));
        circlePaint.setAntiAlias(true);
        padding = getResources().getDimension(R.dimen.dp10);
        isSelected = false;
    }

    public void setSelectionStatus(boolean selectionStatus){
        isSelected = selectionStatus;
        // invalidate is needed because onDraw reads isSelected; without it the circle would keep
        // its old style until something else triggers a redraw.
        invalidate();
    }
}
