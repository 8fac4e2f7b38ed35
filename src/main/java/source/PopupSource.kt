/*
 * Names the popup an upgrade started from; Upsell is the only value.
 */
package source

/** Which popup the user upgraded from. */
enum class PopupSource {
    Upsell
}
