package com.norretec.mythings.features.itemsummary

/** Whether a row that stands for a whole list ("All ...") is picked. */
enum class ItemSummaryState {
    Selected, Unselected;

    fun isSelected(): Boolean = this == Selected
}
