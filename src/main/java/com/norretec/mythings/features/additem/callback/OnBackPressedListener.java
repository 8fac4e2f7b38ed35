/*
 * Callback through which a back press is passed on.
 */
package com.norretec.mythings.features.additem.callback;

public interface OnBackPressedListener {
    void onBackPressed();
}
