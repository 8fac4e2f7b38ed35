/*
 * Mutable state for one date row in a list, reported as item type 202. It holds a timestamp, a
 * reminder date, a date type, a reminder flag, a description, reminder text and two click flags
 * that views can set and read. Every setter stores its value as given, with no checks.
 */
package com.norretec.mythings.features.additem.model;

public class ProductDateModel extends BaseDataModel {
    /**
     * Starts at zero and returns to zero after clearData.
     */
    private long timestamp;
    private long remindDate;
    private int dateType;
    private boolean isRemind;
    private String description;
    private boolean isDateClicked;
    private String remindString;
    private boolean isGetBackClicked;

    public String getRemindString() {
        return remindString;
    }

    public void setRemindString(String remindString) {
        this.remindString = remindString;
    }

    public boolean isGetBackClicked() {
        return isGetBackClicked;
    }

    public void setGetBackClicked(boolean getBackClicked) {
        isGetBackClicked = getBackClicked;
    }

    public void setRemindDate(long remindDate) {
        this.remindDate = remindDate;
    }

    public boolean isDateClicked() {
        return isDateClicked;
    }

    public void setDateClicked(boolean dateClicked) {
        isDateClicked = dateClicked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    @Override
    public int getItemType() {
        return 202;
    }

    /**
     * Resets only the two time values to zero; dateType, the flags, the description and the
     * reminder text keep their values, so a full reset must clear those separately.
     */
    public void clearData() {
        timestamp = 0;
        remindDate = 0;
    }
}
