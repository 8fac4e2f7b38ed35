/*
 * Immutable result wrapper made only through the success and error factories, as the constructor
 * is private. status is never null, while data and message may be; success always leaves message
 * null, and error keeps whatever data it is given.
 */
package com.norretec.mythings.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A value with its status: the data on success, or an error message with optional data.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }
}
