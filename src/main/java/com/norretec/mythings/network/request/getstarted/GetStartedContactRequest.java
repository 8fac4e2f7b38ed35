/*
 * Wraps a GetStartedRequest under a "contact" key, so Gson emits
 * {"contact":{"business_use":…,"email":…,"platform":…}}.
 */
package com.norretec.mythings.network.request.getstarted;

import com.google.gson.annotations.SerializedName;

public class GetStartedContactRequest {
    @SerializedName("contact")
    private GetStartedRequest startedRequest;

    public GetStartedContactRequest(GetStartedRequest startedRequest) {
        this.startedRequest = startedRequest;
    }
}
