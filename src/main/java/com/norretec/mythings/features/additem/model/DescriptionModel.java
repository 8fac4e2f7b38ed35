/*
 * Plain holder of a text, a type code and an icon resource, all set through setters; subclasses
 * reuse these and override the view type.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Text row with view type 103. The description type tells rows apart (200 tags, 201 product
 * info, 202 lending); a resource of 0 means no icon.
 */
public class DescriptionModel extends BaseDataModel {
    /**
     * Null until set.
     */
    private String description;
    /**
     * Zero until set, which matches none of 200, 201 or 202.
     */
    private int descType;
    private int resource;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDescType() {
        return descType;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    @Override
    public int getItemType() {
        return 103;
    }
}
