package fj

/** The kinds of change the item group screens report to analytics. */
enum class EventType { Update }
