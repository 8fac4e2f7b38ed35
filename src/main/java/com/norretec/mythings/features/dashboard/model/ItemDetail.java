/*
 * Dashboard row holding item, folder and tag counts plus a total value. It is a BaseDataModel
 * whose getItemType returns 203, distinct from the 202 and 204 of the other BaseDataModel rows in
 * this package.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class ItemDetail extends BaseDataModel {

    private int itemCount;

    /**
     * Kept as text, so any number formatting happens before it is set.
     */
    private String totalValue;

    private int folderCount;

    private int tagCount;

    public ItemDetail() {
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public int getFolderCount() {
        return folderCount;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    @Override
    public int getItemType() {
        return 203;
    }


}
