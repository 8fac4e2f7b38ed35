package com.norretec.mythings.features.search.listener;

import com.norretec.mythings.features.search.model.SearchNodeModel;

/**
 * Interface to handle navigation within Items
 */

public interface NavigationInterface {
    /**
     * isLeafItem is passed beside the model so the receiver can choose the target directly.
     */
    void navigate(SearchNodeModel nodeModel, boolean isLeafItem);
}
