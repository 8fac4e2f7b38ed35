package fj

/**
 * A file attached to an item. The app's database has no place for attachments, so the backend
 * keeps them: id is its id there, fileName the name without extension, filePath its stored path.
 */
class Attachment(val id: Long, val fileName: String?, val filePath: String?)
