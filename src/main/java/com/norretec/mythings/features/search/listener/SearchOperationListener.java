package com.norretec.mythings.features.search.listener;

/**
 * Interface to handle operations on Items like, Move and Delete
 */

public interface SearchOperationListener {
    /**
     * itemPath names the item; position is the list row it came from.
     */
    void onMove(String itemPath, int position);

    void onDelete(String itemPath, int position);
}
