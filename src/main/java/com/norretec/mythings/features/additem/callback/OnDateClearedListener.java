/*
 * Callback reporting that the date of a ProductDateModel at a position was cleared.
 */
package com.norretec.mythings.features.additem.callback;

import com.norretec.mythings.features.additem.model.ProductDateModel;

public interface OnDateClearedListener {
    void onDateCleared(ProductDateModel model, int position);
}
