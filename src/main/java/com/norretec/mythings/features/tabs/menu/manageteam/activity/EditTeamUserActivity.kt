/*
 * Screen for editing one team member's role and the access level on each node of the company's
 * node list, and then saving those choices. onCreate resets the paging state and takes the user
 * from EditTeamUserHelper. initViews then styles the views, starts the paged node request, fills
 * the fields from the user and wires the clicks, in that order. Role and permission come from a
 * shared wheel-picker dialog, and a role of "Member" shows the per-node list. Save sends the user
 * and the permissibles list through TeamUserRepository, and handleInvite reports the outcome to
 * analytics or a Snackbar. Asynchronous callbacks reach the activity only through a WeakReference.
 */
package com.norretec.mythings.features.tabs.menu.manageteam.activity

import aj.UserSession
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bh.EditTeamUserHelper
import com.google.android.material.snackbar.Snackbar
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.features.base.activity.BaseActivity
import ch.PermissionAdapter
import ch.toInitials
import ch.toName
import dh.PermissionMenus
import gc.ApiResponse
import gc.ApiRoutes
import id.ActivityEditTeamUserBinding
import java.lang.ref.WeakReference
import java.util.Locale
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyAvatarStyle
import jd.applyTextStyle
import jd.setEnabledWithAlpha
import jd.setVisible
import oe.linkColor
import oi.Pagination
import org.json.JSONObject
import qd.localized
import qd.textValue
import uc.DimensionUtils
import vi.Analytics
import vi.AnalyticsTracker
import wg.MenuToolbar
import xj.PickerRegistry
import zg.TeamUser
import zg.TeamUserRepository
import zi.ActivityUtils
import zi.JsonUtils

class EditTeamUserActivity : BaseActivity() {

    private lateinit var binding: ActivityEditTeamUserBinding
    private lateinit var menuToolbar: MenuToolbar
    /**
     * Invoked after a successful save and from the more-options menu; it starts as the helper's
     * default handler and may be null, in which case nothing runs.
     */
    private var onSaveListener: ((TeamUser?, EditTeamUserActivity) -> Unit)? = EditTeamUserHelper.defaultSave()
    private var onDeleteListener: ((EditTeamUserActivity) -> Unit)? = EditTeamUserHelper.defaultDelete()

    override fun onBackPressed() {
        // finishToHome runs after the default back handling, so closing the screen also routes
        // through ActivityUtils.
        super.onBackPressed()
        ActivityUtils.finishToHome(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTeamUserBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)
        // Starts paging from the first page so loadNodes treats its first response as a fresh list
        // rather than appending to it.
        pagination.page = 0
        pagination.total = 1
        // The user must be set before initViews, because populateFields and the node permission
        // lookup both read it.
        user = EditTeamUserHelper.loadUser()

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EditTeamUserHelper.release()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.setScreenVisible(this, true)
        Analytics.screen("EditTeamUserActivity")
    }

    private fun initViews() {
        setupToolbar()

        val radius = DimensionUtils.dp(48)
        binding.nameInitialsTextView.applyAvatarStyle(
            radius,
            ThemeColors.avatarBackground,
            strokeColor = ThemeColors.avatarBackground
        )

        binding.nameTextView.applyTextStyle(TextStyles.bold(TextStyle.Headline), ThemeColors.primaryText)
        binding.emailTextView.applyTextStyle(TextStyles.medium(TextStyle.Caption1), ThemeColors.secondaryText)
        arrayOf(roleEditText, permissionEditText).forEach { view ->
            view.applyTextStyle(TextStyles.regular(TextStyle.Footnote), ThemeColors.primaryText)
        }
        binding.showPermissionTextView.applyTextStyle(TextStyles.medium(TextStyle.Caption1), ThemeColors.linkColor)
        binding.saveButton.apply {
            applyAvatarStyle(8f, ThemeColors.buttonBackground, strokeColor = ThemeColors.buttonBackground)
            applyTextStyle(TextStyles.bold(TextStyle.CallOut), ThemeColors.buttonText)
        }

        // The node request is asynchronous, so populateFields runs before any node data arrives;
        // the first page's callback then reads the role text that populateFields has already set.
        loadNodes()
        populateFields()
        setupClicks()
    }

