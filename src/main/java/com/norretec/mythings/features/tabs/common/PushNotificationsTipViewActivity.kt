/*
 * Displays a tip screen for push notifications before the permission prompt and reports the user's
 * choice back to the caller through a result code before closing. On creation it inflates the
 * layout, records in user preferences that the tip was seen, styles the text views and the Allow
 * button from the theme, and then attaches the click handlers. Each resume logs analytics and
 * marks the push prompt as shown.
 */
package com.norretec.mythings.features.tabs.common

import android.os.Bundle
import android.view.View
import com.norretec.mythings.features.base.activity.BaseActivity
import id.PushNotificationsTipViewBinding
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import oe.quickTipColor
import vi.Analytics
import vi.AnalyticsTracker
import zi.ActivityUtils

class PushNotificationsTipViewActivity : BaseActivity() {

    private var _binding: PushNotificationsTipViewBinding? = null
    /**
     * Non-null view of _binding that is valid only after onCreate has inflated the layout; reading
     * it earlier throws.
     */
    private val binding: PushNotificationsTipViewBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = PushNotificationsTipViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // saving pushTipSeen to true, as user has seen the pre-push prompt screen
        ActivityUtils.getUserPreferences().setPushTipSeen(true)

        bindViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the pre-prompt event and the
        // screen view again.
        ActivityUtils.getAnalyticsTracker().track(AnalyticsTracker.Event.pushPrePrompt)
        Analytics.trackScreen("PushNotificationsTipViewActivity")

        // marking the push prompt as seen
        ActivityUtils.markPushPromptShown(this, true)
    }

    private fun bindViews() {
        ViewStyler.style(
            binding.notificationHeadingTextView,
            TextStyles.spec(TextStyle.LargerTitle),
            ThemeColors.textColor()
        )

        ViewStyler.style(
            binding.descriptionTextView,
            TextStyles.calloutSpec(TextStyle.CallOut),
            ThemeColors.textColor()
        )

        // The quick tip text gets its own theme color, while the other texts use textColor.
        val caption1Color = ThemeColors.quickTipColor()
        ViewStyler.style(
            binding.quickTipTextView,
            TextStyles.subheadSpec(TextStyle.Subhead2),
            caption1Color
        )

        ViewStyler.style(
            binding.mayBeLaterTextView,
            TextStyles.subheadSpec(TextStyle.Subhead2),
            ThemeColors.textColor()
        )

        ViewStyler.style(
            binding.allowButton,
            TextStyles.subheadSpec(TextStyle.Subhead2),
            ThemeColors.buttonTextColor()
        )

        ViewStyler.roundCorners(
            binding.allowButton,
            8f,
            ThemeColors.accentColor(),
            borderColor = ThemeColors.accentColor()
        )

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.allowButton.setOnClickListener {
            onAllowClicked(it)
        }
        binding.mayBeLaterTextView.setOnClickListener {
            onMayBeLaterClicked(it)
        }
    }

    private fun onAllowClicked(view: View) {
        // Result code 106 differs from the 107 set on the may-be-later path, so the launching
        // screen can tell the two choices apart.
        setResult(106)
        finish()
    }

    private fun onMayBeLaterClicked(view: View) {
        setResult(107)
        finish()
    }
}
