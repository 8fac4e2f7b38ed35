/*
 * Request payload for one node, made once through the nested Builder. The class has no getters or
 * setters, so after build its values reach outside code only through reflection, such as Gson, or
 * through toString. Gson maps each field to the snake_case key in its @SerializedName; id and uuid
 * have none, so they go under their field names. Builder setters each store one value and return
 * the builder, and build() copies all fourteen values into the private constructor.
 */
package com.norretec.mythings.network.request.node;

import com.google.gson.annotations.SerializedName;

public class Node {

    private String id;
    @SerializedName("custom_sort")
    private int customSort;
    @SerializedName("notes")
    private String notes;
    /**
     * A long count; if never set it is 0, which is still a real value in the payload.
     */
    @SerializedName("quantity")
    private long quantity;
    @SerializedName("parent_id")
    private String parentId;
    /**
     * Float price; if never set it is 0.0.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("name")
    private String name;
    @SerializedName("client_updated_at")
    private String clientUpdatedAt;
    @SerializedName("tags")
    private String tags;
    /**
     * Primitive flag, false unless set, so every node carries an explicit is_item value.
     */
    @SerializedName("is_item")
    private boolean isItem;
    /**
     * Held as a String, so any structured product data must already be encoded as text before it
     * reaches the builder; the key is "product_info" even though the field is named
     * productRequest.
     */
    @SerializedName("product_info")
    private String productRequest;
    /**
     * Likewise a String, written under "events_info".
     */
    @SerializedName("events_info")
    private String eventInfo;
    @SerializedName("label_url")
    private String labelUrl;
    private String uuid;

    private Node(Builder builder) {
        id = builder.id;
        customSort = builder.customSort;
        notes = builder.notes;
        quantity = builder.quantity;
        parentId = builder.parentId;
        price = builder.price;
        name = builder.name;
        clientUpdatedAt = builder.clientUpdatedAt;
        tags = builder.tags;
        isItem = builder.isItem;
        productRequest = builder.productRequest;
        eventInfo = builder.eventInfo;
        labelUrl = builder.labelUrl;
        uuid = builder.uuid;
    }

    /**
     * Leaves out productRequest, eventInfo, labelUrl and uuid, so logged output does not show
     * them.
     */
    @Override
    public String toString() {
        return "Node{" +
                "id='" + id + '\'' +
                ", customSort=" + customSort +
                ", notes='" + notes + '\'' +
                ", quantity=" + quantity +
                ", parentId='" + parentId + '\'' +
                ", price=" + price +
                ", name='" + name + '\'' +
                ", clientUpdatedAt='" + clientUpdatedAt + '\'' +
                ", tags=" + tags +
                ", isItem=" + isItem +
                '}';
    }

    /**
     * Mutable and unsynchronized; one builder can produce several nodes, each a snapshot of the
     * values at its build() call.
     */
    public static final class Builder {
        private String id;
        private int customSort;
        private String notes;
        private long quantity;
        private String parentId;
        private float price;
        private String name;
        private String clientUpdatedAt;
        private String tags;
        private boolean isItem;
        private String productRequest;
        private String eventInfo;
        private String labelUrl;
        private String uuid;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder customSort(int val) {
            customSort = val;
            return this;
        }

        public Builder notes(String val) {
            notes = val;
            return this;
        }

        public Builder quantity(long val) {
            quantity = val;
            return this;
        }

        public Builder parentId(String val) {
            parentId = val;
            return this;
        }

        public Builder price(float val) {
            price = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder clientUpdatedAt(String val) {
            clientUpdatedAt = val;
            return this;
        }

        public Builder tags(String val) {
            tags = val;
            return this;
        }

        public Builder isItem(boolean val) {
            isItem = val;
            return this;
        }

        public Builder productRequest(String val) {
            productRequest = val;
            return this;
        }

        public Builder eventInfo(String val) {
            eventInfo = val;
            return this;
        }

        public Builder labelUrl(String val) {
            labelUrl = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Node build() {
            return new Node(this);
        }
    }
}
