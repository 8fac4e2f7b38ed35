/*
 * Adds a name to the description fields and reports view type 200 instead of 103.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Product name or serial row with view type 200. The description type tells them apart
 * (203 name, 204 serial).
 */
public class ProductNameSerialModel extends DescriptionModel {
    /**
     * Null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 200;
    }
}
