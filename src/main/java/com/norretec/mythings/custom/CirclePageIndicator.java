/*
 * Registers itself as the pager's page-change listener and keeps currentPage in step through
 * onPageSelected. The dot count is read from the pager's adapter at measure and draw time, so
 * adapter changes show only after notifyDataSetChanged. Size and spacing come from a 3dp radius
 * and a 1dp stroke.
 */
package com.norretec.mythings.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot filled. Follows the
 * pager through its page-change callbacks.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels. Dots sit 3 radii apart centre to centre, which leaves a gap of one radius.
     */
    private float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * Call after the pager has its adapter. Setting the same pager again only refreshes the dots.
     */
    public void setViewPager(ViewPager view) {
        // The listener moves only when the pager changes, so the old pager stops driving this view
        // and the same pager is never added twice.
        if (viewPager != view) {
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(this);
            }
            viewPager = view;
            viewPager.addOnPageChangeListener(this);
        }
        // Dot state and size are refreshed even when the pager is the same.
        currentPage = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        viewPager.setCurrentItem(initialPosition);
        // Set here as well, so the filled dot matches initialPosition straight away.
        currentPage = initialPosition;
    }

    public void notifyDataSetChanged() {
        // Layout is requested because the count, and so the width, may have changed.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        // No pager or no adapter counts as 0 pages.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        float diameter = 2 * radius + strokePaint.getStrokeWidth();
        // At density 2 the radius is 6 and the stroke 2, so a dot is 14 wide. 4 pages need 4×14 +
        // 3×6 + 1 = 75 pixels plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * diameter
                + Math.max(0, count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + diameter + 1);
        // resolveSize keeps the size within what the parent allows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        float step = 3 * radius;
        float rowWidth = (count - 1) * step;
        // Centres the row of dot centres inside the padded width; 4 pages at radius 6 span 54
        // pixels.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * step;
            canvas.drawCircle(cx, centerY, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
