/*
 * Reads and sets the Evernote autosave status through NorretecApi. Both calls emit an
 * EvernoteAutoSaveStatusResponse straight from the API, with nothing stored here.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.evernote.EvernoteAutoSaveStatusRequest;
import com.norretec.mythings.network.response.evernote.EvernoteAutoSaveStatusResponse;

import io.reactivex.Single;

public class EvernoteRepository {

	private NorretecApi norretecApi;

	public EvernoteRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<EvernoteAutoSaveStatusResponse> getEvernoteAutoSaveStatus() {
		return norretecApi.getEvernoteAutosaveStatus();
	}

	public Single<EvernoteAutoSaveStatusResponse> setEvernoteAutoSaveStatus(
			EvernoteAutoSaveStatusRequest request) {
		return norretecApi.setEvernoteAutosaveStatus(request);
	}
}
