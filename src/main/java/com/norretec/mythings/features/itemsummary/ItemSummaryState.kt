/*
 * A two-state selection flag with yes/no checks, reused under the FolderFilterState alias.
 */
package com.norretec.mythings.features.itemsummary

/** Whether a folder row, or the whole "all folders" choice, is selected on the filter screen. */
enum class ItemSummaryState {
    Selected,
    Unselected;

    fun isSelected() = this == Selected

    fun isUnselected() = this == Unselected
}

/** The same two states under the name the item summary screen gives its "all folders" choice. */
typealias FolderFilterState = ItemSummaryState
