/*
 * Generic click callback carrying the item, its position, an input string and a click type.
 */
package com.norretec.mythings.features.additem.callback;

public interface ItemClick<T> {
    void onItemClick(T data, int position, String inputValue, int clickType);
}
