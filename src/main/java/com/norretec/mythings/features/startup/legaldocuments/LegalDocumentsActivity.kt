/*
 * Shows a screen of legal documents that the user must accept before it closes. onCreate reads the
 * document list from the intent extra "legalDocuments", styles the texts and sets up the click
 * listeners. The continue button passes that list to ParcelableTag.CREATOR.accept while a progress
 * bar is shown. On success the accepted ids are saved to preferences, the pending flag is cleared
 * and the activity finishes. On failure an alert is shown and the screen stays open, and back
 * presses do nothing.
 */
package com.norretec.mythings.features.startup.legaldocuments

import android.os.Bundle
import android.view.View
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import bindings.LegalDocumentsBinding
import style.ThemeColors
import style.TextStyle
import style.TextStyles
import style.applyStyle
import palette.linkTextColor
import palette.secondaryTextColor
import formatting.DateUtils
import models.ParcelableTag
import helpers.ActivityUtils
import java.lang.ref.WeakReference
import java.util.Date

class LegalDocumentsActivity : BaseActivity() {

    private lateinit var binding: LegalDocumentsBinding

    /**
     * Stays empty until onCreate reads the intent extra.
     */
    private var documents : List<ParcelableTag> = emptyList()

    private fun acceptDocuments() {
        // Held weakly so the pending callback does not keep a closed activity alive; if it has
        // been collected, the callback returns without touching the UI or preferences.
        val activityRef: WeakReference<LegalDocumentsActivity> = WeakReference(this)

        showProgress(true)
        ParcelableTag.CREATOR.accept(documents) { _, error ->
            val activity: LegalDocumentsActivity = activityRef.get() ?: return@accept

            activity.showProgress(false)

            // On error no ids are stored and the pending flag is left set, so the user can press
            // continue again.
            if (error != null) {
                activity.showAlert("Error", error.message)
                return@accept
            }

            ActivityUtils.preferences().setAcceptedLegalDocumentIds(documents.map { it.id })
            ActivityUtils.preferences().setLegalDocumentsPending(false)

            activity.finish()
        }
    }

    private fun showProgress(visible: Boolean) {
        binding.progressLayout.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        binding.continueButton.setOnClickListener { acceptDocuments() }
        binding.termsAndConditionTextView.setOnClickListener {
            ActivityUtils.openUrl(this, "https://www.legal-docs.example/terms-of-service/")
        }
        binding.privacyStatementTextView.setOnClickListener {
            ActivityUtils.openUrl(this, "https://www.legal-docs.example/privacy-policy/")
        }
    }

    private fun populateViews() {
        binding.headingTextView.applyStyle(TextStyles.shared.semibold(TextStyle.LargerTitle), ThemeColors.primaryText())

        binding.descriptionTextView.applyStyle(TextStyles.shared.regular(TextStyle.CallOut), ThemeColors.secondaryTextColor())
        // Today's date, formatted as abbreviated month, two-digit day and four-digit year, fills
        // both placeholders of the description string.
        val formattedDate = DateUtils.format(Date(), "MMM dd, yyyy")
        binding.descriptionTextView.text = getString(R.string.updated_terms_description, formattedDate, formattedDate)

        binding.termsAndConditionTextView.applyStyle(TextStyles.shared.regular(TextStyle.CallOut), ThemeColors.linkTextColor())
        binding.privacyStatementTextView.applyStyle(TextStyles.shared.regular(TextStyle.CallOut), ThemeColors.linkTextColor())

        binding.continueButton.applyStyle(TextStyles.shared.semibold(TextStyle.Subhead2), ThemeColors.buttonText())
    }

    override fun onBackPressed() {
        // disable back press.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.applyWindowStyle(this, true)

        binding = LegalDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives an empty list rather than null, so accept is then called with no
        // documents.
        documents = intent.getParcelableArrayListExtra<ParcelableTag>("legalDocuments") ?: emptyList()

        populateViews()
        bindClickListeners()
    }
}
