/*
 * Fetches the edit-fields start list from CustomFieldApi again on every call. takeCallback always
 * yields null, and clear does nothing.
 */
package state

import customfield.CustomFieldApi

/**
 * What the edit-fields screen starts with: the company's fields as the backend holds them. No
 * opener hands over a list or a callback for changed fields, so there is nothing to keep.
 */
object CustomFieldState {
    fun initialFieldList() = CustomFieldApi.loadFields()

    fun takeCallback(): (() -> Unit)? = null

    fun clear() = Unit
}
