package md

/** A started export and what the user is told about it. */
class ExportSelection(val data: ExportData?, val message: String)
