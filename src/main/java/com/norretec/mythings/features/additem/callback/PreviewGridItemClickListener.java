/*
 * Callback reporting a click on a preview grid cell with its position and type.
 */
package com.norretec.mythings.features.additem.callback;

public interface PreviewGridItemClickListener {
    void onItemClick(int position, int type);
}
