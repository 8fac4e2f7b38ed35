/*
 * Names, in a single-value enum, the only state the export prompt can be in.
 */
package prompt

/** What the export prompt asks for. */
object ExportPrompt {
    enum class State { Export }
}
