package attribute

import fieldtype.CustomAttributeKind

/** A ready-made field the user may start from, such as "Serial number" as text. */
class CustomFieldSuggestion(val suggestedFieldName: String?, val kind: CustomAttributeKind?)
