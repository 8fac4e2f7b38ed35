/*
 * Mutable bean for the form fields of an item or folder; each field has a plain getter and setter,
 * with no checks and no link between fields.
 */
package com.norretec.mythings.model;

/**
 * The values of an item or folder being added or edited, copied into its NodeEntity on save.
 */
public class ItemDetailModel {

    private String name;
    private String notes;
    /**
     * A float holds about seven significant digits, so e.g. 1234567.89 is stored as 1234567.875.
     */
    private float price;
    private long quantity;
    /**
     * Stored as given; nothing here derives it from price and quantity.
     */
    private float total;
    private int level;
    private String parentId;
    /**
     * An int flag rather than a boolean; this class gives its values no meaning.
     */
    private int isLeafItem;
    /**
     * Named like the entity fields labelUrl and uuid that ScanLinks' accessors read and write.
     */
    private String labelUrl;
    private String uuid;
    private String thumb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getIsLeafItem() {
        return isLeafItem;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
