/*
 * A single shared object, so every field keeps its value until reset runs or the next opener
 * overwrites it; a screen opened before reset sees the last opener's values. presetKind puts a
 * default over the private kind, and isNew follows attribute alone.
 */
package customfield

import attribute.CustomAttribute
import attribute.CustomFieldSuggestion
import com.norretec.mythings.features.tabs.more.managecustomfield.activity.CustomFieldInputActivity
import fieldtype.CustomAttributeKind

/**
 * What the field input screen edits: an existing field ([attribute]), or a new one of a chosen
 * kind or from a suggestion. A new field with nothing chosen is a text field. The opener sets it;
 * the screen reads it when made and resets it when it closes.
 */
object CustomFieldInputState {
    const val trueValue = "true"

    var attribute: CustomAttribute? = null
    var suggestion: CustomFieldSuggestion? = null
    var defaultInputType = 0
    var hiddenSections: Set<CustomFieldInputActivity.HiddenSection> = CustomFieldInputActivity.HiddenSection.default
    var onFieldCreated: ((CustomAttribute?) -> Unit)? = null
    var onFieldUpdated: ((CustomAttribute?) -> Unit)? = null
    private var kind: CustomAttributeKind? = null

    /**
     * With no kind chosen, a field with neither an attribute nor a suggestion presets String;
     * editing an attribute or starting from a suggestion gives null instead.
     */
    var presetKind: CustomAttributeKind?
        get() = kind ?: CustomAttributeKind.String.takeIf { attribute == null && suggestion == null }
        set(value) {
            kind = value
        }

    /**
     * Depends only on attribute, so a field started from a suggestion still counts as new.
     */
    val isNew get() = attribute == null

    fun reset() {
        attribute = null
        suggestion = null
        kind = null
        defaultInputType = 0
        hiddenSections = CustomFieldInputActivity.HiddenSection.default
        onFieldCreated = null
        onFieldUpdated = null
    }
}
