/*
 * Queries a running job by its id through NorretecApi, returning the API's Single unchanged.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;

import io.reactivex.Single;

public class JobIdPoolingRepository {

	private NorretecApi norretecApi;

	public JobIdPoolingRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}


	public Single<GetJobIdResponse> runningJobId(String jobId) {
		return norretecApi.runningJobId(jobId);
	}
}
