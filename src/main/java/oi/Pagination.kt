/*
 * Mutable counters of a paged load. hasMore compares the page reached with total, so page 2 with a
 * total of 3 has more, and page 3 has not.
 */
package oi

/** Where a paged load stands: the page reached, the page to ask for next, and how many there are. */
class Pagination(var page: Int = 0, var count: Int = 0, var total: Int = 0, var perPage: Int = 25) {
    val hasMore: Boolean
        get() = page < total
}
