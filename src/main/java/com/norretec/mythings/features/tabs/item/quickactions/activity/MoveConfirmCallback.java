/*
 * Wraps the stored move-confirm callback as a two-argument Kotlin function. The generic invoke
 * unpacks the BigDecimal and the flag and hands them to onMoveConfirmed, which reads the callback
 * from PartialMoveArgs at call time.
 */
package com.norretec.mythings.features.tabs.item.quickactions.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

// Forwards the fragment's confirm action to the stored callback, if any.
final class MoveConfirmCallback extends Lambda implements Function2 {
    public static final MoveConfirmCallback INSTANCE = new MoveConfirmCallback();

    MoveConfirmCallback() {
        super(2);
    }

    public final void onMoveConfirmed(BigDecimal bigDecimal, boolean z) {
        Function2<BigDecimal, Boolean, Unit> callback = PartialMoveArgs.INSTANCE.getMoveConfirmCallback();
        if (callback != null) {
            callback.invoke(bigDecimal, Boolean.valueOf(z));
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flag is unboxed, so a null second argument throws NullPointerException before any
        // stored callback runs.
        onMoveConfirmed((BigDecimal) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }
}
