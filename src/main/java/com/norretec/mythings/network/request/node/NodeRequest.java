/*
 * Wraps one Node under the JSON key "node". The Builder sets it, and the public setNode lets it be
 * replaced after building.
 */
package com.norretec.mythings.network.request.node;

import com.google.gson.annotations.SerializedName;

public class NodeRequest {
    @SerializedName("node")
    private Node node;

    /**
     * Goes through setNode, so the builder's node, null if never set, is stored by reference.
     */
    private NodeRequest(Builder builder) {
        setNode(builder.node);
    }

    public void setNode(Node node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return "NodeRequest{" +
                "node = '" + node + '\'' +
                '}';
    }

    public static final class Builder {
        private Node node;

        public Builder() {
        }

        public Builder node(Node val) {
            node = val;
            return this;
        }

        public NodeRequest build() {
            return new NodeRequest(this);
        }
    }
}
