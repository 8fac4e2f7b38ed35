/*
 * Sends export requests to NorretecApi and passes the results through unchanged. CSV comes back as
 * a raw response body in a Maybe, PDF as an Observable of job responses, and a job lookup as a
 * single GetJobIdResponse.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.export.ExportCsvRequest;
import com.norretec.mythings.network.request.export.ExportPdfRequest;
import com.norretec.mythings.network.response.JobResponse;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

public class ExportRepository {

	private NorretecApi norretecApi;

	public ExportRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Maybe<ResponseBody> exportCsv(ExportCsvRequest request) {
		return norretecApi.exportCsv(request);
	}

	public Observable<JobResponse> exportPdf(ExportPdfRequest request) {
		return norretecApi.exportPdf(request);
	}

	/**
	 * The ids string goes to the API exactly as given; no splitting or checking happens here.
	 */
	public Single<GetJobIdResponse> getJobResponseById(String ids) {
		return norretecApi.getJobResponseById(ids);
	}
}
