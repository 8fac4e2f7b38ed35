/*
 * Each constant carries its snake-case rawValue, e.g. LowStock maps to low_stock.
 */
package com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity

/** Which list the inventory summary screen shows, as analytics name it. */
enum class ReportViewType(val rawValue: String) {
    InventorySummary("inventory_summary"),
    LowStock("low_stock")
}
