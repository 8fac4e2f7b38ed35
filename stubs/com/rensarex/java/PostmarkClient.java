// Stand-in for the Postmark Java client (renamed package, not served here): posts a message as JSON to <base>/email with OkHttp and Gson.
package com.rensarex.java;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends messages to a Postmark-style /email endpoint. The base address is
 * https://api.postmarkapp.com unless the system property "postmark.url" (or the environment
 * variable POSTMARK_URL) names another one, e.g. a local stand-in server.
 */
public class PostmarkClient {

    private static final String DEFAULT_BASE_URL = "https://api.postmarkapp.com";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String serverToken;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public PostmarkClient(String serverToken) {
        this.serverToken = serverToken;
    }

    /**
     * Posts the message and returns the server's answer. A transport failure, or any status
     * outside 2xx, raises PostmarkException with the server's message when it gave one.
     */
    public PostmarkResponse sendMessage(PostmarkMessage message) throws PostmarkException {
        Request request = new Request.Builder()
                .url(baseUrl() + "/email")
                .header("Accept", "application/json")
                .header("X-Postmark-Server-Token", serverToken == null ? "" : serverToken)
                .post(RequestBody.create(JSON, gson.toJson(message)))
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            PostmarkResponse result = parse(body);
            int code = response.code();
            if (code >= 500) {
                result.status = PostmarkStatus.SERVERERROR;
            } else if (code >= 300) {
                result.status = PostmarkStatus.USERERROR;
            } else if (result.status == null || result.status == PostmarkStatus.UNKNOWN) {
                result.status = PostmarkStatus.SUCCESS;
            }
            if (result.message == null) {
                result.setMessage(response.message());
            }
            if (result.status != PostmarkStatus.SUCCESS) {
                throw new PostmarkException("Postmark send failed (HTTP " + code + "): " + result.message);
            }
            return result;
        } catch (IOException e) {
            throw new PostmarkException("Postmark send failed: " + e.getMessage(), e);
        }
    }

    private PostmarkResponse parse(String body) {
        PostmarkResponse result = null;
        if (!body.isEmpty()) {
            try {
                result = gson.fromJson(body, PostmarkResponse.class);
            } catch (JsonSyntaxException e) {
                result = null;
            }
        }
        return result != null ? result : new PostmarkResponse();
    }

    private static String baseUrl() {
        String url = System.getProperty("postmark.url");
        if (url == null || url.isEmpty()) {
            url = System.getenv("POSTMARK_URL");
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
