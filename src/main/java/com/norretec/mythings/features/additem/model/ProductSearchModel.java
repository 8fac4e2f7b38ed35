/*
 * Adds a web address to the description fields and reports view type 201 instead of 103.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Product web link row with view type 201. The URL is null until set.
 */
public class ProductSearchModel extends DescriptionModel {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int getItemType() {
        return 201;
    }
}
