/*
 * Plain holder of a path and a selection flag, reporting view type 110.
 */
package com.norretec.mythings.features.additem.model;

/**
 * One photo path in a grid or preview, with view type 110. Not selected until set.
 */
public class Image extends BaseDataModel {
    /**
     * Null until set; nothing here checks that it names an existing file.
     */
    private String path;
    private boolean isSelected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getItemType() {
        return 110;
    }
}