    private fun setupClicks() {
        with(binding) {
            roleContainer.setupPickerField { showRolePicker() }
            memberPermissionContainer.setupPickerField { showPermissionPicker() }
            saveButton.setOnClickListener { if (isRoleValid()) saveMembers() }
        }
    }

    private fun CustomTextInputLayout.setupPickerField(onClick: () -> Unit) {
        // The keyboard is hidden before the picker opens so it does not stay over the bottom
        // dialog.
        setEndIconAction {
            ActivityUtils.hideKeyboard(this@EditTeamUserActivity)
            onClick()
        }
    }

    private fun showRolePicker() {
        // Cancel passes null, so role and visibility stay unchanged, but the blank-role check and
        // save button state still refresh on every close.
        showValuePicker(getRoleNames(), roleEditText.textValue()) { selectedValue ->
            selectedValue?.let {
                roleEditText.setText(it)
                user?.setRole(UserSession.Role.fromName(it))
                updateRoleVisibility(it)
            }
            val roleField = binding.roleContainer
            roleField.setInfoIconAndErrorVisible(
                roleEditText.textValue().isNotEmpty(),
                getString(R.string.role_cannot_blank)
            )
            updateSaveButton()
        }
    }

    private fun showPermissionPicker() {
        showValuePicker(getPermissionNames(), permissionEditText.textValue()) { selectedValue ->
            selectedValue?.let {
                permissionEditText.setText(it)
                // The chosen permission is only held here; handleInvite passes it to setSelected
                // on the user after a successful save.
                selectedPermission = TeamUser.Permission.fromName(it)
            }
            // The info icon is always shown for this field, because the permission field has no
            // blank state to flag.
            binding.memberPermissionContainer.setInfoIconAndErrorVisible(true)
        }
    }

    private fun getPermissionNames(): Array<String> =
        TeamUser.Permission.names()

    private fun getRoleNames(): Array<String> =
        UserSession.Role.names()

    private fun showValuePicker(
        entries: Array<String>,
        value: String?,
        onValueSelected: (selectedValue: String?) -> Unit
    ) {
        val dialog = createSlideDialog(R.layout.value_picker)
        val roleRecyclerView = dialog.findViewById<NumberPicker>(R.id.numberPicker)
        val doneTextView = dialog.findViewById<TextView>(R.id.doneTextView)
        val cancel = dialog.findViewById<TextView>(R.id.cancelTextView)

        // Falls back to the first entry when the current value is not in the list
        val defaultIndex = entries.indexOf(value).takeIf { it != -1 } ?: 0
        roleRecyclerView.setValueToPicker(entries, defaultIndex)
        // Holds the preselected entry so that pressing Done without scrolling still returns a
        // value.
        var finalValue =
            entries[defaultIndex]

        roleRecyclerView?.setOnValueChangedListener { _, _, newVal ->
            finalValue =
                entries[newVal]
        }

        cancel?.setOnClickListener {
            onValueSelected(null)
            dialog.dismiss()
        }

        doneTextView?.setOnClickListener {
            onValueSelected(finalValue)
            dialog.dismiss()
        }

        // When the registry reports a block, the dialog is built and wired but never shown, so
        // neither callback fires.
        if (PickerRegistry.isBlocked()) {
            return
        }

        dialog.show()
        // The dismiss listener removes the dialog from the shared registry on every close, whether
        // through Done, Cancel or an outside tap.
        dialog.setOnDismissListener {
            PickerRegistry.activeDialogs.remove(dialog)
        }
        PickerRegistry.activeDialogs.add(dialog)
    }

    private fun setupPermissibleList() {
        // Builds a new adapter over the current permissibles each time this runs, which happens
        // whenever the role switches to "Member".
        permissionAdapter = PermissionAdapter(this, permissibles)
        binding.recyclerView.tag = "folderAccessRecyclerView"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = permissionAdapter
        // Each row click opens that row's permission menu, anchored on the clicked view, and
        // passes the row position for a targeted refresh.
        permissionAdapter?.onPermissibleClick = { position, view, permissible ->
            showPermissionMenu(
                anchor = view,
                permissible = permissible,
                position = position
            )
        }
    }

