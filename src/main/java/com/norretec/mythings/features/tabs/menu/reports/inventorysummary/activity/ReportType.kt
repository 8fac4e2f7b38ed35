/*
 * rawValue holds the lowercase snake-case name used for the report; there is one constant.
 */
package com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity

/** The report a filter or export event comes from, as analytics name it. */
enum class ReportType(val rawValue: String) {
    AllTranscations("all_transactions")
}
