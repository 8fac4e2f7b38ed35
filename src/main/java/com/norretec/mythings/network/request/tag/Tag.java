/*
 * Carries a tag's name and its client-side update time, the latter under the JSON key
 * client_updated_at, and is created only through the nested Builder.
 */
package com.norretec.mythings.network.request.tag;

import com.google.gson.annotations.SerializedName;

public class Tag {
    private String name;
    @SerializedName("client_updated_at")
    private String clientUpdatedAt;

    /**
     * The builder has no defaults or checks, so any value not set on it stays null here.
     */
    private Tag(Builder builder) {
        name = builder.name;
        clientUpdatedAt = builder.clientUpdatedAt;
    }


    /**
     * Null fields appear as quoted text, for example Tag{name='x', clientUpdatedAt='null'}.
     */
    @Override
    public String toString() {
        return "Tag{" +
                "name='" + name + '\'' +
                ", clientUpdatedAt='" + clientUpdatedAt + '\'' +
                '}';
    }


    public static final class Builder {
        private String name;
        private String clientUpdatedAt;

        public Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder clientUpdatedAt(String val) {
            clientUpdatedAt = val;
            return this;
        }

        public Tag build() {
            return new Tag(this);
        }
    }
}
