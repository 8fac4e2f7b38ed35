/*
 * Handles a custom field save response: while the activity is alive, it hides the options section,
 * then passes result and error unchanged to onSaveResult.
 */
package com.norretec.mythings.features.tabs.more.managecustomfield.activity

import api.ApiResponse
import org.json.JSONObject
import java.lang.ref.WeakReference

class SubmitCallback(
    private val reference: WeakReference<CustomFieldInputActivity>
) : (JSONObject?, ApiResponse?) -> Unit {
    override fun invoke(
        result: JSONObject?,
        error: ApiResponse?
    ) {
        val self = reference.get() ?: return
        self.setOptionsVisibleOf(optionsVisible = false)
        self.onSaveResult(result, error)
    }
}
