/*
 * Gson wrapper around the activities array of the reply. The fragment copies getActivities into
 * its own list instead of keeping this object.
 */
package com.norretec.mythings.features.cloudlog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET /api/v1/activities: the account's recent cloud activities, newest first.
 */
public class CloudLog {

    @Expose
    @SerializedName("activities")
    private List<Activities> activities;

    /**
     * Null when the reply has no "activities" key.
     */
    public List<Activities> getActivities() {
        return activities;
    }
}
