/*
 * Extends the sticky-header layout manager so that RecyclerView.smoothScrollToPosition runs a
 * LinearSmoothScroller with a top snap instead of the default vertical snap.
 */
package com.norretec.mythings.features.movingchecklist.util;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

/**
 * Sticky-header layout manager whose smooth scrolls stop with the target row at the top of the
 * list rather than at the nearest edge.
 */
public class TopSnappedStickyLayoutManager extends StickyLayoutManager {

    public TopSnappedStickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, headerHandler);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is built per call. The default vertical preference would stop as soon
        // as the row became visible at either edge, or would not move at all if the row already
        // was.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
