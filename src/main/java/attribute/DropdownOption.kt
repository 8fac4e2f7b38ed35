package attribute

/** An option of a dropdown field; a new one has no id until saved. */
class DropdownOption(var id: Long?, var name: String, var position: Int) {
    /** Renamed or moved since it was loaded. */
    var isModified = false

    /** Removed in the editor; sent so that the backend drops it. */
    var isRemoved = false
}
