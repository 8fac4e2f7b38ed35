/*
 * Clears a collapsed label container once its animation ends, then refreshes the activity's nodes,
 * menu and toolbar and runs an optional follow-up. Only the end event does anything, and it stops
 * early if the activity has been collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import android.animation.Animator
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class CollapseAnimatorListener(
    private val activityRef: WeakReference<ItemGroupSummaryActivity>,
    private val viewRef: Ref.ObjectRef<LinearLayout>,
    private val key: Int,
    private val onEnd: Function0<Unit>?,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        val activity = activityRef.get() ?: return
        viewRef.element.removeAllViews()
        // Alpha goes back to fully opaque so the emptied container is visible again when it is
        // reused.
        viewRef.element.alpha = 1.0f
        // Both maps drop the key before the refresh calls below run.
        activity.labelContainersMap.remove(key)
        activity.qrLabelMap.remove(key)
        activity.updateLoadingState()
        activity.setCurrentNodes(activity.currentNodes)
        activity.refreshMenu()
        activity.refreshToolbar()
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
