/*
 * Keys that Typography.fontFor maps to text style specs; CallOut is the only one.
 */
package app.common.core.style

/** The text styles of the alert settings screen. */
enum class TextStyleKey {
    CallOut
}
