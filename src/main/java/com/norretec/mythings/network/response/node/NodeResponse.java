/*
 * Unwraps a body of the form {"node": {...}} into a single Node, which getNode returns and
 * toString prints in quotes.
 */
package com.norretec.mythings.network.response.node;

import com.google.gson.annotations.SerializedName;

public class NodeResponse {
    @SerializedName("node")
    private Node node;

    public Node getNode() {
        return node;
    }

    @Override
    public String toString() {
        return
                "NodeResponse{" +
                        "node = '" + node + '\'' +
                        "}";
    }
}
