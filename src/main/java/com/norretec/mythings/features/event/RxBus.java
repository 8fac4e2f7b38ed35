/*
 * Process-wide event bus for sync progress with two independent channels, one for status messages
 * and one for control flags. Each channel is a static BehaviorSubject, so a new subscriber
 * immediately receives the latest published value, if any, and then every later one.
 */
package com.norretec.mythings.features.event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Reactive event bus manager.
 */
public final class RxBus {

    private static BehaviorSubject<SyncStatusMessage> sSyncStatusMessageBehaviorSubject = BehaviorSubject.create();
    private static BehaviorSubject<SyncControlFlag> sSyncControlFlagBehaviorSubject = BehaviorSubject.create();

    /*
      Sync status
     */

    public static Disposable subscribeSyncStatusMessage(Consumer<SyncStatusMessage> action) {
        // Consumers run on the Android main thread whatever thread published. Keep the returned
        // Disposable and dispose it to stop delivery.
        return sSyncStatusMessageBehaviorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public static void publishSyncStatusMessage(SyncStatusMessage message) {
        sSyncStatusMessageBehaviorSubject.onNext(message);
    }

    /*
      Flag for status
     */
    public static Disposable subscribeSyncFlagStatus(Consumer<SyncControlFlag> action) {
        return sSyncControlFlagBehaviorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

    public static void publishSyncFlagStatus(SyncControlFlag message) {
        sSyncControlFlagBehaviorSubject.onNext(message);
    }

}
