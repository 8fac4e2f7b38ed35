/*
 * Callback for a picked date, given as its parts plus a timestamp.
 */
package com.norretec.mythings.features.widget;

public interface DateClickListener {
    void onDateSelected(int year, int month, int dayOfMonth, long timestamp);
}
