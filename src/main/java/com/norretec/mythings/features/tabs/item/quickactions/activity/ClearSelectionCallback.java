/*
 * Wraps the clear-selection callback stored in PartialMoveArgs as a no-argument Kotlin function
 * that a fragment can hold. It looks up the stored callback each time it runs, so a callback set
 * or replaced later still takes effect.
 */
package com.norretec.mythings.features.tabs.item.quickactions.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Forwards the fragment's clear action to the stored callback, if any.
final class ClearSelectionCallback extends Lambda implements Function0 {
    public static final ClearSelectionCallback INSTANCE = new ClearSelectionCallback();

    ClearSelectionCallback() {
        // Arity 0 matches Function0, so callers pass no arguments and always get Unit back.
        super(0);
    }

    public final void runClearSelection() {
        Function0<Unit> callback = PartialMoveArgs.INSTANCE.getClearSelectionCallback();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke() {
        runClearSelection();
        return Unit.INSTANCE;
    }
}
