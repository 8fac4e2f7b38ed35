/*
 * Wraps the Job object under the job key of a reply; getJob returns null if that key is absent,
 * and toString embeds the Job's own toString.
 */
package com.norretec.mythings.network.response.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetJobIdResponse {

    @Expose
    @SerializedName("job")
    private Job job;

    public Job getJob() {
        return job;
    }

    @Override
    public String toString() {
        return "GetJobIdResponse{" +
                "job=" + job +
                '}';
    }
}
