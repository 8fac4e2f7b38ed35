/*
 * A single-value enum: ManagePlan is the only screen it can name.
 */
package ui

/** Where a plan prompt was opened from. */
enum class PlanScreen {
    ManagePlan
}
