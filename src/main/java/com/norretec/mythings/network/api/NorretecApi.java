/*
 * Declares the server's HTTP endpoints for Retrofit, which generates the implementation. Each
 * method returns an RxJava Single, Maybe or Observable that performs the request when subscribed
 * and delivers the converted body. Paths start with '/', so Retrofit resolves them against the
 * host of the base URL and drops any path the base URL carries. Nodes, tags and photos each have a
 * paged list call plus an overload taking updated_since. Update and delete calls bind a numeric id
 * to the {id} segment, and several pairs of methods share one endpoint.
 */
package com.norretec.mythings.network.api;

import com.norretec.mythings.features.cloudlog.model.CloudLog;
import com.norretec.mythings.network.request.barcode.BarcodeApiRequest;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.evernote.EvernoteAutoSaveStatusRequest;
import com.norretec.mythings.network.request.export.ExportCsvRequest;
import com.norretec.mythings.network.request.export.ExportPdfRequest;
import com.norretec.mythings.network.request.exportdropbox.ExportDropboxRequest;
import com.norretec.mythings.network.request.getstarted.GetStartedContactRequest;
import com.norretec.mythings.network.request.login.ForgotPasswordRequest;
import com.norretec.mythings.network.request.login.LoginRequest;
import com.norretec.mythings.network.request.login.ResetPasswordRequest;
import com.norretec.mythings.network.request.login.UpdatePasswordRequest;
import com.norretec.mythings.network.request.login.qrlabelrequest.PostQrCodeRequest;
import com.norretec.mythings.network.request.login.qrlabelrequest.QrCodeRequest;
import com.norretec.mythings.network.request.node.NodeRequest;
import com.norretec.mythings.network.request.photo.PhotoUpdateRequest;
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest;
import com.norretec.mythings.network.request.signup.SignupRequest;
import com.norretec.mythings.network.request.subscriptionrequest.SubscriptionRequest;
import com.norretec.mythings.network.request.tag.TagRequest;
import com.norretec.mythings.network.response.JobResponse;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.network.response.currentuser.CurrentUser;
import com.norretec.mythings.network.response.evernote.EvernoteAutoSaveStatusResponse;
import com.norretec.mythings.network.response.exportdropbox.ExportDropboxResponse;
import com.norretec.mythings.network.response.login.Token;
import com.norretec.mythings.network.response.node.GetNodeResponse;
import com.norretec.mythings.network.response.node.NodeResponse;
import com.norretec.mythings.network.response.photo.GetPhotoResponse;
import com.norretec.mythings.network.response.photo.PhotoUploadResponse;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.network.response.qrcode.GetPreLabelResponse;
import com.norretec.mythings.network.response.signup.ClientCredentialsResponse;
import com.norretec.mythings.network.response.signup.SignupResponse;
import com.norretec.mythings.network.response.tag.CreateTagResponse;
import com.norretec.mythings.network.response.tag.GetTagResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NorretecApi {

    /**
     * Query values are appended in parameter order, so getNodes(2, 50) requests
     * /api/v1/nodes?page=2&per_page=50.
     */
    @GET("/api/v1/nodes")
    Single<GetNodeResponse> getNodes(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same list with updated_since placed first. A call with a long and two ints picks this
     * overload, so (t, 1, 100) gives ?updated_since=t&page=1&per_page=100.
     */
    @GET("/api/v1/nodes")
    Single<GetNodeResponse> getNodes(
            @Query("updated_since") long updatedSince,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("/api/v1/tags")
    Single<GetTagResponse> getTags(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("/api/v1/tags")
    Single<GetTagResponse> getTags(
            @Query("updated_since") long updatedSince,
            @Query("page") int page,
            @Query("per_page") int perPage

    );

    /**
     * Photos use the same two paging overloads as nodes and tags.
     */
    @GET("/api/v1/photos")
    Single<GetPhotoResponse> getPhotos(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("/api/v1/photos")
    Single<GetPhotoResponse> getPhotos(
            @Query("updated_since") long updatedSince,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @Multipart
    @POST("/api/v1/photos")
    Single<PhotoUploadResponse> uploadPhoto(
            @Part("photo[node_id]") long nodeId,
            @Part("photo[client_updated_at]") String clientUpdatedAt,
            @Part("photo[order]") int order,
            @Part MultipartBody.Part image
    );

    /**
     * Shares /oauth/token with getClientCredentials. The two differ only in body and response
     * type, so the request body alone tells the server which exchange is wanted.
     */
    @POST("/oauth/token")
    Single<Token> login(
            @Body LoginRequest loginRequest
    );

    @POST("/oauth/token")
    Single<ClientCredentialsResponse> getClientCredentials(
            @Body ClientCredentialsRequest clientCredentialsRequest
    );

    @POST("/api/v1/user/register.json")
    Single<SignupResponse> signup(
            @Body SignupRequest signupRequest
    );

    /**
     * ResponseBody gives the raw, unconverted reply, and OkHttp requires it to be closed once
     * read.
     */
    @PUT("/api/v1/user/update_password")
    Single<ResponseBody> updatePassword(
            @Body UpdatePasswordRequest updatePasswordRequest
    );

    /**
     * Shares /api/v2/user/password with forgotPassword, and the two are told apart only by PUT
     * versus POST.
     */
    @PUT("/api/v2/user/password")
    Maybe<ResponseBody> resetPassword(
            @Body ResetPasswordRequest resetPasswordRequest
    );

    @POST("/api/v2/user/password")
    Maybe<ResponseBody> forgotPassword(
            @Body ForgotPasswordRequest forgotPasswordRequest
    );

    /**
     * Sends the same request as signup, with the same POST path and body type.
     */
    @POST("/api/v1/user/register.json")
    Single<SignupResponse> signupWithFBandEvernote(
            @Body SignupRequest signupRequest
    );

    /**
     * Returns the current user from a PUT with a body, not from a GET.
     */
    @PUT("/api/v1/user/current")
    Single<CurrentUser> getCurrentUserDetails(
            @Body CurrentUserRequest currentUserRequest
    );

    /**
     * The CSV call returns the raw body, while exportPdf delivers JobResponse objects through an
     * Observable.
     */
    @POST("/api/v2/nodes/export_csv")
    Maybe<ResponseBody> exportCsv(@Body ExportCsvRequest exportCsvRequest);

    @POST("/api/v1/nodes/pdf_export")
    Observable<JobResponse> exportPdf(@Body ExportPdfRequest exportPdfRequest);

    @POST("/api/v2/lookups/amazon.json")
    Single<BarcodeApiResponse> getBarcodeData(@Body BarcodeApiRequest barcodeApiRequest);

    @GET("/api/v1/user/evernote_autosave")
    Single<EvernoteAutoSaveStatusResponse> getEvernoteAutosaveStatus();

    @PUT("/api/v1/user/evernote_autosave")
    Single<EvernoteAutoSaveStatusResponse> setEvernoteAutosaveStatus(@Body EvernoteAutoSaveStatusRequest evernoteAutosaveStatusRequest);

    /**
     * Retrofit URL-encodes jobId into the path, and runningJobId below sends exactly the same GET.
     */
    @GET("/api/v1/jobs/{jobId}")
    Single<GetJobIdResponse> getJobResponseById(@Path("jobId") String jobId);

    @GET("/api/v1/activities")
    Single<CloudLog> getCloudActivity();

    @GET("/api/v1/jobs/{jobId}")
    Single<GetJobIdResponse> runningJobId(@Path("jobId") String jobId);

    @POST("/api/v1/nodes")
    Single<NodeResponse> createNode(@Body NodeRequest nodeRequest);

    @PUT("/api/v1/nodes/{id}")
    Single<NodeResponse> updateNode(@Path("id") long id, @Body NodeRequest nodeRequest);

    @PUT("/api/v1/photos/{id}")
    Single<ResponseBody> updatePhoto(@Body PhotoUpdateRequest photoUpdateRequest, @Path("id") long id);

    /**
     * Delete calls return the raw body, so reading any reply content is left to the caller.
     */
    @DELETE("/api/v1/nodes/{id}")
    Single<ResponseBody> deleteNode(@Path("id") long id);

    @DELETE("/api/v1/photos/{id}")
    Single<ResponseBody> deletePhoto(@Path("id") long id);

    /**
     * The pre-label and post-label calls take different request types but parse the same
     * GetPreLabelResponse.
     */
    @POST("/api/v2/norretec_pre_labels")
    Single<GetPreLabelResponse> createPreQrLabel(@Body QrCodeRequest qrCodeRequest);

    @POST("/api/v2/norretec_post_labels")
    Single<GetPreLabelResponse> createPostQrLabel(@Body PostQrCodeRequest postQrCodeRequest);

    /**
     * Replies with a CurrentUser, the same type that getCurrentUserDetails returns.
     */
    @POST("/api/v2/user/subscriptions/androids")
    Single<CurrentUser> subscribeToPlan(@Body SubscriptionRequest subscriptionRequest);

    @POST("/api/v2/contacts")
    Maybe<ResponseBody> getStarted(@Body GetStartedContactRequest getStartedContactRequest);

    /**
     * The single-export and export-all calls share request and response types and differ only in
     * path.
     */
    @POST("/api/v1/nodes/dropbox_export")
    Single<ExportDropboxResponse> exportToDropbox(@Body ExportDropboxRequest exportDropboxRequest);

    @POST("/api/v1/nodes/dropbox_export_all")
    Single<ExportDropboxResponse> exportToDropboxAll(@Body ExportDropboxRequest exportDropboxRequest);

    @POST("/api/v1/tags")
    Single<CreateTagResponse> createTag(@Body TagRequest tagRequest);

    /**
     * Uses the same TagRequest body as createTag, and serverId fills the {id} segment.
     */
    @PUT("/api/v1/tags/{id}")
    Single<CreateTagResponse> updateTag(@Path("id") long serverId, @Body TagRequest tagRequest);

    @DELETE("/api/v1/tags/{id}")
    Single<ResponseBody > deleteTag(@Path("id") long serverId);
}
