package com.norretec.mythings.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.norretec.mythings.network.response.amazonlinkresponse.AmazonLinkResponse;

import io.reactivex.Single;

import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil {

    /**
     * Gets amazon link response.
     *
     * @param context   the context
     * @param assetName the asset name
     * @return the amazon link response
     */
    public static Single<AmazonLinkResponse[]> getAmazonLinkResponse(Context context, String assetName) {
        // The asset is read and parsed only when the Single is subscribed, so the file work runs
        // on whichever scheduler the caller subscribes on.
        return Single.fromCallable(() -> {
            InputStream is = context.getAssets().open(assetName);
            JsonReader jsonReader = new JsonReader(new InputStreamReader(is));
            Gson gson = new Gson();
            return gson.fromJson(jsonReader, AmazonLinkResponse[].class);
        });
    }
}
