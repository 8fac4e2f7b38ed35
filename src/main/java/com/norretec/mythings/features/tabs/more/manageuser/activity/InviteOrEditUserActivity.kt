/*
 * Runs a form screen that invites a new user or edits an existing one, backed by the
 * InviteViewModel that InviteFlowController holds. onCreate sets the layout and calls setUpViews,
 * which styles the header and fields, copies the view model into the fields, starts a node request
 * and only then attaches listeners. From then on, each text change is written back into the view
 * model and the form is re-checked to enable or disable the Save and Invite buttons. Role and
 * permission are chosen in NumberPicker dialogs, and the permission choice is kept in
 * selectedPermission until a send. A send goes through InviteSender, and its result goes to the
 * invite or edit callback stored in InviteFlowController.
 */
package com.norretec.mythings.features.tabs.more.manageuser.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.utils.ActiveDialogs

import app.shared.core.ViewIdentifiers
import app.shared.core.network.ApiEndpoint
import app.shared.core.network.ApiResponse
import app.shared.core.style.TextStyleKey
import app.shared.core.style.ThemeColors
import app.shared.core.style.Typography
import app.shared.core.style.setEnabledState
import app.shared.core.style.setRoundedBackground
import app.shared.core.style.setTextStyle
import app.shared.core.style.toggleVisibility
import app.shared.core.style.updateVisibility
import app.shared.core.text.TextUtils
import app.shared.core.features.tabs.more.manageuser.InviteSender
import app.shared.core.features.tabs.more.manageuser.InviteViewModel
import app.shared.core.services.analytics.AnalyticsEvents
import app.shared.core.services.analytics.ScreenTracker
import app.shared.core.services.helpers.ActivityHelper
import app.shared.core.services.helpers.JsonUtils
import app.shared.core.services.models.UserRoles

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * When InviteFlowController supplies no view model, every viewModel?. access is skipped. The
 * fields then start empty, the header treats the screen as an invite, and sendInvite returns
 * without sending.
 */
class InviteOrEditUserActivity : BaseActivity() {
    /**
     * Read once when the activity instance is constructed, so a view model the controller gets
     * later is not seen by this instance.
     */
    private var viewModel: InviteViewModel? = InviteFlowController.viewModel()
    /**
     * Handed to InviteSender.send together with the view model; this class only creates the list
     * and passes it on.
     */
    private val existingUsers: ArrayList<InviteViewModel.InviteItem> = ArrayList()
    /**
     * Working copy of the member permission. It is set by the permission picker's Done and by
     * updatePermissionVisibility, and copied into viewModel.permission only in sendInvite and
     * handleInviteResult. It stays null until a Member role has been shown or a permission picked.
     */
    private var selectedPermission: InviteViewModel.Permission? = null

    /**
     * Shared lower bound for first and last names, used by hasValidForm, the focus checks and the
     * error texts: "A" (length 1) fails, "Al" (length 2) passes.
     */
    private fun minNameLength(): Int {
        return 2
    }

    /**
     * Labels for the role picker; the NumberPicker value is used directly as an index into this
     * array, and the chosen label is turned back into a role with UserRoles.Role.fromName.
     */
    private fun roleNames(): Array<String> {
        return UserRoles.Role.names()
    }

    /**
     * Labels for the permission picker, indexed by the picker value and turned back into a
     * permission with InviteViewModel.Permission.fromName.
     */
    private fun permissionNames(): Array<String> {
        return InviteViewModel.Permission.names()
    }

