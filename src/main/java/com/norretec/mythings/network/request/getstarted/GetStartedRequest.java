/*
 * Collects the business-use answer, email and platform for a contact body. Builder setters gather
 * the values and build() copies them into a request with no setters, which
 * GetStartedContactRequest nests under "contact".
 */
package com.norretec.mythings.network.request.getstarted;

import com.google.gson.annotations.SerializedName;

public class GetStartedRequest {
    /**
     * The field name differs from its JSON key, and Gson writes it as business_use.
     */
    @SerializedName("business_use")
    private String norretecUseFor;
    @SerializedName("email")
    private String email;
    @SerializedName("platform")
    private String platform;

    private GetStartedRequest(Builder builder) {
        this.norretecUseFor = builder.norretecUseFor;
        this.email = builder.email;
        this.platform = builder.platform;
    }

    /**
     * Prints all three fields for logging, and null values appear as the text null.
     */
    @Override
    public String toString() {
        return "GetStartedRequest " + "{" +
                "Norretec Use For = '" + norretecUseFor + '\'' +
                ",email = '" + email + '\'' +
                ",platform = '" + platform +
                "}";
    }

    public static class Builder {
        private String norretecUseFor;
        private String email;
        private String platform;

        public Builder() {
        }

        public Builder setNorretecUseFor(String norretecUseFor) {
            this.norretecUseFor = norretecUseFor;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public GetStartedRequest build() {
            return new GetStartedRequest(this);
        }
    }
}
