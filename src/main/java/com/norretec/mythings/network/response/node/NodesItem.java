/*
 * Maps one entry of a node list from JSON, including child folder and item counts, a deletion
 * flag, a label link and raw event and product strings, plus level and uuid, which have no
 * SerializedName. Entries sort by level through compareTo but are equal by id alone, so sorting
 * and hashing use different keys. Two entries with the same level and different ids compare as 0
 * while staying unequal, so a sorted set or map keeps only one of them.
 */
package com.norretec.mythings.network.response.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NodesItem implements Comparable<NodesItem> {
    @SerializedName("is_deleted")
    private boolean isDeleted;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("formatted_price")
    private String formattedPrice;
    @SerializedName("is_item")
    private boolean isItem;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("name")
    private String name;
    @SerializedName("client_updated_at")
    private String clientUpdatedAt;
    @SerializedName("id")
    private int id;
    @SerializedName("photos")
    private List<Object> photos;
    @SerializedName("price")
    private String price;
    @SerializedName("tags")
    private String tags;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("inclusion_depth")
    private int inclusionDepth;
    @SerializedName("folders_count")
    private int foldersCount;
    @SerializedName("formatted_value")
    private String formattedValue;
    @SerializedName("notes")
    private String notes;
    @SerializedName("value")
    private int value;
    @SerializedName("items_count")
    private int itemsCount;
    @SerializedName("custom_sort")
    private int customSort;
    /**
     * The events_info and product_info values are held as unparsed strings and returned as such by
     * getEventInfo and getProductResponse.
     */
    @SerializedName("events_info")
    private String eventInfo;
    @SerializedName("product_info")
    private String productResponse;
    @SerializedName("label_url")
    private String labelUrl;
    /**
     * Neither level nor uuid has a SerializedName, so under Gson's default naming each is matched
     * only by its own field name, and it keeps 0 or null when no such key is present.
     */
    private int level;
    private String uuid;

    public String getEventInfo() {
        return eventInfo;
    }

    public String getProductResponse() {
        return productResponse;
    }

    public int getCustomSort() {
        return customSort;
    }

    public String getNotes() {
        return notes;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isItem() {
        return isItem;
    }

    public int getLevel() {
        return level;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Leaves eventInfo, productResponse, labelUrl, level and uuid out of the output.
     */
    @Override
    public String toString() {
        return "NodesItem{" +
                "isDeleted=" + isDeleted +
                ", customSort=" + customSort +
                ", formattedPrice='" + formattedPrice + '\'' +
                ", notes='" + notes + '\'' +
                ", quantity='" + quantity + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", foldersCount=" + foldersCount +
                ", clientUpdatedAt='" + clientUpdatedAt + '\'' +
                ", photos=" + photos +
                ", tags=" + tags +
                ", updatedAt='" + updatedAt + '\'' +
                ", itemsCount=" + itemsCount +
                ", price='" + price + '\'' +
                ", parentId='" + parentId + '\'' +
                ", name='" + name + '\'' +
                ", inclusionDepth=" + inclusionDepth +
                ", id=" + id +
                ", value=" + value +
                ", formattedValue='" + formattedValue + '\'' +
                ", isItem=" + isItem +
                '}';
    }

    /**
     * Orders by level ascending: level 1 against level 3 gives -1, so lower levels sort first.
     * Using > and < instead of subtraction avoids int overflow for extreme level values.
     */
    @Override
    public int compareTo(NodesItem nodesItem) {
        return getLevel() > nodesItem.getLevel() ? 1 : getLevel() < nodesItem.getLevel() ? -1 : 0;
    }

    /**
     * Equality depends only on id, so two entries with the same id but different names or levels
     * are equal. The getClass check stops an instance of a subclass from ever equaling a
     * NodesItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NodesItem nodesItem = (NodesItem) o;
        return id == nodesItem.id;
    }

    /**
     * Returns id directly, which keeps it consistent with equals because equal ids give equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
