package com.norretec.mythings.network.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This Interceptor adds the access token and the user agent value to HTTP calls,
 * broadcasts failed cloud sync calls and resets the credentials on a 401 response
 */

public class RequestInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";
    private PreferenceUtils preferenceUtils;
    private Context appContext;
    private static final String USER_AGENT = "user-agent";
    private static final String USER_AGENT_VALUE = "Android:com.norretec.mythings";


    public RequestInterceptor(PreferenceUtils preferenceUtils, Context appContext) {
        this.preferenceUtils = preferenceUtils;
        this.appContext = appContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request original = chain.request();

        // This check comes before any header is built, so a disabled sync never reaches the
        // network.
        boolean disableState = preferenceUtils.getBooleanPreference("sync_disable");
        if (disableState) {
            response = getForbiddenResponse(original);
            return response;
        }
        // Off Wi-Fi with this preference set, the caller gets the same local 403 as for disabled
        // sync.
        boolean syncWifiPref = preferenceUtils.getBooleanPreference("sync_only_on_wifi");
        if (syncWifiPref && !NetworkUtil.isOnWifi(appContext)) {
           response = getForbiddenResponse(original);
           return response;
        }
        // Request customization: add request headers
        Request.Builder builder = original.newBuilder()
                .addHeader(AUTHORIZATION,
                        String.format("%s%s",
                                preferenceUtils.getAccessTokenType() +
                                        " ",
                                preferenceUtils.getAccessToken()));
        // The Authorization value is type, a space, then the token. For example, type "Bearer" and
        // token "abc" give "Bearer abc", and a null part appears as the text "null".
        builder.addHeader(USER_AGENT, userAgentHeaderValue());
        Request request = builder.build();
        response = chain.proceed(request);
        if (!response.isSuccessful()) {
            if (response.request() != null) {
                //Request that failed
                Request requestFailed = response.request();
                String stringBody = null;
                String stringErrorMessage = null;
                try {
                    String responseErrorMessage = null;
                    ResponseBody responseBody = response.body();
                    if (responseBody!=null) {
                        stringBody = responseBody.string();
                        // The body was consumed above, so hand on a fresh copy of it
                        response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), stringBody)).build();
                        // Parsing comes after the body is restored, so a non-JSON body leaves
                        // stringErrorMessage null and the caller still gets the full body.
                        JSONObject jsonObject = new JSONObject(stringBody);
                        responseErrorMessage = jsonObject.optString("error");
                        // optString returns an empty string, not null, when "error" is absent, so
                        // such a JSON body still passes the null check below and is reported.
                        stringErrorMessage = (responseErrorMessage != null) ? responseErrorMessage.toLowerCase() : null;
                    }
                } catch (Exception e) {
                    // Any read or parse failure is only logged; the response is still returned
                    // unchanged.
                    Timber.e("Exception :: " + e);
                }

                /*A blank or invalid credentials errors are ignored*/
                if(requestFailed.url()!=null && String.valueOf(requestFailed.url()).contains("https://api.app-backend.example")
                        && stringErrorMessage!=null && !stringErrorMessage.contains("invalid credentials")
                        && !(String.valueOf(requestFailed.url()).contains("/oauth/token"))
                        && !(String.valueOf(requestFailed.url()).contains("/lookups/amazon.json"))
                        ){
                /*Only the first 30 characters of the access token are added to the report*/
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Error", response.message());
                    jsonObject.put("Code", response.code());
                    jsonObject.put("URL", requestFailed.url());
                    jsonObject.put("HTTPMethod", requestFailed.method());
                    String token = preferenceUtils.getAccessToken();
                    // A token shorter than 30 characters is left out of the report entirely.
                    if (token != null && token.length() >= 30)
                        jsonObject.put("AccessToken", token.substring(0, 30));
                    // The whole request body is written into the report under "Info".
                    if (requestFailed.body() != null) {
                        String body = bodyToString(requestFailed.body());
                        if (body!=null)
                        jsonObject.put("Info", body);
                        Timber.e("Body :: " + body);
                    }

                    //Broadcast the failure info
                    Intent intent = new Intent("cloud_sync_failed");
                    // The extra uses the same key as the action name; receivers read it under
                    // "cloud_sync_failed".
                    intent.putExtra("cloud_sync_failed", jsonObject.toString());
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                } catch (JSONException e) {
                    Timber.e(e);
                }
            }
            }
        }
        // This runs after the report, so the report above still read the old token before it is
        // cleared here. A 401 from the token exchange is a wrong password, not a rejected token.
        if (response.code() == 401 && !String.valueOf(original.url()).contains("/oauth/token")) {
            // The access token was rejected: reset the stored credentials and,
            // if the user is logged in, launch the sign in screen for soft logout
            preferenceUtils.setAccessToken(null);
            preferenceUtils.setAccessTokenType(null);
            preferenceUtils.setIsTempAccessToken(false);

            // Credentials are cleared either way; the sign-in screen is only launched when a login
            // type is stored and a HomeActivity is held.
            if(!preferenceUtils.getLoginType().isEmpty()) {
                HomeActivity activityReference = (HomeActivity) Utils.getHomeActivityRef().get();
                if (activityReference != null) {
                    activityReference.launchSignInScreenForSoftLogout();
                }
            }
        }

        return response;
    }

    /**
     * Writes the request body into an in-memory buffer and reads it back as UTF-8. It returns null
     * for a null body or an I/O failure.
     */
    private String bodyToString(RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return null;
            return buffer.readUtf8();
        } catch (final IOException e) {
            return null;
        }
    }

    /**
     * A local response when the preference exists that the user wants to Disable syncing with cloud
     *
     * @param original original request
     */

    private Response getForbiddenResponse(Request original) {
        // The body uses the same "error" key the server sends, so code that reads "error" handles
        // this local 403 too. OkHttp's builder needs request, protocol, code and message, so all
        // four are set.
        return new Response.Builder()
                .message("SYNC DISABLED, Network call restricted")
                .code(403)
                .protocol(Protocol.HTTP_2)
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\n" + "  \"error\": \"Sync Disabled, Can't reach network\"\n" + "}"))
                .request(original)
                .build();
    }

    /**
     * String for user agent header
     *
     * @return string identifying the app, its build and the OS
     */

    private String userAgentHeaderValue() {
        // This builds a value such as "Norretec/2.1 (com.norretec.mythings; build:45; Android 8.0.0,
        // API 26) Retrofit/2.3.0". If the package is not found it falls back to USER_AGENT_VALUE.
        try {
            String packageName = appContext.getPackageName();
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            int sdkInt = Build.VERSION.SDK_INT;
            String versionRelease = Build.VERSION.RELEASE;
            return new StringBuilder("Norretec/")
                    .append(versionName)
                    .append(" (")
                    .append(packageName)
                    .append("; build:")
                    .append(versionCode)
                    .append("; Android ")
                    .append(versionRelease)
                    .append(", API ")
                    .append(sdkInt)
                    .append(") ")
                    .append("Retrofit/2.3.0")
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return USER_AGENT_VALUE;
    }
}
