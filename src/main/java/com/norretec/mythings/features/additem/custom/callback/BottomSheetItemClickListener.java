/*
 * Receives bottom-sheet list clicks; the reminder sheet reads newValue as the clicked index.
 */
package com.norretec.mythings.features.additem.custom.callback;

public interface BottomSheetItemClickListener {
    void onBottomItemClicked(int oldPosition, int newValue);
}
