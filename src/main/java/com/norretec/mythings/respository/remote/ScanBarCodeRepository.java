/*
 * Looks up barcode data by passing the request to NorretecApi.getBarcodeData and returning its
 * Single unchanged.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.barcode.BarcodeApiRequest;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;

import io.reactivex.Single;

public class ScanBarCodeRepository {
	private NorretecApi norretecApi;

	public ScanBarCodeRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<BarcodeApiResponse> barcodeApi(BarcodeApiRequest barcodeApiRequest) {
		return norretecApi.getBarcodeData(barcodeApiRequest);
	}
}
