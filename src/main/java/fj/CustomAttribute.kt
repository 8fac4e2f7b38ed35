/*
 * Holds a custom field's id, name, raw type string and node kind.
 */
package fj

/** A custom field defined for items or folders (e.g. a date such as "Expires"). */
class CustomAttribute(val id: Long, val name: String?, val type: String?, val nodeKind: String?) {
    companion object
}
