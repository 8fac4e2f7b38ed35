/*
 * Lets a RecyclerView reorder rows by drag only. ItemTouchHelper asks getMovementFlags what a row
 * may do and passes each step of a drag to onMove. onMove forwards the two adapter positions to
 * the shared ItemTouchAdapterHelper. Pick-up is reported through onSelectedChanged and the drop
 * through clearView.
 */
package com.norretec.mythings.features.home.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-only touch callback: rows move in any direction and cannot be swiped away. Drags start
 * through ItemTouchHelper.startDrag, not by long press. Each step is handed to the helper, and
 * holders implementing ItemTouchHelperViewHolder hear when a drag picks them up and drops them.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * What onItemMove returns tells ItemTouchHelper whether the row really moved.
     */
    private final ItemTouchAdapterHelper itemTouchAdapterHelper;

    public ItemTouchHelperCallback(ItemTouchAdapterHelper itemTouchAdapterHelper) {
        this.itemTouchAdapterHelper = itemTouchAdapterHelper;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so no swipe ever reaches onSwiped.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Dragging row 2 over row 3 calls onItemMove(2, 3). Positions are read at each step, so
        // each step sees the order left by the one before.
        return itemTouchAdapterHelper.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends the state turns idle, often with a null holder, so only the start of a
        // drag notifies the holder here; the drop is reported in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Super first undoes the translation and elevation the drag applied, then the holder
        // clears its own pick-up look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
