/*
 * Adds display helpers to the field kind and scope enums, and the CustomFieldApi calls that load a
 * dropdown field's options and create or update a field. Create and update both send
 * toJson(options) wrapped under "custom_attribute". After a successful create, the new id is
 * stored on the field, so a later update goes to that field's URL.
 */
package attribute

import customfield.CustomFieldApi
import fieldtype.ApplicableTo
import fieldtype.CustomAttributeKind
import network.ApiError
import org.json.JSONObject

fun CustomAttributeKind.displayTitle() = title

/**
 * Lower-case wording for sentences, e.g. "items and folders".
 */
fun ApplicableTo.displayName() = when (this) {
    ApplicableTo.Items -> "items"
    ApplicableTo.Folders -> "folders"
    ApplicableTo.ItemsAndFolders -> "items and folders"
}

fun ApplicableTo.isItemsOnly() = this == ApplicableTo.Items

fun ApplicableTo.isFoldersOnly() = this == ApplicableTo.Folders

fun ApplicableTo.isItemsAndFolders() = this == ApplicableTo.ItemsAndFolders

/** The dropdown's options from the backend, by position; none when they can't be loaded. Main thread. */
fun CustomAttribute.fetchOptions(callback: (List<DropdownOption>) -> Unit) {
    // A field that has not been saved has no id and so no options to load; the callback gets an
    // empty list at once.
    val fieldId = id ?: return callback(emptyList())
    CustomFieldApi.call(0, "/api/v2/custom_attributes/$fieldId/dropdown_options", null) { json, _ ->
        val list = json?.optJSONArray("dropdown_options")
        // A missing list gives an empty list. Options are read in answer order and then sorted by
        // position, so positions 2 and 1 come back as 1 and 2.
        callback((0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it) }
            .map { DropdownOption(it.optLong("id"), it.optString("name"), it.optInt("position")) }
            .sortedBy { it.position })
    }
}

/** Creates the field with its options. The callback (main thread) gets the answer, or the failure with its body. */
fun CustomAttribute.createField(options: List<DropdownOption>, callback: (JSONObject?, ApiError?) -> Unit) =
    CustomFieldApi.call(1, "/api/v2/custom_attributes", JSONObject().put("custom_attribute", toJson(options))) { json, error ->
        if (error == null) json?.optJSONObject("custom_attribute")?.optLong("id")?.let { id = it }
        // On success the id was set just above, so the callback can already call updateField. On
        // failure the id is left as it was.
        callback(json, error)
    }

/** Saves the field's changes; removed options are among [options], marked removed. */
fun CustomAttribute.updateField(options: List<DropdownOption>, callback: (JSONObject?, ApiError?) -> Unit) =
    CustomFieldApi.call(2, "/api/v2/custom_attributes/$id", JSONObject().put("custom_attribute", toJson(options)), callback)
