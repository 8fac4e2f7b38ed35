/*
 * Gives one transformer per RxJava type, applied with compose. Each subscribes upstream on the io
 * scheduler and observes on the Android main thread. subscribeOn moves where the source runs,
 * while observeOn moves only the downstream callbacks. Each call returns a new transformer.
 */
package com.norretec.mythings.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that run the work on the io scheduler and deliver results on the main thread.
 */
public class RxUtil {

    private RxUtil() {
        //no instance
    }

    public static <T> ObservableTransformer<T, T> applyCommonSchedulers() {
        // Upstream work, such as a blocking query, runs on io threads; onNext, onError and
        // onComplete then run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applyCommonSchedulersSingle() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> applySchedulersMaybe() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> applySchedulersFlowable() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
