/*
 * A single change type, so its only value is Update.
 */
package ij

enum class ChangeType { Update }
