/*
 * Requests QR label creation through NorretecApi's createPostQrLabel and returns the resulting
 * GetPreLabelResponse Single as is.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.login.qrlabelrequest.PostQrCodeRequest;
import com.norretec.mythings.network.response.qrcode.GetPreLabelResponse;

import io.reactivex.Single;

public class PostQrCodeRepository {


	private NorretecApi norretecApi;

	public PostQrCodeRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<GetPreLabelResponse> postQrCodeGeneration(PostQrCodeRequest qrCodeRequest) {
		return norretecApi.createPostQrLabel(qrCodeRequest);
	}
}
