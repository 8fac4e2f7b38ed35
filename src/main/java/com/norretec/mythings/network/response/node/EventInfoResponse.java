/*
 * Holds an event's alarm type, alarm state, alarm time unit and value, event date and borrower
 * name. Values are set through the chained setters of the nested Builder, passed once into the
 * private constructor, and afterwards only read through getters, because the class has no setters.
 * Builder fields left unset arrive as 0 for the ints and null for the date and name.
 */
package com.norretec.mythings.network.response.node;

import java.util.Date;

public class EventInfoResponse {
    private int alarmType;
    private Date eventDate;
    /**
     * Kept as an int rather than a boolean; this class passes the value through unchanged and
     * gives no meaning to particular numbers.
     */
    private int isAlarmSet;
    private String borrowerName;
    /**
     * The unit and the value are two separate ints, and nothing here combines them into one
     * duration.
     */
    private int alarmTimeUnit;
    private int alarmTimeValue;

    /**
     * Copies each builder field once. The Date reference is shared with the builder, not copied,
     * so changing that Date object afterwards also changes this event's date.
     */
    private EventInfoResponse(Builder builder) {
        alarmType = builder.alarmType;
        eventDate = builder.eventDate;
        isAlarmSet = builder.isAlarmSet;
        borrowerName = builder.borrowerName;
        alarmTimeUnit = builder.alarmTimeUnit;
        alarmTimeValue = builder.alarmTimeValue;
    }


    @Override
    public String toString() {
        return "EventInfoResponse{" +
                "alarmType=" + alarmType +
                ", eventDate=" + eventDate +
                ", isAlarmSet=" + isAlarmSet +
                ", borrowerName='" + borrowerName + '\'' +
                ", alarmTimeUnit=" + alarmTimeUnit +
                ", alarmTimeValue=" + alarmTimeValue +
                '}';
    }

    public int getAlarmType() {
        return alarmType;
    }

    /**
     * Returns the stored Date itself, so a caller that modifies it changes this object's state as
     * well.
     */
    public Date getEventDate() {
        return eventDate;
    }

    public int getIsAlarmSet() {
        return isAlarmSet;
    }

    public String getBorrowerName() {
        return borrowerName;
    }

    public int getAlarmTimeUnit() {
        return alarmTimeUnit;
    }

    public int getAlarmTimeValue() {
        return alarmTimeValue;
    }

    /**
     * Each setter returns the same Builder so calls can be chained, for example new
     * Builder().alarmType(1).isAlarmSet(1).build(); fields never set keep 0 or null.
     */
    public static final class Builder {
        private int alarmType;
        private Date eventDate;
        private int isAlarmSet;
        private String borrowerName;
        private int alarmTimeUnit;
        private int alarmTimeValue;

        public Builder() {
        }

        public Builder alarmType(int val) {
            alarmType = val;
            return this;
        }

        public Builder eventDate(Date val) {
            eventDate = val;
            return this;
        }

        public Builder isAlarmSet(int val) {
            isAlarmSet = val;
            return this;
        }

        public Builder borrowerName(String val) {
            borrowerName = val;
            return this;
        }

        public Builder alarmTimeUnit(int val) {
            alarmTimeUnit = val;
            return this;
        }

        public Builder alarmTimeValue(int val) {
            alarmTimeValue = val;
            return this;
        }

        public EventInfoResponse build() {
            return new EventInfoResponse(this);
        }
    }
}
