/*
 * Tells list code which screen its nodes came from; Scanner is the only value.
 */
package listing

/** Which screen a list of nodes is shown on. */
enum class ListSource {
    Scanner
}
