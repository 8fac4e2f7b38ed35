/*
 * Plain holder of one item's price, quantity, total, currency and two flags, reporting view type
 * 101; nothing here works out the total from price and quantity.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Quantity and price row with view type 101. A price or quantity of -1 means none.
 */
public class ValueModel extends BaseDataModel {
    /**
     * Zero until set, which is not the -1 that means no price.
     */
    private float price;
    private long quantity;
    /**
     * Stored as given; nothing here keeps it equal to price times quantity.
     */
    private float totalValue;
    private String currency;
    private int entityType;
    /**
     * False until set.
     */
    private boolean isEdited;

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

    public float getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    @Override
    public int getItemType() {
        return 101;
    }
}
