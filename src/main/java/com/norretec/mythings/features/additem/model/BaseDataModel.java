/*
 * Common supertype for list entries; each subclass returns its own item-type number.
 */
package com.norretec.mythings.features.additem.model;

public abstract class BaseDataModel {
    public abstract int getItemType();
}