    private fun loadNodes() {
        // The company id of the signed-in user replaces the ":company_id" placeholder in the
        // route.
        val url = ApiRoutes.NodesNavigations.rawValue.replace(
            ":company_id",
            ActivityUtils.currentUser().companyId.toString()
        )
        val activityRef = WeakReference(this)
        // pagination.count is sent as the page number; parent_id is left empty and include_acl
        // asks for access data with each node.
        val path = url + "?include_acl=true&page=${pagination.count}&per_page=${pagination.perPage}&parent_id="
        ActivityUtils.api().request(
            isLoader = true,
            method = 0,
            path = path,
            params = null
        ) { _, response, _ ->
            val activity = activityRef.get() ?: return@request
            val nodes = response?.optJSONArray("nodes")
            if (response != null && nodes != null) {
                val nodesJsonObject = ArrayList<JSONObject>(nodes.length())
                for (index in 0 until nodes.length()) {
                    // Entries that are not JSON objects are skipped, so the list may be shorter
                    // than the array.
                    nodes.optJSONObject(index)?.let { nodesJsonObject.add(it) }
                }
                var items = ArrayList<TeamUser.Permissible>()
                for (node in nodesJsonObject) {
                    val id = JsonUtils.optInt(node, "id")
                    val name = JsonUtils.optString(node, "name")
                    // Nodes without both an id and a name are dropped.
                    if (id != null && name != null) {
                        // The node's permission is taken from the user's member entry with the
                        // same id; a node with no matching entry defaults to NotAllowed.
                        val permission = user?.members()?.firstOrNull { item ->
                            item.id == id
                        }?.permission ?: TeamUser.Permission.NotAllowed
                        items.add(
                            TeamUser.Permissible(
                                id = id,
                                name = name,
                                permission = permission
                            )
                        )
                    }
                }
                if (activity.pagination.page == 0) {
                    activity.runOnUiThread {
                        // Role-dependent visibility is set once, when the first page arrives,
                        // using the role text that populateFields has already filled.
                        updateRoleVisibility(roleEditText.textValue())
                    }
                } else {
                    // Later pages are appended to the items already loaded
                    val merged = activity.permissibles.toMutableList()
                    merged.addAll(items)
                    items = ArrayList(merged)
                }
                activity.pagination.page++
                activity.pagination.count = activity.pagination.page + if (nodesJsonObject.isNotEmpty()) 1 else 0
                activity.pagination.total = activity.pagination.count
                activity.runOnUiThread {
                    activity.permissionAdapter?.setItems(activity.permissibles, activity.pagination.hasMore)
                    activity.permissibles = items
                }
                // Keeps requesting while more pages are available
                if (activity.pagination.hasMore) {
                    // Each further page is requested from inside the previous callback, so pages
                    // load one after another rather than in parallel.
                    activity.loadNodes()
                }
            }
        }
    }

    private fun populateFields() {
        binding.nameInitialsTextView.text = user?.toInitials
        binding.nameTextView.text = user?.toName
        binding.emailTextView.text = user?.email()
        // The role field may stay empty if the user or its role is null, and the save button then
        // stays in its layout default state.
        roleEditText.setText((user?.role())?.name)
        // Shows ReadWrite when the user has no permission set.
        permissionEditText.setText((user?.permission() ?: TeamUser.Permission.ReadWrite).permissionName)
        if (isRoleValid()) {
            updateSaveButton()
        }
    }

    private fun setupToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        binding.menuBar.bringToFront()

        menuToolbar.setBackAction(
            MenuToolbar.NavigationItem(R.drawable.menu_cross_icon, ::onBackPressed, "Edit User")
        )

