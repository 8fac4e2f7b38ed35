package com.norretec.mythings.features.moreoptions.features.settings.callback;

/**
 * Callback interface for click events for all the settings list items
 */
public interface SettingsItemClickListener {

    void onItemClicked(int position, int viewId);

    /**
     * x and y are where the top-start corner of the sort popup is placed.
     */
    void onOrderClicked(int position, int x, int y);

    void onTouchIdClicked(int position, boolean checked);
}
