/*
 * Holds one page of nodes from a list response together with its paging values count, per_page and
 * total_pages. Only the node list and the total page count have getters, and toString prints only
 * the node list.
 */
package com.norretec.mythings.network.response.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNodeResponse {
    @SerializedName("nodes")
    private List<NodesItem> nodes;
    @SerializedName("count")
    private int count;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("total_pages")
    private int totalPages;
    private int page;

    public List<NodesItem> getNodes() {
        return nodes;
    }

    @Override
    public String toString() {
        return "GetNodeResponse{" +
                "nodes = '" + nodes + '\'' +
                '}';
    }

    public int getTotalPages() {
        return totalPages;
    }
}
