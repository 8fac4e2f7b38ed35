/*
 * Holds the photo paths for a pager row and the page index chosen there, and reports view type
 * 100.
 */
package com.norretec.mythings.features.additem.model;

import java.util.List;

/**
 * Photo pager row with view type 100. The list is kept by reference.
 */
public class ImageListModel extends BaseDataModel {
    private List<String> imageUrls;
    /**
     * Zero until set, which is the first page; nothing keeps it within the size of the list.
     */
    private int selectedItemPosition;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public int getItemType() {
        return 100;
    }
}
