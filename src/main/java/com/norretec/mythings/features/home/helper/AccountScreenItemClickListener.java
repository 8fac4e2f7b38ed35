package com.norretec.mythings.features.home.helper;

/**
 * Interface to help to perform actions when any account screen menu items are clicked
 */
public interface AccountScreenItemClickListener {
    /**
     * @param pos item position
     */
    void onAccountItemSelected(int pos);
}
