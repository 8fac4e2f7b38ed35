/*
 * Callback that passes on a chosen reminder date with its day and month.
 */
package com.norretec.mythings.features.additem.callback;

public interface RemindDateSelected {
    void onRemindDateSelected(long inputDate, int day, int month);
}
