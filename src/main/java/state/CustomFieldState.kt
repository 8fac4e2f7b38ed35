package state

import customfield.CustomField
import customfield.CustomFieldApi

/**
 * What the edit-fields screen starts with: the list the opener handed over, else the company's
 * fields as the backend holds them; and what runs when the fields have changed.
 */
object CustomFieldState {
    private var fields: ArrayList<CustomField>? = null
    private var callback: (() -> Unit)? = null

    fun setFieldList(list: ArrayList<CustomField>?) {
        fields = list
    }

    fun setCallback(action: (() -> Unit)?) {
        callback = action
    }

    fun initialFieldList(): ArrayList<CustomField>? = fields ?: CustomFieldApi.loadFields()

    /** The change callback, once: it is cleared as it is handed out. */
    fun takeCallback() = callback.also { callback = null }

    fun clear() {
        fields = null
        callback = null
    }
}
