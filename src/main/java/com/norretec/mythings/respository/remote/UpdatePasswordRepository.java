/*
 * Sends an update-password request through NorretecApi as a Single of the raw response body, which
 * this class never reads.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.login.UpdatePasswordRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public class UpdatePasswordRepository {

	private NorretecApi norretecApi;

	public UpdatePasswordRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<ResponseBody> updatePassword(UpdatePasswordRequest updatePasswordRequest) {
		return norretecApi.updatePassword(updatePasswordRequest);
	}
}
