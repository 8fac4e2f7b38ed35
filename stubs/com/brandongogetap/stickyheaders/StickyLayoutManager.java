// Stand-in for the stickyheaders library (not served here): a LinearLayoutManager that pins the current section header by drawing it over the list.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

/**
 * Lays rows out like {@link LinearLayoutManager}. While attached it draws a bound copy of the
 * header of the first visible row at the top; the next header pushes it up. The pinned copy is
 * only drawn, it takes no touches. Vertical lists only; horizontal ones are laid out plainly.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private final HeaderDecoration headerDecoration = new HeaderDecoration();
    private boolean elevateHeaders = true;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        this(context, VERTICAL, false, headerHandler);
    }

    public StickyLayoutManager(Context context, int orientation, boolean reverseLayout,
                               StickyHeaderHandler headerHandler) {
        super(context, orientation, reverseLayout);
        // A null handler is kept here without a check and only fails on the first draw, at
        // getAdapterData; the library's constructor rejects a null handler straight away.
        this.headerHandler = headerHandler;
    }

    /** With true a short shadow is drawn under the pinned header. */
    public void elevateHeaders(boolean elevateHeaders) {
        this.elevateHeaders = elevateHeaders;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(headerDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(headerDecoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private boolean isHeader(List<?> data, int position) {
        return position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        private RecyclerView.ViewHolder headerHolder;
        private final Paint shadowPaint = new Paint();

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            List<?> data = headerHandler.getAdapterData();
            if (getOrientation() != VERTICAL || adapter == null || data == null
                    || parent.getChildCount() == 0) {
                return;
            }
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int headerPosition = firstPosition;
            while (headerPosition >= 0 && !isHeader(data, headerPosition)) {
                headerPosition--;
            }
            if (headerPosition < 0
                    || (headerPosition == firstPosition && first.getTop() >= parent.getPaddingTop())) {
                return;
            }
            View header = bindHeader(parent, adapter, headerPosition);
            int headerHeight = header.getHeight();
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (isHeader(data, position) && child.getTop() < parent.getPaddingTop() + headerHeight) {
                    offset = child.getTop() - parent.getPaddingTop() - headerHeight;
                    break;
                }
            }
            int save = canvas.save();
            canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
            header.draw(canvas);
            if (elevateHeaders) {
                // The shadow is a 4dp dark gradient painted under the drawn copy, whereas the
                // library gives its header view an elevation instead.
                float shadow = 4 * parent.getResources().getDisplayMetrics().density;
                shadowPaint.setShader(new LinearGradient(0, headerHeight, 0, headerHeight + shadow,
                        0x33000000, 0x00000000, Shader.TileMode.CLAMP));
                canvas.drawRect(0, headerHeight, header.getWidth(), headerHeight + shadow, shadowPaint);
            }
            canvas.restoreToCount(save);
        }

        @SuppressWarnings("unchecked")
        private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
            int viewType = adapter.getItemViewType(position);
            if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
                headerHolder = adapter.createViewHolder(parent, viewType);
            }
            // Bound on every draw, so the pinned copy follows changes to the item.
            adapter.bindViewHolder(headerHolder, position);
            View view = headerHolder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
