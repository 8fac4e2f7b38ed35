/*
 * Immutable value of three int settings for an alarm time, assembled through the nested Builder:
 * each builder setter stores one value and returns the same builder for chaining, and build()
 * copies all three into a new AlarmDate. Any value never set stays 0. Unit and value are read
 * through getters, and toString prints all three.
 */
package com.norretec.mythings.network.request.node;

public class AlarmDate {
    private int alarmTimeDirection;
    private int alarmTimeUnit;
    private int alarmTimeValue;

    /**
     * Copies the builder's current values, so later changes to that builder do not affect this
     * instance.
     */
    private AlarmDate(Builder builder) {
        alarmTimeDirection = builder.alarmTimeDirection;
        alarmTimeUnit = builder.alarmTimeUnit;
        alarmTimeValue = builder.alarmTimeValue;
    }

    public int getAlarmTimeUnit() {
        return alarmTimeUnit;
    }

    public int getAlarmTimeValue() {
        return alarmTimeValue;
    }

    @Override
    public String toString() {
        return "AlarmDate{" +
                "alarmTimeDirection=" + alarmTimeDirection +
                ", alarmTimeUnit=" + alarmTimeUnit +
                ", alarmTimeValue=" + alarmTimeValue +
                '}';
    }

    public static final class Builder {
        private int alarmTimeDirection;
        private int alarmTimeUnit;
        private int alarmTimeValue;

        public Builder() {
        }

        public Builder alarmTimeDirection(int val) {
            alarmTimeDirection = val;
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

        public AlarmDate build() {
            return new AlarmDate(this);
        }
    }
}
