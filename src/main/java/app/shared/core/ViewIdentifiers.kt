/*
 * Holds the invite screen's resource ids as object properties, each read once when the object is
 * first used. Each text input has four ids: its input layout, edit text, error text and underline.
 */
package app.shared.core

import com.norretec.mythings.R

/** The views of the invite-or-edit-user screen (invite_or_edit_user_activity and its two pickers). */
object ViewIdentifiers {
    val titleTextView = R.id.titleTextView
    val backTextView = R.id.backTextView
    val saveTextView = R.id.saveTextView
    val firstNameInputLayout = R.id.firstNameInputLayout
    val firstNameEditText = R.id.firstNameEditText
    val firstNameErrorTextView = R.id.firstNameErrorTextView
    val firstNameUnderlineView = R.id.firstNameUnderlineView
    val lastNameInputLayout = R.id.lastNameInputLayout
    val lastNameEditText = R.id.lastNameEditText
    val lastNameErrorTextView = R.id.lastNameErrorTextView
    val lastNameUnderlineView = R.id.lastNameUnderlineView
    val emailInputLayout = R.id.emailInputLayout
    val emailEditText = R.id.emailEditText
    val emailErrorTextView = R.id.emailErrorTextView
    val emailUnderlineView = R.id.emailUnderlineView
    /**
     * The phone field has only an edit text, with no layout, error text or underline id.
     */
    val phoneEditText = R.id.phoneEditText
    val roleContainer = R.id.roleContainer
    val memberPermissionContainer = R.id.memberPermissionContainer
    /**
     * The picker follows the same four-id pattern as the name and email inputs.
     */
    val pickerInputLayout = R.id.pickerInputLayout
    val pickerEditText = R.id.pickerEditText
    val pickerErrorTextView = R.id.pickerErrorTextView
    val pickerUnderlineView = R.id.pickerUnderlineView
    val showPermissionTextView = R.id.showPermissionTextView
    val inviteTextView = R.id.inviteTextView
    val progressLayout = R.id.progressLayout
}
