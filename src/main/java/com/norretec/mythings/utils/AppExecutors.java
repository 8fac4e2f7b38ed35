/*
 * Provides a disk executor. Each AppExecutors instance creates its own single thread, so ordering
 * holds only within one instance.
 */
package com.norretec.mythings.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor for database work, kept off the main thread.
 */
public class AppExecutors {

    private final Executor diskIO;

    public AppExecutors() {
        // One thread, so disk writes run in the order they were queued.
        this.diskIO = Executors.newSingleThreadExecutor();
    }

    public Executor diskIO() {
        return diskIO;
    }
}
