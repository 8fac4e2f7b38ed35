/*
 * Holds one custom field as the input screen edits it, tracks whether it was edited, and converts
 * it to and from the backend's JSON. The values present at construction become the baseline for
 * hasChanges. snapshot copies the current values into a new instance, whose baseline is then those
 * values. toJson builds the body that createField and updateField send, and fromJson reads a field
 * as the backend lists it.
 */
package attribute

import fieldtype.ApplicableTo
import fieldtype.CustomAttributeKind
import org.json.JSONArray
import org.json.JSONObject

/** A custom field of the company, as the input screen edits it. */
class CustomAttribute(
    var id: Long? = null,
    var name: String? = null,
    var kind: CustomAttributeKind? = null,
    var inputType: Int? = null,
    var defaultValue: Any? = null,
    var placeholder: String? = null,
    var unit: String? = null,
    var appliesTo: ApplicableTo? = null,
    var position: Int = 0
) {
    /**
     * Taken once, when the object is built; no method here resets it.
     */
    private var saved = state()

    /**
     * id, inputType and position are left out, so changing them does not count as an edit. The
     * default value is compared as text.
     */
    private fun state() = listOf(name, kind, defaultValue?.toString(), placeholder, unit, appliesTo)

    /** Edited since it was made or loaded (empty text counts as none). */
    fun hasChanges() = state().map { (it as? String)?.ifEmpty { null } ?: it } != saved.map { (it as? String)?.ifEmpty { null } ?: it }

    /**
     * The copy holds the default value as its string form, and its baseline is the current state,
     * so the copy reports no changes.
     */
    fun snapshot() = CustomAttribute(id, name, kind, inputType, defaultValue?.toString(), placeholder, unit, appliesTo, position)

    /** The backend's shape; [options] go with a dropdown, removed ones marked to be dropped. */
    fun toJson(options: List<DropdownOption>): JSONObject = JSONObject()
        .put("name", name)
        .put("kind", kind?.rawValue)
        .put("placeholder", placeholder?.ifEmpty { null })
        .put("default_value", defaultValue?.toString()?.ifEmpty { null })
        .put("unit", unit?.ifEmpty { null })
        .put("applies_to", appliesTo?.rawValue)
        .put("dropdown_options", JSONArray().apply {
            // Positions are renumbered from 1 in list order, so the list's order is what gets
            // sent, not each option's own position; e.g. options [B, A] go out as B=1 and A=2.
            // _destroy is true for removed options, and putting null leaves the key out.
            options.forEachIndexed { index, option ->
                put(JSONObject().put("id", option.id).put("name", option.name).put("position", index + 1)
                    .put("_destroy", if (option.isRemoved) true else null))
            }
        })

    companion object {
        /** Where the fields' order is saved. */
        const val ORDER_ENDPOINT = "/api/v2/custom_attributes/positions"

        // A missing id or position reads as 0 and a missing name as "". inputType is not in the
        // JSON and stays null, and JSON nulls for default_value, placeholder and unit stay null.
        fun fromJson(json: JSONObject) = CustomAttribute(
            json.optLong("id"),
            json.optString("name"),
            CustomAttributeKind.fromRaw(json.optString("kind")),
            null,
            if (json.isNull("default_value")) null else json.optString("default_value"),
            if (json.isNull("placeholder")) null else json.optString("placeholder"),
            if (json.isNull("unit")) null else json.optString("unit"),
            ApplicableTo.fromRaw(json.optString("applies_to")),
            json.optInt("position")
        )
    }
}
