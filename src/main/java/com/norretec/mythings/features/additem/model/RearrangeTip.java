/*
 * Data-free list entry that only identifies itself as item type 112.
 */
package com.norretec.mythings.features.additem.model;

public class RearrangeTip extends BaseDataModel{
    @Override
    public int getItemType() {
        return 112;
    }
}
