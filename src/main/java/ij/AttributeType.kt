/*
 * rawValue is the backend's name for the kind, kept apart from the enum constant's name.
 */
package ij

/** A custom field's kind, as the backend names it. */
enum class AttributeType(val rawValue: String) {
    Datetime("datetime")
}