        val moreAction = MenuToolbar.IconButton(
            iconRes = R.drawable.more_options,
            onClick = { view ->
                showMoreOptions(view)
            }
        )
        menuToolbar.setUpIconButtons(listOf(moreAction))
    }

    private fun showProgress(show: Boolean) {
        binding.progressLayout.progressContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showMoreOptions(view: View) {
        // With no loaded user, the menu is not opened.
        val user = user ?: return
        val activityRef = WeakReference(this)

        PermissionMenus.showMore(
            activity = this,
            anchor = view,
            item = user,
            onProgressChange = { show ->
                activityRef.get()?.showProgress(show)
            },
            onSelectClick = { updatedUser ->
                activityRef.get()?.let { activity ->
                    onSaveListener?.invoke(updatedUser, activity)
                }
            },
            onDeleteClick = {
                activityRef.get()?.let { activity ->
                    onDeleteListener?.invoke(activity)
                }
            }
        )
    }

    private fun isRoleValid() =
        roleEditText.text.isBlank().not()

    private fun updateSaveButton() {
        binding.saveButton.setEnabledWithAlpha(
            isEnabled = isRoleValid(),
        )
    }

    private fun showPermissionMenu(
        anchor: View,
        permissible: TeamUser.Permissible,
        position: Int
    ) {
        val activityRef = WeakReference(this)
        val selected = permissible.permission

        PermissionMenus.show(
            activity = this,
            anchor = anchor,
            item = permissible,
            selected = selected,
            onChange = { permission ->
                permissible.permission = permission as TeamUser.Permission
                activityRef.get()?.permissionAdapter?.notifyItemChanged(position)
            }
        )
    }

    private fun saveMembers() {
        val activityRef = WeakReference(this)
        // The progress overlay is shown before the request and hidden again from the callback.
        showProgress(true)
        // The whole list of permissibles is sent, including nodes left at NotAllowed.
        user?.let { user ->
            TeamUserRepository.save(user = user, permissibles = permissibles) { response, error ->
                activityRef.get()?.let {
                    it.showProgress(false)
                    it.handleInvite(response, error)
                }
            }
        }
    }

    private fun handleInvite(response: JSONObject?, error: ApiResponse?) {
        showProgress(false)
        // A non-null response counts as success, and the error object is read only otherwise.
        if (response != null) {
            user?.setSelected(selectedPermission)
            val role = roleEditText.textValue()
            val jsonObject = JSONObject()
            // The role is logged as the localized form of the field text in the device's default
            // locale.
            jsonObject.put("role", role.localized(Locale.getDefault()))
            // A "Permission" key is added only when the user's role is a member role.
            if (user?.role()?.isMember == true) {
                jsonObject.put("Permission", user?.permission()?.analyticsName)
            }
            ActivityUtils.analytics().track(
                AnalyticsTracker.Event.invitedUser,
                jsonObject
            )
            onSaveListener?.invoke(user, this)
        } else {
            // Falls back to the generic message when the error is null or carries no message.
            Snackbar.make(
                binding.mainLayout,
                error?.message() ?: getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun updateRoleVisibility(role: String) {
        // The match is exact and case-sensitive, so any other text, including an empty string,
        // shows the owner/admin hint instead of the list.
        when (role) {
            "Member" -> {
                binding.ownersAdminTextView.setVisible(false)
                binding.recyclerView.setVisible(true)
                setupPermissibleList()
            }
            else -> {
                binding.recyclerView.setVisible(false)
                binding.ownersAdminTextView.setVisible(true)
                showOwnerAdminHint()
            }
        }
        // The permissions section is shown for every role once this runs, so it stays hidden until
        // the first node page or a role pick.
        binding.permissionsLayout.visibility = View.VISIBLE
    }

    private fun showOwnerAdminHint() {
        binding.ownersAdminTextView.setVisible(true)
        // The hint text goes into showPermissionTextView, while ownersAdminTextView is only
        // toggled visible.
        binding.showPermissionTextView.text = getString(R.string.owner_and_admin_get_access)
    }

    private val roleEditText: EditText
        get() = binding.roleContainer.edtInput

    private val permissionEditText: EditText
        get() = binding.memberPermissionContainer.edtInput

    private var user: TeamUser? = null
    /**
     * Holds the node rows built by loadNodes; each row's permission is edited in place by the row
     * menu and sent on save.
     */
    private var permissibles: ArrayList<TeamUser.Permissible> = arrayListOf()
    /**
     * Tracks the node paging: page counts the responses received, and count gives the page number
     * for the next request.
     */
    private var pagination = Pagination()
    private var permissionAdapter: PermissionAdapter? = null
    /**
     * Stays null until a permission is picked, and is applied to the user only after a successful
     * save.
     */
    private var selectedPermission: TeamUser.Permission? = null
}
