/*
 * Header rows get no tap handling in the list; Option rows can be tapped.
 */
package sorting

enum class SortMenuItemType { Header, Option }
