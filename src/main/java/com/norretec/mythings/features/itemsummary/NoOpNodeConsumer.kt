package com.norretec.mythings.features.itemsummary

import fj.NodeModelData

/** A node callback that does nothing. */
internal object NoOpNodeConsumer : Function1<NodeModelData, kotlin.Unit> {
    /**
     * Accepts any node and ignores it; one shared instance.
     */
    override fun invoke(node: NodeModelData) {
        // no-op
    }
}
