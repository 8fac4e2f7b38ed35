/*
 * Starts Dropbox exports through NorretecApi and returns the responses unchanged.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.exportdropbox.ExportDropboxRequest;
import com.norretec.mythings.network.response.exportdropbox.ExportDropboxResponse;

import io.reactivex.Single;

public class DropboxRepository {

	private NorretecApi norretecApi;

	public DropboxRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<ExportDropboxResponse> jobIdForDropboxExport(ExportDropboxRequest request) {
		return norretecApi.exportToDropbox(request);
	}

	/**
	 * Takes the same request type as the single export but calls the export-all API method
	 * instead.
	 */
	public Single<ExportDropboxResponse> jobIdForDropboxExportAll(ExportDropboxRequest request) {
		return norretecApi.exportToDropboxAll(request);
	}
}
