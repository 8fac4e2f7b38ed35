package fj

import java.util.Date

/** A node's value of a custom field. */
class CustomAttributeValue(val nodeId: String, val attributeId: Long, val dateValue: Date?, val unit: String?)
