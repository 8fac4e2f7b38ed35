/*
 * Supplies the networking graph: a shared OkHttpClient with RequestInterceptor, logging, 30-second
 * timeouts, a certificate pin and a custom TLS socket factory, on which the NorretecApi Retrofit
 * service runs, plus a RecoveryPasscodeApi service on a separate plain client. Both services parse
 * JSON with a null-writing Gson and can return RxJava 2 types. Base URLs come from system
 * properties, with built-in defaults. Every method is static, so Dagger needs no module instance.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretec.mythings.network.api.RecoveryPasscodeApi;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.RequestInterceptor;
import com.norretec.mythings.network.socket.TLSSocketFactory;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module public abstract class ApiModule {
    /**
     * Uses the injected client, so its calls get the interceptor, pin and timeouts. provideGson is
     * called directly, giving this service its own Gson.
     */
    @Provides public static NorretecApi provideNorretecApi(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder()
            // The setting norretec.api.url points the app at another host, e.g. the stand-in.
            .baseUrl(System.getProperty("norretec.api.url", "https://api.inventory-app.example"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build().create(NorretecApi.class);
    }

    /**
     * Builds a new client on each call with only the timeouts, so recovery requests skip
     * RequestInterceptor, logging, pinning and the custom socket factory.
     */
    @Provides public static RecoveryPasscodeApi provideRecoveryEmailApi() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder.readTimeout(30L, TimeUnit.SECONDS)
                     .writeTimeout(30L, TimeUnit.SECONDS)
                     .connectTimeout(30L, TimeUnit.SECONDS);

        Retrofit.Builder postmarkBuilder = new Retrofit.Builder()
            .baseUrl(System.getProperty("postmark.url", "https://api.postmarkapp.com"))
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return postmarkBuilder.build().create(RecoveryPasscodeApi.class);
    }

    @Provides public static OkHttpClient provideOkHttpClient(RequestInterceptor requestInterceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // At level NONE this interceptor passes traffic through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // The pin covers only the host named here, so if norretec.api.url points at another host,
        // no pin applies to it.
        if ("production".equals("production")) {
            CertificatePinner certificatePinner =
                    new CertificatePinner.Builder()
                            .add("api.inventory-app.example", "sha256/NXYXhFeCYMiH38zyx/mMM98+J6d+8jsOZk5pDentW4w=")
                            .build();

            okHttpBuilder.certificatePinner(certificatePinner);

            try {
                TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();
                okHttpBuilder.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemDefaultTrustManager());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                // On failure only a debug line is logged, and the builder keeps its default socket
                // factory, so a client is still returned.
                Timber.d("Failed to create Socket connection " + e);
            }
        }

        // Interceptors run in the order they are added, so logging sees each request as
        // RequestInterceptor passes it on.
        return okHttpBuilder.readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(logging)
            .build();
    }

    @Provides public static RequestInterceptor provideRequestInterceptor(PreferenceUtils preferenceUtils, Context context) {
        return new RequestInterceptor(preferenceUtils, context);
    }

    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of dropping them; each call
     * creates a new Gson.
     */
    @Provides public static Gson provideGson() {
        return new GsonBuilder().serializeNulls().create();
    }
}
