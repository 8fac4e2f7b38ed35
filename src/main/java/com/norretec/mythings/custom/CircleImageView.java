/*
 * Clips all image drawing to a circle, using a path rebuilt on every draw from the current size
 * and padding.
 */
package com.norretec.mythings.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to the largest circle centred in its padded area.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused across draws so no path is allocated each frame.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With 100×60 pixels and 10 of padding on each side, the area is 80×40, so the radius is
        // 20 and the centre is (50, 30).
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius,
                Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring the saved count drops the clip, so later drawing on this canvas is not cut.
        canvas.restoreToCount(saveCount);
    }
}
