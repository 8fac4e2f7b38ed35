/*
 * Lists the custom field types, each pairing the backend's raw name with the title shown to users.
 */
package fieldtype

/** A custom field's type, by the name the backend keeps. */
enum class CustomAttributeKind(val rawValue: kotlin.String, val title: kotlin.String) {
    String("string", "Text"),
    Text("text", "Long text"),
    Datetime("datetime", "Date"),
    Url("url", "Web link"),
    Float("float", "Decimal number"),
    Integer("integer", "Whole number"),
    Boolean("boolean", "Checkbox"),
    Dropdown("dropdown", "Dropdown"),
    Scanner("scanner", "Scanner"),
    Phone("phone", "Phone number"),
    Email("email", "Email"),
    Attachment("attachment", "File attachment");

    companion object {
        /**
         * Looks a type up by its raw name; a null or unknown name gives null, never a default
         * type.
         */
        fun fromRaw(raw: kotlin.String?) = values().firstOrNull { it.rawValue == raw }
    }
}
