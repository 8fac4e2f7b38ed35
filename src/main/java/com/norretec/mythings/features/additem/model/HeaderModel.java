/*
 * Plain holder of a title, an icon resource and a header type, reporting view type 102.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Section header row with view type 102. A resource of 0 means no icon.
 */
public class HeaderModel extends BaseDataModel {
    /**
     * Null until set.
     */
    private String title;
    private int resource;
    /**
     * Zero until set; any int is accepted and nothing here checks it.
     */
    private int headerType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public int getItemType() {
        return 102;
    }
}
