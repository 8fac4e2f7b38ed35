/*
 * Describes one job record as Gson parses it, with its identifiers, status, result text and
 * timestamps kept as the raw values received. Only status and result have getters, so callers can
 * read the job's progress and outcome string; the rest is visible only through toString.
 */
package com.norretec.mythings.network.response.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Job {

    /**
     * An Integer rather than an int, so a missing id stays null instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("job_id")
    private String jobId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("class_name")
    private String className;

    /**
     * Kept as the raw string from the reply; any structure inside it is left for the caller to
     * parse.
     */
    @Expose
    @SerializedName("result")
    private String result;

    @Expose
    @SerializedName("started_at")
    private String startedAt;

    @Expose
    @SerializedName("finished_at")
    private String finishedAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "Job{" +
                "id=" + id +
                ", jobId='" + jobId + '\'' +
                ", status='" + status + '\'' +
                ", className='" + className + '\'' +
                ", result='" + result + '\'' +
                ", startedAt='" + startedAt + '\'' +
                ", finishedAt='" + finishedAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
