/*
 * Holds one mutable link, which is null until a caller sets it.
 */
package oe

/** What a login hands to the action that waited for it: the link to open once signed in. */
class SessionRequest {
    var link: String? = null
}
