package com.norretec.mythings.features.home.helper;

/**
 * Interface to perform certain action when a view holder is touch either deleted or moved
 */
public interface ItemTouchHelperViewHolder {
    /**
     * Called when the {@link android.support.v7.widget.helper.ItemTouchHelper} first registers an
     * item. Any onClick or custom implementation can be done with the view here
     */
    void onItemSelected();

    /**
     * This method gets called when the selection state is cleared.
     */
    void onItemClear();
}
