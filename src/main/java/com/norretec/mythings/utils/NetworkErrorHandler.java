/*
 * Turns a failed request's throwable into an error Resource on the given LiveData, with null data
 * in every case. An HTTP error uses the error text from the server's JSON error body, and an
 * IOException uses a connection message. A null throwable or any other type gets the default
 * message. setValue must be called on the main thread, so onError must be called there too.
 */
package com.norretec.mythings.utils;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norretec.mythings.R;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.response.GeneralErrorResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class NetworkErrorHandler {
    private Context context;

    public NetworkErrorHandler(Context context) {
        this.context = context;
    }

    public void onError(Throwable throwable, MutableLiveData<Resource> liveData) {
        if (throwable == null) {
            liveData.setValue(Resource.error(context.getString(R.string.err_msg_default), null));
        } else if (throwable instanceof HttpException) {
            // errorBody may be null, and string() consumes the body, so it can be read only once.
            // Any failure here or in parsing falls to the catch and yields the default message.
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            try {
                Gson gson = new Gson();
                GeneralErrorResponse errorResponse = gson.fromJson(body.string(), GeneralErrorResponse.class);

                // fromJson returns null for an empty body; that case and an empty error field both
                // fall back to the default message.
                if (errorResponse != null) {
                    if (!TextUtils.isEmpty(errorResponse.getError())) {
                        liveData.setValue(Resource.error(errorResponse.getError(), null));
                    } else {
                        liveData.setValue(Resource.error(context.getString(R.string.err_msg_default), null));
                    }
                } else {
                    liveData.setValue(Resource.error(context.getString(R.string.err_msg_default), null));
                }

            } catch (Exception e) {
                liveData.setValue(Resource.error(context.getString(R.string.err_msg_default), null));
            }
        } else if(throwable instanceof IOException) {
            liveData.setValue(Resource.error(context.getString(R.string.err_msg_network_connection), null));
        } else {
            liveData.setValue(Resource.error(context.getString(R.string.err_msg_default), null));
        }
    }
}
