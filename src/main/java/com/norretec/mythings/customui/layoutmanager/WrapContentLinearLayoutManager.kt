/*
 * Linear layout manager that catches any Exception from the child layout pass and logs its
 * message, or a fixed text when the message is null, instead of rethrowing. It also turns
 * predictive item animations off.
 */
package com.norretec.mythings.customui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ActivityUtils

class WrapContentLinearLayoutManager (context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            ActivityUtils.logError(e.message?:"Meet an Invalid State in RecyclerView")
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
