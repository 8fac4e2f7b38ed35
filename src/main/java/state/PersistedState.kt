package state

/** The folder filter in force when the filter screen opened: all folders, or the named folder ids. */
class PersistedState(val allSelected: Boolean, val names: ArrayList<String>?)
