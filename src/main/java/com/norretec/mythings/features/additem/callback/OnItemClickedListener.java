/*
 * Callback reporting a click on the item at a given position.
 */
package com.norretec.mythings.features.additem.callback;

public interface OnItemClickedListener {
    void onItemClick(int pos);
}
