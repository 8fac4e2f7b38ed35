package com.norretec.mythings.features.itemsummary

/** An action that does nothing. */
internal object NoOpAction : Function0<kotlin.Unit> {
    /**
     * Satisfies a () -> Unit parameter with no side effects; one shared instance.
     */
    override fun invoke() {
        // no-op
    }
}
