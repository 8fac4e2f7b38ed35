/*
 * Holds the export choices made on screen (email or Dropbox, PDF album or list, subfolders,
 * selected node ids) and turns them into export requests. CSV export is one request whose body
 * goes straight to the caller's observer. PDF export submits a job and then polls its status.
 * Dropbox export first looks up the account for an OAuth token, stores the token and email in
 * preferences, then submits a job and polls it through the job pooling repository. Requests read
 * the fields when a start method runs, so the setters must be called first.
 */
package com.norretec.mythings.features.export.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.norretec.mythings.network.request.export.ExportCsvRequest;
import com.norretec.mythings.network.request.export.ExportPdfRequest;
import com.norretec.mythings.network.request.exportdropbox.ExportDropboxRequest;
import com.norretec.mythings.network.response.JobResponse;
import com.norretec.mythings.network.response.exportdropbox.ExportDropboxResponse;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.network.response.qrcode.Job;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Maybe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class ExportOutputViewModel extends ViewModel {
  private ExportRepository exportRepository;

  private PreferenceUtils preferenceUtils;

  private DropboxRepository dropboxRepository;

  /**
   * Collects the observers and subscriptions of the export calls. Once onCleared disposes it,
   * anything added later is disposed at once.
   */
  private CompositeDisposable compositeDisposable;

  private JobIdPoolingRepository jobIdPoolingRepository;

  private int exportType = 0;

  /* whether the export goes by email (true) or to Dropbox (false)
    default: true for email */
  private boolean isEmailCheck = true;

  private boolean isPdfAlbumType = true;

  /**
   * Sent as the include-subtree flag in CSV, PDF and Dropbox requests, and placed at the front of
   * the CSV log string.
   */
  private boolean isIncludeSubFolders = true;

  /**
   * Must be set before any export starts: cloudIdsInteger, buildExportNodeParam and the request
   * builders read it without a null check.
   */
  private List<String> nodeCloudIds;

  private boolean exportFromMore;

  public ExportOutputViewModel(ExportRepository exportRepository,
      PreferenceUtils preferenceUtils, DropboxRepository dropboxRepository,
      JobIdPoolingRepository jobIdPoolingRepository) {
    this.exportRepository = exportRepository;
    this.dropboxRepository = dropboxRepository;
    this.jobIdPoolingRepository = jobIdPoolingRepository;
    this.preferenceUtils = preferenceUtils;
    this.compositeDisposable = new CompositeDisposable();
  }

  public boolean isEmailCheck() {
    return isEmailCheck;
  }

  public void setEmailCheck(boolean emailCheck) {
    isEmailCheck = emailCheck;
  }

  public boolean isPdfAlbumType() {
    return isPdfAlbumType;
  }

  public void setPdfAlbumType(boolean pdfAlbumType) {
    isPdfAlbumType = pdfAlbumType;
  }

  public boolean isIncludeSubFolders() {
    return isIncludeSubFolders;
  }

  public void setIncludeSubFolders(boolean includeSubFolders) {
    isIncludeSubFolders = includeSubFolders;
  }

  private List<String> getNodeCloudIds() {
    return nodeCloudIds;
  }

  public void setNodeCloudIds(List<String> nodeCloudIds) {
    this.nodeCloudIds = nodeCloudIds;
  }

  public int getExportType() {
    return exportType;
  }

  public void setExportType(int exportType) {
    this.exportType = exportType;
  }

  /**
   * Export CSV file
   */
  public void startExportToCsv(String email, DisposableMaybeObserver<ResponseBody> disposableMaybeObserver) {
    // Adding the observer first means onCleared disposes it, which cuts off delivery if the view
    // model is cleared while the request is in flight.
    compositeDisposable.add(disposableMaybeObserver);
    String param = buildExportNodeParam(isIncludeSubFolders, nodeCloudIds);
    Timber.d("Param " + param);
    // The Dropbox token is read only when email is not selected, so an email export never sends
    // it. The email is passed as given even when empty, unlike the PDF path.
    ExportCsvRequest exportCsvRequest = new ExportCsvRequest.Builder()
        .nodeIds(cloudIdsInteger())
        .includeSubTree(Boolean.toString(isIncludeSubFolders))
        .output(isEmailCheck ? "email" : "dropbox")
        .email(email)
        .dropBoxAccessToken(
            isEmailCheck ? null : preferenceUtils.getDropboxAccessToken())
        .build();
    Maybe<ResponseBody> maybeResponseBody = exportRepository.exportCsv(exportCsvRequest);
    maybeResponseBody.compose(RxUtil.applySchedulersMaybe()).subscribe(disposableMaybeObserver);
  }

  /**
   * Converts each id with Integer.valueOf, e.g. ["12","7"] becomes [12, 7]. A non-numeric id such
   * as "a1" throws NumberFormatException before the CSV request is built.
   */
  private List<Integer> cloudIdsInteger() {
    List<Integer> cloudIds = new ArrayList<>();
    Timber.d("Cloud Ids" + cloudIds.size());
    for (String cloudId : nodeCloudIds) {
      cloudIds.add(Integer.valueOf(cloudId));
    }
    return cloudIds;
  }

  public void startExportToPdf(String email, DisposableSubscriber<GetJobIdResponse> jobIdResponseDisposableObserver) {
    compositeDisposable.add(jobIdResponseDisposableObserver);
    ExportPdfRequest exportPdfRequest = buildExportPdfRequest(email);
    Timber.d("Starting PDF export request");
    // The submit call only yields a job id; the finished result reaches the subscriber through
    // getPDFJobIdResponse. Submit errors are logged and forwarded to the same subscriber's
    // onError.
    exportRepository.exportPdf(exportPdfRequest)
        .compose(RxUtil.applyCommonSchedulers())
        .subscribe(jobResponse -> getPDFJobIdResponse(jobResponse, jobIdResponseDisposableObserver), throwable -> {
          Timber.e(throwable);
          jobIdResponseDisposableObserver.onError(throwable);
        });
  }

  // Polls the job every second, at most six times, until its status is "success".
  private void getPDFJobIdResponse(JobResponse jobResponse, DisposableSubscriber<GetJobIdResponse> jobIdResponseDisposableSubscriber) {
    // repeatWhen resubscribes one second after each completion, so every poll is a fresh status
    // call. takeUntil passes the success response on and then completes. take(6) caps the stream
    // at six responses, so a job still pending after six polls completes the subscriber with no
    // success status.
    exportRepository.getJobResponseById(jobResponse.getJobId())
        .repeatWhen(objectFlowable -> objectFlowable.delay(1, TimeUnit.SECONDS))
        .takeUntil(getJobIdResponse -> {
          Job job = getJobIdResponse.getJob();
          return !TextUtils.isEmpty(job.getStatus()) && "success".equals(job.getStatus());
        })
        .take(6)
        .map(getJobIdResponse -> getJobIdResponse)
        .compose(RxUtil.applySchedulersFlowable())
        .subscribe(jobIdResponseDisposableSubscriber);
  }

  private ExportPdfRequest buildExportPdfRequest(String email) {
    List<String> cloudIds = getNodeCloudIds();
    ExportPdfRequest.Builder requestBuilder = new ExportPdfRequest.Builder();
    // For email output an empty email falls back to the stored account email, e.g. "" sends
    // getEmailId(). For Dropbox output only the stored token is set and no email is sent.
    if (isEmailCheck) {
      requestBuilder.email(TextUtils.isEmpty(email) ? preferenceUtils.getEmailId() : email);
    } else {
      requestBuilder.dropboxAccessToken(preferenceUtils.getDropboxAccessToken());
    }
    return requestBuilder.output(isEmailCheck ? "email" : "dropbox")
        .includeSubtree(isIncludeSubFolders())
        .pdfType(isPdfAlbumType ? "album" : "list")
        .nodeIds(cloudIds)
        .build();
  }

  /**
   * Builds a query-style string of the exported nodes, used for logging.
   */
  private String buildExportNodeParam(boolean includeSubFolders, List<String> nodeCloudIds) {
    // Starts with the flag and then joins the ids with "&": true and ["4","9"] give
    // "true&node_ids[]=4&node_ids[]=9". The index check leaves no trailing "&", and an empty list
    // gives "true&".
    StringBuilder queryBuilder = new StringBuilder(includeSubFolders + "&");
    int index = 0;
    int size = nodeCloudIds.size();
    for (String cloudId : nodeCloudIds) {
      queryBuilder.append("node_ids[]=").append(cloudId);
      index++;
      if (index < size) {
        queryBuilder.append("&");
      }
    }
    return queryBuilder.toString();
  }

  @Override
  protected void onCleared() {
    // clear disposes the current members; dispose then marks the container so that later additions
    // are disposed immediately.
    compositeDisposable.clear();
    compositeDisposable.dispose();
    super.onCleared();
  }

  public String getUserEmail() {
    return preferenceUtils.getEmailId();
  }

  public void exportToDropbox(String dropboxAccessToken, Observer<GetJobIdResponse> responseObserver) {
    // Submits a Dropbox job with the given token and the current selections. The Single's
    // disposable is tracked through onSubscribe. A submit failure goes straight to
    // responseObserver, and success starts polling with the returned job id.
    dropboxRepository.jobIdForDropboxExport(getExportDropboxRequest(dropboxAccessToken))
        .compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<ExportDropboxResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(ExportDropboxResponse exportDropboxResponse) {
            runningJobId(exportDropboxResponse.getJobId(), responseObserver);
          }

          @Override
          public void onError(Throwable e) {
            responseObserver.onError(e);
          }
        });

  }

  // Polls the job every ten seconds, at most six times, and emits only the last response.
  private void runningJobId(String jobId, Observer<GetJobIdResponse> responseObserver) {
    // takeLast(1) holds back every poll until the stream completes, so the observer may wait
    // through up to five ten-second gaps (about fifty seconds) plus request time. The one response
    // it then gets may still lack a success status if all six polls ran out.
    jobIdPoolingRepository.runningJobId(jobId)
        .repeatWhen(objectFlowable -> objectFlowable.delay(10, TimeUnit.SECONDS))
        .takeUntil(getJobIdResponse -> !TextUtils.isEmpty(getJobIdResponse.getJob().getStatus()) && getJobIdResponse.getJob().getStatus().equals("success"))
        .take(6)
        .takeLast(1).toObservable()
        .compose(RxUtil.applyCommonSchedulers())
        .subscribe(responseObserver);

  }

  private ExportDropboxRequest getExportDropboxRequest(String dropboxAccessToken) {
    return new ExportDropboxRequest.Builder()
        .accessToken(dropboxAccessToken)
        .includeSubtree(isIncludeSubFolders())
        .nodeIds(getNodeCloudIds())
        .build();
  }

  public void getEmailFromDropbox(String oAuth2Token, Observer<GetJobIdResponse> jobIdResponseObserver) {
    // fromCallable defers the account lookup until subscription, so it runs on whatever scheduler
    // applyCommonSchedulersSingle sets, not at this line.
    DbxClientV2 dbxClientV2 = new DbxClientV2(getRequestConfig(), oAuth2Token);
    Single<FullAccount> fullAccountSingle = Single.fromCallable(() -> dbxClientV2.users().getCurrentAccount());
    fullAccountSingle.compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<FullAccount>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(FullAccount fullAccount) {
            // The token and email are stored only after the account lookup succeeds.
            // exportToDropbox then reads the token back from preferences, so the export uses
            // exactly what was saved.
            preferenceUtils.setDropboxAccessToken(oAuth2Token);
            preferenceUtils.setDropboxEmailId(fullAccount.getEmail());
            exportToDropbox(preferenceUtils.getDropboxAccessToken(), jobIdResponseObserver);
          }

          @Override
          public void onError(Throwable e) {
            jobIdResponseObserver.onError(e);
            Timber.e(e);
          }
        });
  }

  /**
   * Each call builds a new config with client identifier "export_dropbox" and an OkHttp3 requestor
   * on the SDK's default OkHttp client.
   */
  private DbxRequestConfig getRequestConfig() {
    return DbxRequestConfig.newBuilder("export_dropbox")
        .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
        .build();
  }

  public void setExportFromMore(boolean exportFromMore) {
    this.exportFromMore = exportFromMore;
  }

  public boolean isExportFromMore() {
    return exportFromMore;
  }
}
