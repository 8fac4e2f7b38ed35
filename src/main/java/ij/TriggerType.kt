/*
 * Tells apart the two places an alert can be set: on the node itself, or on one of its field
 * values.
 */
package ij

/** Whether an alert is the node's own (quantity) or on one of its custom field values (date). */
enum class TriggerType {
    Node,
    CustomAttributeValue
}
