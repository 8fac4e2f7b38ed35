/*
 * Two int values set through setters and read through getters; an unset field reads 0, and a total
 * above Integer.MAX_VALUE cannot be held.
 */
package com.norretec.mythings.model;

/**
 * POJO for the child count query result: the number of children plus their folder counts, and the
 * sum of their quantities.
 */
public class NodeCountModel {
    private int childCount;
    private int itemCountSum;

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getItemCountSum() {
        return itemCountSum;
    }

    public void setItemCountSum(int itemCountSum) {
        this.itemCountSum = itemCountSum;
    }
}
