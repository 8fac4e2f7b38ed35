/*
 * Tells the user that a super admin account cannot be used on mobile, and offers contact-support
 * and close actions. onCreate inflates the binding and secures the window; onStart then runs
 * setupViews. setupViews reads the "EmailKey" extra, styles and fills the views, and wires both
 * click handlers. The stored email is later sent as the support message body.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.view.View
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import id.SuperAdminNotSupportedViewBinding
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.setTextStyleColor
import vi.Analytics
import zi.contactSupport
import zi.setSecure

class SuperAdminNotSupportedViewActivity : BaseActivity() {

    //region Fields
    private var email: String? = null
    /**
     * Assigned in onCreate, so setupViews, which runs from onStart, can read it only because
     * onCreate always comes first.
     */
    private lateinit var binding: SuperAdminNotSupportedViewBinding
    //endregion

    //region Methods - life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setSecure(isSecure = true)
        binding = SuperAdminNotSupportedViewBinding.inflate(layoutInflater).also { layout ->
            this.setContentView(layout.root)
        }
    }

    override fun onStart() {
        super.onStart()
        this.setupViews()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("SuperAdminNotSupportedViewActivity")
    }
    //endregion

    //region Methods - Intent
    private fun setupViews() {
        // This is read again on each onStart and is null if the extra is absent.
        this.email = intent.getStringExtra("EmailKey")
        this.binding.apply {
            // Close
            closeTextView.setTextStyleColor(
                style = TextStyles.medium(TextStyle.CallOut),
                color = ThemeColors.accent(),
            )
            // Title
            titleTextView.setTextStyleColor(
                style = TextStyles.bold(TextStyle.Title3),
                color = ThemeColors.primaryText(),
            )
            // description
            descriptionTextView.setTextStyleColor(
                style = TextStyles.regular(style = TextStyle.CallOut),
                color = ThemeColors.primaryText(),
            )
            // Help
            needHelpTextView.setTextStyleColor(
                style = TextStyles.regular(style = TextStyle.Subhead2),
                color = ThemeColors.secondaryText(),
            )
            // Contact
            contactUsTextView.setTextStyleColor(
                style = TextStyles.bold(style = TextStyle.Subhead2),
                color = ThemeColors.accent(),
            )
            // Text
            titleTextView.text = this@SuperAdminNotSupportedViewActivity.getString(R.string.super_admin_not_supported)
            descriptionTextView.text = this@SuperAdminNotSupportedViewActivity.getString(R.string.account_cannot_be_accessed_on_mobile)
            // Actions
            contactUsTextView.setOnClickListener(::onContactClicked)
            closeTextView.setOnClickListener(::onCloseClicked)
        }
    }
    //endregion

    //region Methods - View
    private fun onContactClicked(view: View) {
        // A missing email becomes an empty message, so contactSupport always receives a non-null
        // string; isError is true here, unlike in the grace screen's support call.
        val message = this.email ?: ""
        contactSupport(
            context = this,
            title = "Super admin not supported.",
            message = message,
            linkMessage = null,
            isError = true,
        )
    }

    private fun onCloseClicked(view: View) {
        // Closes the screen directly, without going through back-press handling.
        this.finish()
    }
    //endregion

    companion object
}
