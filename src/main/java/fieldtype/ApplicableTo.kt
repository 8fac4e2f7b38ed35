/*
 * Maps where a custom field applies between the input screen's numbers and the backend's strings.
 */
package fieldtype

/** What a custom field can be filled in on; value as the input screen counts it (1, 2 or 3). */
enum class ApplicableTo(val value: Int, val rawValue: String) {
    Items(1, "items"),
    Folders(2, "folders"),
    ItemsAndFolders(3, "items_and_folders");

    companion object {
        /**
         * A null or unknown value gives null.
         */
        fun fromValue(value: Int?) = values().firstOrNull { it.value == value }

        fun fromRaw(raw: String?) = values().firstOrNull { it.rawValue == raw }
    }
}
