/*
 * Header entry with a display name and a caller-chosen item type, usable as a sticky header in a
 * mixed BaseItemType list.
 */
package com.norretec.mythings.features.home.model;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.norretec.mythings.features.home.generic.BaseItemType;

/**
 * This is a headline POJO for sticky header
 */
public class ItemHeader implements StickyHeader, BaseItemType {
    private String name;
    private int itemType;

    public String getName() {
        return name;
    }

    public ItemHeader(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    /**
     * Returns the type given to the constructor, unlike NodeModel, which always returns 2.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
