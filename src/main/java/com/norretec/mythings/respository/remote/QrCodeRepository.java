/*
 * Requests QR label creation through NorretecApi's createPreQrLabel, sharing its response type
 * with PostQrCodeRepository but calling a different API method.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.login.qrlabelrequest.QrCodeRequest;
import com.norretec.mythings.network.response.qrcode.GetPreLabelResponse;

import io.reactivex.Single;

public class QrCodeRepository {

	private NorretecApi norretecApi;

	public QrCodeRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<GetPreLabelResponse> qrCodeGeneration(QrCodeRequest qrCodeRequest) {
		return norretecApi.createPreQrLabel(qrCodeRequest);
	}
}