    /**
     * The order matters. The header disables both buttons before populateFields may enable them,
     * and the role is read after populateFields so the permission row matches the view model.
     * Listeners come last, so the setText calls in populateFields do not fire the text watchers.
     */
    private fun setUpViews() {
        setUpHeader()

        // The name and email fields use the regular Subhead1 style; the phone field below uses the
        // medium weight of the same key.
        findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.let {
            it.setTextStyle(
                Typography.style(TextStyleKey.Subhead1),
                ThemeColors.text(),
            )
        }
        findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.let {
            it.setTextStyle(
                Typography.style(TextStyleKey.Subhead1),
                ThemeColors.text(),
            )
        }
        findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)?.let {
            it.setTextStyle(
                Typography.style(TextStyleKey.Subhead1),
                ThemeColors.text(),
            )
        }
        findViewById<TextInputEditText?>(ViewIdentifiers.phoneEditText)?.let {
            it.setTextStyle(
                Typography.styleMedium(TextStyleKey.Subhead1),
                ThemeColors.text(),
            )
        }
        // The role and member-permission rows each contain a child with the pickerEditText id, so
        // the field is always reached through its container. The !! makes a layout without
        // roleContainer fail here with a null-pointer exception.
        findViewById<View>(
            ViewIdentifiers.roleContainer,
        )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.let {
                it.setTextStyle(
                    Typography.style(TextStyleKey.Subhead1),
                    ThemeColors.text(),
                )
            }
        // The picker field is looked up again from itself, so a missing field fails here.
        findViewById<View>(ViewIdentifiers.memberPermissionContainer)!!
            .findViewById<TextInputEditText>(ViewIdentifiers.pickerEditText)!!
            .findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.let {
                it.setTextStyle(
                    Typography.style(TextStyleKey.Subhead1),
                    ThemeColors.text(),
                )
            }

        findViewById<TextView?>(ViewIdentifiers.inviteTextView)?.let {
            it.setTextStyle(
                Typography.style(TextStyleKey.CallOut),
                ThemeColors.background(),
            )
        }
        findViewById<TextView?>(
            ViewIdentifiers.inviteTextView,
        )?.let {
            it.setRoundedBackground(
                8f,
                ThemeColors.divider(),
                strokeColor = ThemeColors.divider(),
            )
        }

        // populateFields also calls updateSaveState when the prefilled form is already valid,
        // which overrides the disabled state set by setUpHeader.
        populateFields()
        // Starts the node request without waiting; the rest of the setup runs before any response
        // arrives.
        loadNodes()

        // For example, a role text of "Member" shows the permission row and the member hint. Any
        // other text, or null when the role field is absent, hides the row and shows the
        // owner/admin hint.
        val currentRole =
            findViewById<View>(
                ViewIdentifiers.roleContainer,
            )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ?.let { TextUtils.text(it) }
        updatePermissionVisibility(currentRole)
        updatePermissionHint(currentRole)
        // The role field must stay focusable so the focus listener bound in setUpListeners can run
        // for it.
        findViewById<View>(
            ViewIdentifiers.roleContainer,
        )!!.findViewById<TextInputEditText>(ViewIdentifiers.pickerEditText)!!.isFocusable = true

