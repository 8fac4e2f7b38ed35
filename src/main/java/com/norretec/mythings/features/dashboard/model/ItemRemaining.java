/*
 * Dashboard row with a float progress value and a text for remaining items, reporting item type
 * 202 among the BaseDataModel rows.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class ItemRemaining extends BaseDataModel {

    private float progress;

    /**
     * Held as text rather than a number, so callers format it before setting it.
     */
    private String remainingItems;

    public ItemRemaining() {

    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getRemainingItems() {
        return remainingItems;
    }

    public void setRemainingItems(String remainingItems) {
        this.remainingItems = remainingItems;
    }

    @Override
    public int getItemType() {
        return 202;
    }
}
