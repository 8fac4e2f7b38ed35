/*
 * Photo update payload built through the nested Builder, whose chained setters each store one
 * value before build() copies them into a new instance. clientUpdateAt is keyed
 * "client_updated_at" and nodeId "node_id"; id and order use their field names. Numeric fields
 * never set are 0.
 */
package com.norretec.mythings.network.request.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoRequest {
    @SerializedName("client_updated_at")
    private String clientUpdateAt;
    /**
     * A long here, whereas Node keeps its id as a String.
     */
    private long id;
    @SerializedName("node_id")
    private long nodeId;
    private int order;

    private PhotoRequest(Builder builder) {
        clientUpdateAt = builder.clientUpdateAt;
        id = builder.id;
        nodeId = builder.nodeId;
        order = builder.order;
    }

    public static final class Builder {
        private String clientUpdateAt;
        private long id;
        private long nodeId;
        private int order;

        public Builder() {
        }

        public Builder clientUpdateAt(String val) {
            clientUpdateAt = val;
            return this;
        }

        public Builder id(long val) {
            id = val;
            return this;
        }

        public Builder nodeId(long val) {
            nodeId = val;
            return this;
        }

        public Builder order(int val) {
            order = val;
            return this;
        }

        public PhotoRequest build() {
            return new PhotoRequest(this);
        }
    }
}
