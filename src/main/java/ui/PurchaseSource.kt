/*
 * A single-value enum: ManagePlan is the only purchase source it can name.
 */
package ui

/** Where the user set out to buy a plan. */
enum class PurchaseSource {
    ManagePlan
}
