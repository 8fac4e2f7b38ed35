/*
 * Holds one day count for the reminder list, with a selected flag that the reminder sheet sets.
 */
package com.norretec.mythings.features.additem.custom.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class ReminderDate extends BaseDataModel{
    private static final int REMINDER_DATA = 1000;

    private int day;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ReminderDate(int day){
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    /**
     * Every instance reports the same type code, REMINDER_DATA.
     */
    @Override
    public int getItemType() {
        return REMINDER_DATA;
    }
}
