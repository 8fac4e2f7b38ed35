/*
 * Runs one backend GET per call on ActivityHelper's shared executor, authorised with the token
 * type and token kept in preferences, and reads the whole body as text. A 2xx answer is parsed
 * into a JSONObject, and anything else becomes an ApiError carrying the status and body. The
 * callback always gets the path back and runs on the executor's thread, so callers that touch
 * views must switch threads themselves.
 */
package app.common.core.platform.network;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.utils.PreferenceUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.common.core.platform.helpers.ActivityHelper;
import app.common.core.remote.ApiError;
import kotlin.jvm.functions.Function3;

/** The backend's team calls, made on the background executor with the signed-in user's token. */
public final class AccountApi {
    private AccountApi() {
    }

    /** GET /api/v1/teams/{teamId}/roles; the callback gets the path and the answer or the error. */
    public static void fetchRoles(ActivityHelper.Session session, String teamId,
                                  Function3<String, JSONObject, ApiError, ?> callback) {
        String path = "/api/v1/teams/" + teamId + "/roles";
        ActivityHelper.getExecutor().execute(() -> {
            try {
                PreferenceUtils preferences = NorretecApplication.instance().preferenceUtils();
                String base = System.getProperty("norretec.api.url", "https://api.inventory-app.example");
                HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
                connection.setRequestProperty("Authorization",
                        preferences.getAccessTokenType() + " " + preferences.getAccessToken());
                int status = connection.getResponseCode();
                // Any 2xx answer counts as success, since 204 / 100 is 2, while 404 and 500 go to
                // the error branch.
                boolean ok = status / 100 == 2;
                // Error answers are read from the error stream, which may be null; the body then
                // reads as empty text.
                InputStream stream = ok ? connection.getInputStream() : connection.getErrorStream();
                // The \A delimiter makes Scanner return the whole stream as one token.
                String text = stream == null ? "" : new Scanner(stream, "UTF-8").useDelimiter("\\A").next();
                if (ok) {
                    callback.invoke(path, new JSONObject(text), null);
                } else {
                    callback.invoke(path, null, new ApiError(status, text));
                }
            } catch (Exception e) {
                // Any exception, including a body that JSONObject cannot parse, is reported with
                // status 0; an exception without a message reads as "null".
                callback.invoke(path, null, new ApiError(0, String.valueOf(e.getMessage())));
            }
        });
    }
}
