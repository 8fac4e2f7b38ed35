package filters

/** The folders an item summary covers: all of them, or those whose ids are listed. */
class FolderFilter(val isAllFolders: Boolean, val ids: ArrayList<String>?)
