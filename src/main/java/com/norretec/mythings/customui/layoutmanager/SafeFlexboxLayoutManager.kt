/*
 * Flexbox layout manager whose child layout pass catches any Exception thrown by the base
 * implementation, so the pass simply ends without reporting or rethrowing it.
 */
package com.norretec.mythings.customui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Layout failures are ignored instead of crashing
        }
    }
}
