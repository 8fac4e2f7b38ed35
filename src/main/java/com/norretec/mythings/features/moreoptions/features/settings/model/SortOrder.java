/*
 * Holds one mutable sort-order string, set by the constructor or setSortOrder and returned
 * unchanged by getSortOrder, and reports the fixed item type 204.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for sortOrder type in Settings
 */

public class SortOrder extends BaseDataModel {
    private String defaultSortOrder;

    public SortOrder(String defaultSortOrder) {
        this.defaultSortOrder = defaultSortOrder;
    }

    public String getSortOrder() {
        return defaultSortOrder;
    }



    public void setSortOrder(String defaultSortOrder) {
        this.defaultSortOrder = defaultSortOrder;
    }

    @Override
    public int getItemType() {
        // Constant for the class, so every SortOrder instance gives the same type.
        return 204;
    }
}
