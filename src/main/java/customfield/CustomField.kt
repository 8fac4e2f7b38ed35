package customfield

/** A custom field in the list of the company's fields: attribute.CustomAttribute. */
typealias CustomField = attribute.CustomAttribute
