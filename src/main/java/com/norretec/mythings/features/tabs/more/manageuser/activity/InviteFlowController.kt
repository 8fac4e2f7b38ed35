/*
 * Process-wide singleton that carries the user model and two completion callbacks from the opener
 * to the invite-or-edit screen. start stores all three, viewModel creates and keeps a blank model
 * when none was given, and clear resets everything by calling start with nulls.
 */
package com.norretec.mythings.features.tabs.more.manageuser.activity

import app.shared.core.features.tabs.more.manageuser.InviteViewModel

/**
 * The team user that the invite-or-edit screen works on, and what runs once it is saved. The
 * opener sets them; with nothing set the screen invites a new user. Cleared when the screen closes.
 */
object InviteFlowController {
    private var model: InviteViewModel? = null
    private var onInvited: ((InviteViewModel?, InviteOrEditUserActivity) -> Unit)? = null
    private var onEdited: ((InviteViewModel?, InviteOrEditUserActivity) -> Unit)? = null

    /** Edits [user] when it has an id, else invites it. */
    fun start(user: InviteViewModel?, invited: ((InviteViewModel?, InviteOrEditUserActivity) -> Unit)?,
              edited: ((InviteViewModel?, InviteOrEditUserActivity) -> Unit)?) {
        model = user
        onInvited = invited
        onEdited = edited
    }

    /**
     * Keeping the created model means later calls return the same instance, so changes to it last
     * until clear or the next start.
     */
    fun viewModel(): InviteViewModel = model ?: InviteViewModel().also { model = it }

    fun isInvite() = viewModel().id == null

    fun inviteCallback() = onInvited

    fun editCallback() = onEdited

    fun clear() = start(null, null, null)
}
