/*
 * Names the stored-data level; current is Merged, whose rawValue is 1.
 */
package database

/** Levels of the app's stored data; Merged is the older program's Room database (NorretecDb version 1). */
object DbVersion {
    enum class Level(val rawValue: Int) {
        Merged(1)
    }

    val current = Level.Merged
}
