package bj

/** A file path's format: its extension ("pdf" for "files/Manual.pdf"), empty when it has none. */
fun String.formatName(): String = substringAfterLast('/').substringAfterLast('.', "")
