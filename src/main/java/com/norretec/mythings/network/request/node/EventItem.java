/*
 * Immutable description of one event, built with the nested Builder, whose chained setters each
 * store one value and return the builder; build() copies every value into a new EventItem. Fields
 * without @SerializedName are keyed by their own names when Gson writes them, and metaData goes
 * under "metadata". Dates and metadata are plain strings, carried exactly as given.
 */
package com.norretec.mythings.network.request.node;

import com.google.gson.annotations.SerializedName;

public class EventItem {
    private int type;
    private String eventDate;
    /**
     * Kept as an int rather than a boolean; if never set it stays 0.
     */
    private int shouldAlarm;
    private String alarmDate;
    @SerializedName("metadata")
    private String metaData;

    private EventItem(Builder builder) {
        type = builder.type;
        eventDate = builder.eventDate;
        shouldAlarm = builder.shouldAlarm;
        alarmDate = builder.alarmDate;
        metaData = builder.metaData;
    }

    public int getType() {
        return type;
    }

    public String getEventDate() {
        return eventDate;
    }

    public int getShouldAlarm() {
        return shouldAlarm;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public String getMetaData() {
        return metaData;
    }

    /**
     * Prints every field except metaData.
     */
    @Override
    public String toString() {
        return "EventItem{" +
                "type=" + type +
                ", eventDate='" + eventDate + '\'' +
                ", shouldAlarm=" + shouldAlarm +
                ", alarmDate=" + alarmDate +
                '}';
    }

    /**
     * Strings never set stay null, and ints never set stay 0, in the built item.
     */
    public static final class Builder {
        private int type;
        private String eventDate;
        private int shouldAlarm;
        private String alarmDate;
        private String metaData;

        public Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder eventDate(String val) {
            eventDate = val;
            return this;
        }

        public Builder shouldAlarm(int val) {
            shouldAlarm = val;
            return this;
        }

        public Builder alarmDate(String val) {
            alarmDate = val;
            return this;
        }

        public Builder metaData(String meta) {
            this.metaData = meta;
            return this;
        }

        public EventItem build() {
            return new EventItem(this);
        }
    }
}
