/*
 * Handles the response to a request for dropdown options. It reads the "dropdown_options" array
 * into the activity's options list, sorts the list by position, then fills the option count,
 * dropdown, unit and preview views. Last, it selects the option whose name equals the default
 * text. The activity is held weakly, so a response that arrives after the activity is gone changes
 * nothing. An error or a missing array shows an alert and returns before any view is touched.
 */
package com.norretec.mythings.features.tabs.more.managecustomfield.activity

import com.norretec.mythings.R
import api.ApiResponse
import model.DropdownOption
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.ViewStyler
import org.json.JSONObject
import textutils.QuantityTextUtils
import utils.JsonUtils
import java.lang.ref.WeakReference

class OptionsLoadCallback(
    private val reference: WeakReference<CustomFieldInputActivity>,
    activity: CustomFieldInputActivity
) : (JSONObject?, ApiResponse?) -> Unit {
    override fun invoke(
        result: JSONObject?,
        error: ApiResponse?
    ) {
        // If the activity has been collected, the response is dropped silently.
        val self = reference.get() ?: return
        // An API error takes precedence over any result, and only its message is shown.
        if (error != null) {
            self.showAlertDialog("Error", error.errorMessage())
            return
        }
        // A null result with no error ends the call with no alert and no view update.
        result ?: return
        val optionsArray = result.optJSONArray("dropdown_options")
        // A response without the array counts as malformed and shows the generic error string.
        if (optionsArray == null) {
            self.showAlertDialog(
                alertTitle = "Error",
                alertMessage = self.getString(R.string.something_went_wrong),
            )
            return
        }
        val count = optionsArray.length()
        if (count > 0) {
            var i = 0
            // Bad entries are skipped one at a time while the rest are kept. For example,
            // [{id:1,name:"A",position:2},{id:2,name:"B"}] adds only A, because B has no position.
            // Entries are appended to whatever self.options already holds.
            while (i < count) {
                val optionJson = optionsArray.optJSONObject(i)
                if (optionJson != null) {
                    val id = JsonUtils.getIntOrNull(optionJson, "id")
                    val name = JsonUtils.getStringOrNull(optionJson, "name")
                    val position = JsonUtils.getIntOrNull(optionJson, "position")
                    if (id != null && name != null && position != null) {
                        self.options.add(
                            DropdownOption(id = id, name = name, position = position)
                        )
                    }
                }
                i++
            }
        }
        val options = self.options
        // Sorts ascending by position through compareValues. Kotlin's sortWith is stable, so
        // options with equal positions keep their insertion order.
        if (options.size > 1) {
            options.sortWith(DropdownOptionComparator())
        }
        val optionsCount = self.options.size
        // With options, the count label reads, for example, "3 Options" and the dropdown shows
        // defaultText. With none, both fields show the same "No options added" text.
        val (optionsText, dropdownText) = if (optionsCount > 0) {
            Pair("$optionsCount Options", self.defaultText)
        } else {
            Pair("No options added", "No options added")
        }
        self.optionSelectionEditText?.setText(optionsText)
        self.dropdownEditText?.setText(dropdownText)
        val unitText = self.modelDescription
        self.unitEditText?.setText(unitText)
        // The preview prefers the default text in the selected colour. Otherwise it shows unit
        // text that QuantityTextUtils.hasContent accepts, in the placeholder colour. If neither
        // applies, the preview is left unchanged.
        when {
            self.defaultText != null -> {
                self.previewTextView?.setText(self.defaultText)
                self.previewTextView?.let { view ->
                    ViewStyler.applyTextStyle(
                        textView = view,
                        textSpec = TextStyles.bodyStyle(
                            styleName = TextStyle.Footnote
                        ),
                        color = ThemeColors.selectedTextColor()
                    )
                }
            }

            unitText != null && QuantityTextUtils.hasContent(unitText) -> {
                self.previewTextView?.setText(unitText)
                self.previewTextView?.let { view ->
                    ViewStyler.applyTextStyle(
                        textView = view,
                        textSpec = TextStyles.bodyStyle(
                            styleName = TextStyle.Footnote
                        ),
                        color = ThemeColors.placeholderTextColor()
                    )
                }
            }

            else -> Unit
        }
        // Matching is by exact name equality with defaultText, and only the first match is used.
        // If no name matches, no selection is made.
        val defaultOption = self.options.firstOrNull { it.name == self.defaultText }
        if (defaultOption != null) {
            self.setSelectedOption(defaultOption)
        }
        // Runs last, after the options, texts and selection are all in place.
        self.refreshViews()
    }

    // Orders options by their position.
    private class DropdownOptionComparator : Comparator<DropdownOption> {
        override fun compare(first: DropdownOption, second: DropdownOption): Int {
            return compareValues(first.position, second.position)
        }
    }
}