        setUpListeners()
    }

    /**
     * Attaches focus listeners for validation styling on first name, last name, email and role,
     * and text watchers that mirror every field into the view model. It also wires the two picker
     * fields to their dialogs and the invite button to the send path. The phone field gets no
     * focus listener.
     */
    private fun setUpListeners() {
        findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.let { bindFocusListener(it) }
        findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.let { bindFocusListener(it) }
        findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)?.let { bindFocusListener(it) }
        // The role field is passed as a nullable lookup; bindFocusListener accepts null and then
        // only refreshes the button state.
        bindFocusListener(
            findViewById<View?>(
                ViewIdentifiers.roleContainer,
            )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText),
        )

        // On every keystroke the whole current text, not just the changed range, replaces
        // viewModel.firstName. updateSaveState then re-runs the full form check.
        findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel?.firstName = s.toString()
                    updateSaveState()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
        findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel?.lastName = s.toString()
                    updateSaveState()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
        findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel?.email = s.toString()
                    updateSaveState()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
        // The phone number is stored but is not part of hasValidForm, so this watcher does not
        // refresh the buttons.
        findViewById<TextInputEditText?>(ViewIdentifiers.phoneEditText)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel?.phone = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )

        // The role field's click handler looks the field up again and passes it to
        // onRoleFieldClicked, which compares it with the role field to choose the role picker.
        findViewById<View?>(
            ViewIdentifiers.roleContainer,
        )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.setOnClickListener {
                onRoleFieldClicked(
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText),
                )
            }
        // The permission field is routed through the same onRoleFieldClicked; because it differs
        // from the role field, that method takes its else branch and opens the permission picker.
        findViewById<View>(
            ViewIdentifiers.memberPermissionContainer,
        )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.setOnClickListener {
                onRoleFieldClicked(
                    findViewById<View>(
                        ViewIdentifiers.memberPermissionContainer,
                    )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText),
                )
            }
        // Re-checks the form on click instead of relying on the button's enabled look; an invalid
        // form makes the click do nothing and shows no message.
        findViewById<TextView?>(ViewIdentifiers.inviteTextView)?.setOnClickListener {
            if (!hasValidForm()) {
                return@setOnClickListener
            }
            sendInvite()
        }
    }

    /**
     * Any view other than the role field, including null, opens the permission picker.
     */
    private fun onRoleFieldClicked(view: TextInputEditText?) {
        if (view == findViewById<View>(
                ViewIdentifiers.roleContainer,
            )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ) {
            showRolePicker()
        } else {
            showPermissionPicker()
        }
    }

    /**
     * The URL comes from the NodesNavigations endpoint with every ":company_id" replaced by the
     * current company id. For an id of 42 it becomes that path with 42 in place, followed by the
     * query that disables pagination, includes ACLs and leaves parent_id empty.
     */
    private fun loadNodes() {
        val url =
            ApiEndpoint.NodesNavigations.rawValue.replace(
                ":company_id",
                "${ActivityHelper.currentCompany().id}",
                false,
            ) +
                "?disable_pagination=true&include_acl=true&" +
                "parent_id="
        ActivityHelper.context().get(
            true,
            page = 0,
            url = url,
            body = null,
        ) { _: String, response: JSONObject?, _: ApiResponse? ->
            val arrNodes: JSONArray? = response?.optJSONArray("nodes")
            // Returns when the response is absent or has no "nodes" array; otherwise each node is
            // read through JsonUtils for its "id" and "name".
            if (response == null || arrNodes == null) {
                return@get
            }
            for (node in JsonUtils.iterate(arrNodes)) {
                JsonUtils.requireField(node, "id")
                JsonUtils.stringField(node, "name")
            }
        }
    }

    /**
     * The picker always opens at index 0, and roleStr starts as roleNames()[0], so pressing Done
     * without scrolling selects the first role. Scrolling to value 2 makes roleStr the third name.
     */
    private fun showRolePicker() {
        val currentPosition = 0
        val dialog = createDialog(R.layout.value_picker)
        val numberPicker = dialog.findViewById<NumberPicker?>(R.id.numberPicker)
        val doneTextView = dialog.findViewById<TextView?>(R.id.doneTextView)
        val cancelTextView = dialog.findViewById<TextView?>(R.id.cancelTextView)
        setupPicker(numberPicker, roleNames())
        var roleStr = roleNames()[currentPosition]
        numberPicker?.setOnValueChangedListener { _, _, newVal ->
            roleStr = roleNames()[newVal]
        }
        // The role field has no text watcher, so after setting its text this handler must call
        // updateSaveState itself. It also writes viewModel.role and refreshes the permission row
        // and hint. setText runs before the check so hasValidForm sees the new role.
        doneTextView?.setOnClickListener {
            findViewById<View>(
                ViewIdentifiers.roleContainer,
            )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ?.setText(roleStr)
            if (!TextUtils.text(
                    findViewById<View>(
                        ViewIdentifiers.roleContainer,
                    )!!.findViewById<TextInputEditText>(ViewIdentifiers.pickerEditText)!!,
                ).isNullOrEmpty()
            ) {
                updateSaveState()
            }
            viewModel?.role = UserRoles.Role.fromName(roleStr)
            // The permission row and hint are driven by the picked label string, while
            // viewModel.role holds the value parsed from it.
            updatePermissionVisibility(roleStr)
            updatePermissionHint(roleStr)
            dialog.dismiss()
            findViewById<View?>(
                ViewIdentifiers.roleContainer,
            )?.findViewById<TextView?>(ViewIdentifiers.pickerErrorTextView)?.visibility =
                View.GONE
            findViewById<View?>(
                ViewIdentifiers.roleContainer,
            )?.findViewById<View?>(ViewIdentifiers.pickerUnderlineView)
                ?.setBackgroundColor(
                    ThemeColors.success(),
                )
        }
        // Cancel keeps the previous role. If the field is still blank, the error text, error
        // underline and "Select Role" hint are shown; otherwise the error is cleared and the
        // underline turns to the success colour.
        cancelTextView?.setOnClickListener {
            dialog.dismiss()
            val roleForDialog =
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                    ?.let {
                        TextUtils.text(
                            it,
                        )
                    }
            if (roleForDialog == null || roleForDialog.isBlank()) {
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<TextView?>(ViewIdentifiers.pickerErrorTextView)?.visibility =
                    View.VISIBLE
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<TextView?>(ViewIdentifiers.pickerErrorTextView)?.text =
                    "Role can't be blank"
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<View?>(ViewIdentifiers.pickerUnderlineView)
                    ?.setBackgroundColor(ThemeColors.error())
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.hint =
                    "Select Role"
            } else {
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<TextView?>(ViewIdentifiers.pickerErrorTextView)?.visibility =
                    View.GONE
                findViewById<View?>(
                    ViewIdentifiers.roleContainer,
                )?.findViewById<View?>(ViewIdentifiers.pickerUnderlineView)
                    ?.setBackgroundColor(ThemeColors.success())
            }
        }
        // When ActiveDialogs reports a dialog already active, this returns before show, and the
        // dialog built above is never displayed. The dialog is added to the registry after it is
        // shown and removed again on dismiss.
        if (ActiveDialogs.isActive()) return
        dialog.show()
        dialog.setOnDismissListener {
            ActiveDialogs.dialogs().remove(dialog)
        }
        ActiveDialogs.dialogs().add(dialog)
    }

    /**
     * Works like showRolePicker. Done stores the pick only in selectedPermission; it reaches
     * viewModel.permission in sendInvite. Cancel does no validation, because the field always
     * holds a label from populateFields or updatePermissionVisibility.
     */
    private fun showPermissionPicker() {
        val pickerLabels = permissionNames()
        val currentPosition = 0
        val dialog = createDialog(R.layout.value_picker)
        val numberPicker = dialog.findViewById<NumberPicker?>(R.id.numberPicker)
        val doneTextView = dialog.findViewById<TextView?>(R.id.doneTextView)
        val cancelTextView = dialog.findViewById<TextView?>(R.id.cancelTextView)
        setupPicker(numberPicker, pickerLabels)
        var selectedStr = pickerLabels[currentPosition]
        numberPicker?.setOnValueChangedListener { _, _, newVal ->
            selectedStr = pickerLabels[newVal]
        }
        doneTextView?.setOnClickListener {
            findViewById<View>(
                ViewIdentifiers.memberPermissionContainer,
            )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ?.setText(selectedStr)
            selectedPermission = InviteViewModel.Permission.fromName(selectedStr)
            dialog.dismiss()
        }
        cancelTextView?.setOnClickListener {
            dialog.dismiss()
        }
        if (ActiveDialogs.isActive()) return
        dialog.show()
        dialog.setOnDismissListener {
            ActiveDialogs.dialogs().remove(dialog)
        }
        ActiveDialogs.dialogs().add(dialog)
    }

    /**
     * Checks first name, last name, email and role in that order and returns false at the first
     * failure. For example, "Jo" and "L" fail at the last name, because 1 is less than 2. A
     * missing email field counts as invalid. Phone and permission are not checked.
     */
    private fun hasValidForm(): Boolean {
        val fn =
            findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.let {
                TextUtils.text(it)
            }
        if ((fn?.length ?: 0) < minNameLength()) return false

        val ln =
            findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.let {
                TextUtils.text(it)
            }
        if ((ln?.length ?: 0) < minNameLength()) return false

        val email =
            findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)?.let {
                TextUtils.text(it)
            }
        if (email == null || !TextUtils.isValidEmail(email)) return false

        val role =
            findViewById<View>(
                ViewIdentifiers.roleContainer,
            )!!.findViewById<TextInputEditText>(ViewIdentifiers.pickerEditText)
        if (role!!.text.isNullOrBlank()) return false

        return true
    }

    /**
     * Copies selectedPermission into the view model first, so the request carries the latest pick.
     * For a role other than Member with no earlier pick, selectedPermission is null and overwrites
     * viewModel.permission with null. The callback holds the activity only weakly, so a result
     * that arrives after the activity is gone is dropped.
     */
    private fun sendInvite() {
        val activityRef: WeakReference<InviteOrEditUserActivity> =
            WeakReference(this)
        viewModel?.permission = selectedPermission
        viewModel?.let { vm ->
            setLoading(true)
            InviteSender.send(
                vm,
                existingUsers,
            ) { response, error ->
                val self = activityRef.get() ?: return@send
                self.handleInviteResult(response, error)
            }
        }
    }

    /**
     * Hides the progress overlay first on every path. An error takes priority over a response, and
     * a null response without an error shows the generic message. Invite versus edit is decided
     * here by InviteFlowController.isInvite(), not by the first-name check in setUpHeader.
     */
    private fun handleInviteResult(
        response: JSONObject?,
        error: ApiResponse?,
    ) {
        setLoading(false)
        if (error != null) {
            showAlert(
                "Error",
                error.message,
                "CLOSE",
                onClose = null,
            )
            return
        }
        if (response == null) {
            showAlert(
                "Error",
                getString(R.string.something_went_wrong),
                "CLOSE",
                onClose = null,
            )
            return
        }
        viewModel?.permission = selectedPermission
        if (InviteFlowController.isInvite()) {
            val role =
                TextUtils.text(
                    findViewById<View>(
                        ViewIdentifiers.roleContainer,
                    )!!.findViewById<TextInputEditText>(ViewIdentifiers.pickerEditText)!!,
                )
            // The role goes in lowercased with the default locale, so "Member" is tracked as
            // "member". The "Permission" key is added only when the view model's role reports
            // isMember().
            val props = JSONObject()
            props.put(
                "role",
                role.lowercase(Locale.getDefault()),
            )
            if (viewModel?.role?.isMember() == true) {
                val permission = viewModel?.permission?.analyticsName
                props.put("Permission", permission)
            }
            ActivityHelper.analytics().track(
                AnalyticsEvents.Event.invitedUser,
                props,
            )
            // With no callback registered the method returns and the screen stays open. Otherwise
            // the callback gets the view model and this activity, so what happens to the screen
            // after a successful send is up to the callback.
            val cb: Function2<InviteViewModel?, InviteOrEditUserActivity, Unit> =
                InviteFlowController.inviteCallback() ?: return
            cb.invoke(viewModel, this)
        } else {
            val cb: Function2<InviteViewModel?, InviteOrEditUserActivity, Unit> =
                InviteFlowController.editCallback() ?: return
            cb.invoke(viewModel, this)
        }
    }

    /**
     * Builds the member hint in three parts: the intro string in the text colour, the app URL
     * string drawn by the ClickableSpan, then the "on desktop" string in the text colour again.
     * SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of a span joins it and text at its
     * end does not.
     */
    private fun showMemberPermissionHint() {
        val spannable = SpannableStringBuilder(getString(R.string.to_manage_advanced_member_permissions_like_allowing_access_to_only_specific_folders_please_visit_app_norretec_com_on_desktop))
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.text()),
            0,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        val clickable =
            object : ClickableSpan() {
                override fun onClick(widget: View) {}

                // The URL is drawn in the link colour without an underline, using the Subhead2
                // typeface, or bold when that style or its typeface is null. onClick is empty, so
                // tapping the URL changes nothing.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    val h = Typography.style(TextStyleKey.Subhead2)
                    ds.color = ThemeColors.link()
                    val face = h?.typeface ?: Typeface.DEFAULT_BOLD
                    ds.setTypeface(face)
                }
            }
        spannable.append(
            getString(R.string.app_url),
            clickable,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannable.append(
            getString(R.string.on_desktop),
            ForegroundColorSpan(ThemeColors.text()),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // LinkMovementMethod is what routes taps on the TextView to its ClickableSpan.
        findViewById<TextView?>(ViewIdentifiers.showPermissionTextView)?.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView?>(ViewIdentifiers.showPermissionTextView)?.text = spannable
    }

    /**
     * Replaces any spannable hint with plain text; the !! fails if the layout lacks
     * showPermissionTextView.
     */
    private fun showOwnerAdminHint() {
        findViewById<TextView>(ViewIdentifiers.showPermissionTextView)!!.text =
            getString(R.string.owner_and_admin_get_access)
    }

    /**
     * The match is exact and case-sensitive, so only "Member" shows the row. Each time the row is
     * shown, selectedPermission is reset from viewModel.permission, or ReadWrite when that is
     * null. For example, editing a user stored as X, picking Y, switching to another role and back
     * to Member restores X. Other roles hide the row but leave selectedPermission unchanged.
     */
    private fun updatePermissionVisibility(selectedRole: String?) {
        if (selectedRole == "Member") {
            findViewById<View?>(ViewIdentifiers.memberPermissionContainer)?.visibility = View.VISIBLE
            val perm =
                viewModel?.permission
                    ?: InviteViewModel.Permission.ReadWrite
            selectedPermission = perm
            findViewById<View?>(
                ViewIdentifiers.memberPermissionContainer,
            )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ?.setText(perm.permissionName)
            findViewById<View?>(
                ViewIdentifiers.memberPermissionContainer,
            )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.hint =
                getString(R.string.member_permission)
        } else {
            findViewById<View?>(ViewIdentifiers.memberPermissionContainer)?.visibility = View.GONE
        }
    }

    private fun updatePermissionHint(selectedRole: String?) {
        if (selectedRole == "Member") {
            showMemberPermissionHint()
        } else {
            showOwnerAdminHint()
        }
    }

    /**
     * Copies the view model into the fields before any watcher exists. The role field gets the
     * enum's name, which must read "Member" for setUpViews to show the permission row. The
     * permission field is filled even when its row will be hidden. A fully prefilled, valid edit
     * enables Save straight away.
     */
    private fun populateFields() {
        findViewById<View?>(
            ViewIdentifiers.roleContainer,
        )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.hint =
            getString(R.string.role)
        findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.setText(viewModel?.firstName)
        findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.setText(viewModel?.lastName)
        findViewById<TextInputEditText?>(ViewIdentifiers.phoneEditText)?.setText(viewModel?.phone)
        findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)?.setText(viewModel?.email)
        findViewById<View?>(
            ViewIdentifiers.roleContainer,
        )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.setText(viewModel?.role?.name)

        val perm =
            viewModel?.permission
                ?: InviteViewModel.Permission.ReadWrite
        findViewById<View?>(
            ViewIdentifiers.memberPermissionContainer,
        )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
            ?.setText(perm.permissionName)

        if (hasValidForm()) {
            updateSaveState()
        }
    }

    /**
     * A screen counts as an invite when viewModel.firstName is null, which includes a null view
     * model. An invite shows only the Invite button and an edit shows only Save, and both start
     * disabled until updateSaveState runs.
     */
    private fun setUpHeader() {
        findViewById<TextView?>(ViewIdentifiers.titleTextView)?.let { title ->
            title.setTextStyle(
                Typography.style(TextStyleKey.Title3),
                ThemeColors.titleText(),
            )
        }
        findViewById<TextView?>(
            ViewIdentifiers.backTextView,
        )?.let { it.setTextStyle(Typography.styleMedium(TextStyleKey.CallOut), ThemeColors.background()) }
        findViewById<TextView?>(
            ViewIdentifiers.saveTextView,
        )?.let {
            it.setTextStyle(
                Typography.styleMedium(TextStyleKey.CallOut),
                ThemeColors.background(),
            )
        }

        val isInvite = (viewModel?.firstName == null)
        val titleRes =
            if (isInvite) getString(R.string.invite_user) else getString(R.string.edit_user)
        val isEdit = (viewModel?.firstName != null)
        findViewById<TextView?>(ViewIdentifiers.titleTextView)?.text = titleRes
        findViewById<TextView?>(ViewIdentifiers.saveTextView)?.text =
            getString(R.string.save)
        findViewById<TextView?>(ViewIdentifiers.saveTextView)?.let {
            it.updateVisibility(
                isEdit,
                true,
            )
        }
        findViewById<TextView?>(ViewIdentifiers.saveTextView)?.let { it.setEnabledState(false) }
        findViewById<TextView?>(ViewIdentifiers.inviteTextView)?.let {
            it.toggleVisibility(
                !isEdit,
            )
        }
        findViewById<TextView?>(ViewIdentifiers.inviteTextView)?.let { it.setEnabledState(false) }

        // The back button goes through the overridden onBackPressed, so it also calls
        // ActivityHelper.onActivityBack.
        findViewById<TextView?>(ViewIdentifiers.backTextView)?.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView?>(ViewIdentifiers.saveTextView)?.setOnClickListener {
            onSaveClick()
        }
    }

    /**
     * Save takes the same send path as Invite; handleInviteResult later picks the edit callback
     * through InviteFlowController.isInvite().
     */
    private fun onSaveClick() {
        if (hasValidForm()) sendInvite()
    }

    /**
     * updateSaveState runs on every bind, once per field during setup. The listener tells fields
     * apart by identity against fresh lookups. On focus loss it marks the field valid or invalid;
     * on focus gain it clears the error, sets the success underline and restores the label hint.
     */
    private fun bindFocusListener(view: EditText?) {
        updateSaveState()
        view?.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (!hasFocus) {
                // A name with at least minNameLength characters gets the success underline. A
                // shorter one gets the "Enter First Name" hint, the message from firstNameError
                // and the error underline.
                if (view === findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)) {
                    if (TextUtils.text(view).length >= minNameLength()) {
                        findViewById<TextView?>(ViewIdentifiers.firstNameErrorTextView)?.visibility =
                            View.GONE
                        findViewById<View?>(ViewIdentifiers.firstNameUnderlineView)
                            ?.setBackgroundColor(
                                ThemeColors.success(),
                            )
                    } else {
                        findViewById<TextInputLayout?>(ViewIdentifiers.firstNameInputLayout)?.hint =
                            "Enter First Name"
                        findViewById<TextView?>(ViewIdentifiers.firstNameErrorTextView)?.visibility =
                            View.VISIBLE
                        findViewById<TextView?>(ViewIdentifiers.firstNameErrorTextView)?.text =
                            firstNameError()
                        findViewById<View?>(ViewIdentifiers.firstNameUnderlineView)
                            ?.setBackgroundColor(
                                ThemeColors.error(),
                            )
                    }
                } else if (view === findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)) {
                    if (TextUtils.text(view).length >= minNameLength()) {
                        findViewById<TextView?>(ViewIdentifiers.lastNameErrorTextView)?.visibility =
                            View.GONE
                        findViewById<View?>(ViewIdentifiers.lastNameUnderlineView)
                            ?.setBackgroundColor(
                                ThemeColors.success(),
                            )
                    } else {
                        findViewById<TextInputLayout?>(ViewIdentifiers.lastNameInputLayout)?.hint =
                            "Enter Last Name"
                        findViewById<TextView?>(ViewIdentifiers.lastNameErrorTextView)?.visibility =
                            View.VISIBLE
                        findViewById<TextView?>(ViewIdentifiers.lastNameErrorTextView)?.text =
                            lastNameError()
                        findViewById<View?>(ViewIdentifiers.lastNameUnderlineView)
                            ?.setBackgroundColor(
                                ThemeColors.error(),
                            )
                    }
                } else if (view === findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)) {
                    // The error text and colour are applied first and then replaced when the email
                    // is valid. A blank email keeps the error visible and switches the hint to
                    // enter_Email. An invalid, non-blank email keeps the error visible with
                    // whatever text the error view already holds.
                    findViewById<TextView?>(ViewIdentifiers.emailErrorTextView)?.visibility =
                        View.VISIBLE
                    findViewById<View?>(ViewIdentifiers.emailUnderlineView)
                        ?.setBackgroundColor(
                            ThemeColors.error(),
                        )
                    if (TextUtils.isValidEmail(view.text.toString())) {
                        findViewById<TextInputLayout?>(ViewIdentifiers.emailInputLayout)?.hint =
                            getString(R.string.email_text)
                        findViewById<TextView?>(ViewIdentifiers.emailErrorTextView)?.visibility =
                            View.GONE
                        findViewById<View?>(ViewIdentifiers.emailUnderlineView)
                            ?.setBackgroundColor(
                                ThemeColors.success(),
                            )
                    } else if (view.text!!.isBlank()) {
                        findViewById<TextInputLayout?>(ViewIdentifiers.emailInputLayout)?.hint =
                            getString(R.string.enter_Email)
                    }
                } else if (view ===
                    findViewById<View>(
                        ViewIdentifiers.roleContainer,
                    )!!.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ) {
                    // The role field reports its state through TextInputLayout: the hint is shown
                    // only when a role is selected, and the layout's error is set to
                    // please_select_role when it is blank. The Cancel path in showRolePicker uses
                    // the separate pickerErrorTextView instead.
                    val isRoleSelected = !TextUtils.text(view).isBlank()
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.hint =
                        view.context.getString(
                            R.string.select_role,
                        )
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.setHintEnabled(isRoleSelected)
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.error =
                        if (isRoleSelected) null else view.context.getString(
                            R.string.please_select_role,
                        )
                }
            } else {
                if (view === findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)) {
                    findViewById<TextView?>(ViewIdentifiers.firstNameErrorTextView)?.visibility = View.GONE
                    findViewById<View?>(ViewIdentifiers.firstNameUnderlineView)?.setBackgroundColor(
                        ThemeColors.success(),
                    )
                    findViewById<TextInputLayout?>(ViewIdentifiers.firstNameInputLayout)?.hint =
                        getString(R.string.first_name)
                } else if (view === findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)) {
                    findViewById<TextView?>(ViewIdentifiers.lastNameErrorTextView)?.visibility = View.GONE
                    findViewById<View?>(ViewIdentifiers.lastNameUnderlineView)
                        ?.setBackgroundColor(
                            ThemeColors.success(),
                        )
                    findViewById<TextInputLayout?>(ViewIdentifiers.lastNameInputLayout)?.hint =
                        getString(R.string.last_name)
                } else if (view === findViewById<TextInputEditText?>(ViewIdentifiers.emailEditText)) {
                    findViewById<TextView?>(ViewIdentifiers.emailErrorTextView)?.visibility = View.GONE
                    findViewById<View?>(ViewIdentifiers.emailUnderlineView)?.setBackgroundColor(
                        ThemeColors.success(),
                    )
                    findViewById<TextInputLayout?>(ViewIdentifiers.emailInputLayout)?.hint =
                        getString(R.string.email_text)
                } else if (view ===
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputEditText?>(ViewIdentifiers.pickerEditText)
                ) {
                    val hint =
                        view.context.getString(
                            R.string.select_role,
                        )
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<View?>(ViewIdentifiers.pickerUnderlineView)
                        ?.setBackgroundColor(
                            ThemeColors.success(),
                        )
                    findViewById<View?>(
                        ViewIdentifiers.roleContainer,
                    )?.findViewById<TextInputLayout?>(ViewIdentifiers.pickerInputLayout)?.hint = hint
                }
            }
        }
    }

    /**
     * Called only when the length is below minNameLength. Length 1 gives the "too short" message,
     * while length 0 or a missing field gives the "can't be blank" message.
     */
    private fun firstNameError(): String {
        val fieldText =
            findViewById<TextInputEditText?>(ViewIdentifiers.firstNameEditText)?.let {
                TextUtils.text(it)
            }
        val len = fieldText?.length ?: 0
        if (len > 0 && len < minNameLength()) {
            return "First name is too short (minimum is ${minNameLength()} characters)"
        }
        return "First name can't be blank"
    }

    /**
     * Same rules as firstNameError, applied to the last-name field.
     */
    private fun lastNameError(): String {
        val fieldText =
            findViewById<TextInputEditText?>(ViewIdentifiers.lastNameEditText)?.let {
                TextUtils.text(it)
            }
        val len = fieldText?.length ?: 0
        if (len > 0 && len < minNameLength()) {
            return "Last name is too short (minimum is ${minNameLength()} characters)"
        }
        return "Last name can't be blank"
    }

    /**
     * Both buttons get the same state; setUpHeader leaves only one of them visible, depending on
     * invite or edit.
     */
    private fun updateSaveState() {
        val isValid = hasValidForm()
        findViewById<TextView?>(ViewIdentifiers.saveTextView)?.let {
            it.setEnabledState(
                isValid,
            )
        }
        findViewById<TextView?>(ViewIdentifiers.inviteTextView)?.let {
            it.setEnabledState(
                isValid,
            )
        }
    }

    /**
     * Shown by sendInvite before the request and hidden by handleInviteResult on every result.
     */
    private fun setLoading(loading: Boolean) {
        findViewById<ConstraintLayout?>(ViewIdentifiers.progressLayout)?.visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The layout must be set before setUpViews, because every step there finds views in it by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_or_edit_user_activity)
        setUpViews()
    }

    /**
     * Tracks the screen each time it returns to the foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track("InviteOrEditUserActivity")
    }

    /**
     * Shared flow state in InviteFlowController is cleared when this screen is finishing.
     */
    override fun onDestroy() {
        // A destroy for a configuration change has isFinishing false, so the controller keeps its
        // state for the recreated activity, which reads viewModel again when it is constructed.
        super.onDestroy()
        if (isFinishing) InviteFlowController.clear()
    }

    /**
     * The superclass handles back first, then ActivityHelper.onActivityBack is told about this
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityHelper.onActivityBack(this)
    }
}
