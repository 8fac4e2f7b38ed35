/*
 * Maps a single node record from JSON onto snake_case keys, with is_item as a flag. Only id and
 * parentId have getters, and toString prints every field labelled with its JSON key.
 */
package com.norretec.mythings.network.response.node;

import com.google.gson.annotations.SerializedName;

public class Node {
    /**
     * Read as an int here, while NodesItem reads the same parent_id key as a String; a JSON value
     * that is not a number fails to parse into this field.
     */
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("formatted_price")
    private String formattedPrice;
    @SerializedName("is_item")
    private boolean isItem;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Quantity, price and the formatted amounts are kept as strings, but value is an int, so a
     * fractional value such as 1.5 fails to parse into it.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("name")
    private String name;
    @SerializedName("product_info")
    private String productInfo;
    @SerializedName("client_updated_at")
    private String clientUpdatedAt;
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private String price;
    /**
     * Tags arrive as a single string, not as a list.
     */
    @SerializedName("tags")
    private String tags;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("inclusion_depth")
    private int inclusionDepth;
    @SerializedName("formatted_value")
    private String formattedValue;
    @SerializedName("notes")
    private String notes;
    @SerializedName("value")
    private int value;
    @SerializedName("custom_sort")
    private int customSort;

    public int getParentId() {
        return parentId;
    }

    public int getId() {
        return id;
    }

    /**
     * Every value, numbers and booleans included, is wrapped in quotes after its JSON key, for
     * example id = '5'.
     */
    @Override
    public String toString() {
        return
                "Node{" +
                        "custom_sort = '" + customSort + '\'' +
                        ",formatted_price = '" + formattedPrice + '\'' +
                        ",notes = '" + notes + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",client_updated_at = '" + clientUpdatedAt + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",price = '" + price + '\'' +
                        ",parent_id = '" + parentId + '\'' +
                        ",name = '" + name + '\'' +
                        ",inclusion_depth = '" + inclusionDepth + '\'' +
                        ",id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        ",formatted_value = '" + formattedValue + '\'' +
                        ",is_item = '" + isItem + '\'' +
                        "}";
    }
}
