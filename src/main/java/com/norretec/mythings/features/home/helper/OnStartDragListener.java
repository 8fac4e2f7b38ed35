package com.norretec.mythings.features.home.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Drag listener interface to for the drag option
 */
public interface OnStartDragListener {
    /**
     * It starts the drag operation with the given view holder
     *
     * @param viewHolder view holder to be dragged
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
