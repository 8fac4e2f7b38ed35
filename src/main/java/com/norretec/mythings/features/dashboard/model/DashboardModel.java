/*
 * Immutable snapshot of dashboard totals, assembled through the nested Builder. Each builder
 * setter stores one value and returns the builder for chaining, and build copies all five values
 * into a new instance. Values that are never set stay 0 or 0.0.
 */
package com.norretec.mythings.features.dashboard.model;

public class DashboardModel {

    /**
     * Stored on its own, not computed from itemCount or folderCount.
     */
    private int entriesCount;

    private int itemCount;

    private int folderCount;

    private int totalTagsCount;

    private double totalItemValue;

    /**
     * Private, so instances only come from Builder.build; later changes to the builder do not
     * affect an instance already built, since only primitives are copied.
     */
    private DashboardModel(Builder builder) {
        entriesCount = builder.entriesCount;
        itemCount = builder.itemCount;
        folderCount = builder.folderCount;
        totalItemValue = builder.totalItemValue;
        totalTagsCount = builder.totalTagsCount;
    }

    public int getEntriesCount() {
        return entriesCount;
    }

    public int getTotalTagsCount() {
        return totalTagsCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getFolderCount() {
        return folderCount;
    }

    public double getTotalItemValue() {
        return totalItemValue;
    }

    public static final class Builder {
        private int entriesCount;
        private int itemCount;
        private int folderCount;
        private int totalTagsCount;
        private double totalItemValue;

        public Builder() {
        }

        public Builder entriesCount(int val) {
            entriesCount = val;
            return this;
        }

        public Builder itemCount(int val) {
            itemCount = val;
            return this;
        }

        public Builder folderCount(int val) {
            folderCount = val;
            return this;
        }

        /**
         * Stores the value that getTotalItemValue later returns.
         */
        public Builder totalItemCount(double val) {
            totalItemValue = val;
            return this;
        }

        public Builder totalTagsCount(int val) {
            totalTagsCount = val;
            return this;
        }

        public DashboardModel build() {
            return new DashboardModel(this);
        }
    }

    @Override
    public String toString() {
        return "DashboardModel{" +
                "entriesCount=" + entriesCount +
                ", itemCount=" + itemCount +
                ", folderCount=" + folderCount +
                ", totalItemValue=" + totalItemValue +
                '}';
    }
}
