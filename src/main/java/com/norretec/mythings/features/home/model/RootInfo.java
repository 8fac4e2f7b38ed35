/*
 * Mutable pair of counts, for folders and for items, that stays zero until set and stores whatever
 * value is given, negative included.
 */
package com.norretec.mythings.features.home.model;

/**
 * POJO class for the Root node info
 */
public class RootInfo {
    private int folderCount;
    private int itemCount;

    public int getFolderCount() {
        return folderCount;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
