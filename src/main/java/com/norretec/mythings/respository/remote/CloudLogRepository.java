/*
 * Reads the cloud activity log by returning NorretecApi's Single as is. It keeps no local state.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.features.cloudlog.model.CloudLog;
import com.norretec.mythings.network.api.NorretecApi;

import io.reactivex.Single;

public class CloudLogRepository {

	private NorretecApi norretecApi;

	public CloudLogRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<CloudLog> getCloudActivity() {
		return norretecApi.getCloudActivity();
	}
}
