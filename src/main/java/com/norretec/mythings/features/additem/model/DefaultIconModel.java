/*
 * Holds a drawable id and a selection flag through plain accessors, and reports view type 400
 * through the overridden getItemType.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Default icon row with view type 400, holding a drawable id. Not selected until set.
 */
public class DefaultIconModel extends BaseDataModel {
    /**
     * Zero until set.
     */
    private int resId;
    private boolean isSelected;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getItemType() {
        return 400;
    }
}
