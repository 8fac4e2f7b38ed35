package com.norretec.mythings.features.home.helper;

/**
 * An interface to help to perform actions when any of the item has been touched either moved or removed
 */
public interface ItemTouchAdapterHelper {
    /**
     * An interface method to help perform actions with the indices
     *
     * @param fromPosition source index
     * @param toPosition   destination index
     * @return true or false whether the item can be moved to mentioned position
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
