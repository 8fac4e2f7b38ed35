/*
 * Section header row in the item list that carries only its text and reports item type 0, where
 * ItemInfoModel rows report 1.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.home.generic.BaseItemType;

public class ItemInfoHeader implements BaseItemType {

    private String headerText;

    public ItemInfoHeader(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getHeaderText() {
        return headerText;
    }

}
