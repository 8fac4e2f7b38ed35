/*
 * Runs the welcome onboarding screen: a ViewPager over five fixed pages with a gradient
 * background, a page indicator, a zoom-and-fade transition, and a caption that follows the
 * selected page. The binding is inflated in onCreate, while styling, button wiring, the receiver
 * and the pager are all set up in onStart. They must therefore run after inflation and before
 * onDestroy nulls the binding, because requireBinding throws once it is null. Sign-up and login
 * taps go to AuthNavigator. A local broadcast with the action FinishWelcomeViewActivity closes the
 * screen.
 */
package com.norretec.mythings.features.startup.firsttimeux.welcome

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import he.AuthNavigator
import id.WelcomeBinding
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import java.lang.ref.WeakReference
import kotlin.math.abs
import oe.linkColor
import pe.OnboardingPage
import qe.OnboardingPagerAdapter
import vi.Analytics
import zi.ActivityUtils

class WelcomeViewActivity : BaseActivity() {

    private var binding: WelcomeBinding? = null
    /**
     * Built lazily on first use in setupViews. Its order fixes both the pager's page order and the
     * indices used by onPageSelected.
     */
    private val pages by lazy {
        arrayListOf<OnboardingPage>().apply {
            add(OnboardingPage(R.drawable.new_onboarding_1_pic, "Business Inventory\nMade Simple"))
            add(OnboardingPage(R.drawable.new_onboarding_2_pic, "Scan & Connect\nBarcodes or QR Labels"))
            add(OnboardingPage(R.drawable.new_onboarding_3_pic, "Share with Your Team,\nEmployees & Customers"))
            add(OnboardingPage(R.drawable.new_onboarding_4_pic, "Search,\nFilter & Export"))
            add(OnboardingPage(R.drawable.new_onboarding_5_pic, "Track\nEvery Detail"))
        }
    }
    private val receiver2 = FinishWelcomeReceiver(this)

    companion object

    /**
     * Throws NullPointerException if called before onCreate inflates the binding or after
     * onDestroy clears it.
     */
    private fun requireBinding() = binding!!

    private fun registerPageListener() {
        requireBinding().welcomeScreenViewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {

                // Held weakly so the pager's listener does not by itself keep the activity
                // reachable.
                private val activityRef = WeakReference(this@WelcomeViewActivity)

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    val activity = activityRef.get() ?: return
                    // position indexes pages directly, so the adapter must show the same list in
                    // the same order.
                    val page = activity.pages[position]

                    activity.setContentText(page)
                }
            }
        )
    }

    private fun setupViews() {
        // Gradient runs from the accent colour at the top to the background colour at the bottom,
        // behind the pager.
        val gradientDrawable = GradientDrawable().apply {
            val colors = intArrayOf(
                ThemeColors.accentColor,
                ThemeColors.backgroundColor,
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setColors(colors)
        }

        requireBinding().welcomeScreenViewPager.background = gradientDrawable
        ViewStyler.applyTextStyle(requireBinding().contentTextView, TextStyles.getStyle(TextStyle.LargeTitle), ThemeColors.textColor)
        // Seeds the caption with the first page, since ViewPager fires onPageSelected only when
        // the page changes, not for the initial page.
        requireBinding().contentTextView.text = pages[0].text
        ViewStyler.applyTextStyle(requireBinding().signUpButton, TextStyles.getStyle(TextStyle.Subhead2), ThemeColors.accentColor)
        ViewStyler.applyCornerStyle(
            requireBinding().signUpButton,
            8.0f,
            ThemeColors.buttonColor,
            strokeColor = ThemeColors.buttonColor
        )
        ViewStyler.applyTextStyle(requireBinding().alreadyHaveTextView, TextStyles.getSecondaryStyle(TextStyle.Subhead2), ThemeColors.textColor)
        requireBinding().alreadyHaveTextView.text = getString(R.string.already_have_account)
        ViewStyler.applyTextStyle(requireBinding().loginTextView, TextStyles.getSecondaryStyle(TextStyle.Subhead2), ThemeColors.linkColor)
        requireBinding().loginTextView.text = getString(R.string.ftux_signIn)

        setupButtons()
    }

    private fun registerReceiver() {
        IntentFilter().apply {
            // Only broadcasts with this action reach FinishWelcomeReceiver; any other action is
            // filtered out.
            val finishAction = "FinishWelcomeViewActivity"

            addAction(finishAction)

            LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(receiver2, this)
        }
    }

    private fun setupPager() {
        val viewPager = requireBinding().welcomeScreenViewPager
        viewPager.adapter = OnboardingPagerAdapter(this, pages)
        // A limit of 5 with five pages keeps every page created while swiping, so none is rebuilt.
        viewPager.offscreenPageLimit = 5

        // false keeps the normal drawing order; the transformer runs for each attached page on
        // every scroll step.
        viewPager.setPageTransformer(false, ZoomPageTransformer())

        requireBinding().pageIndicator.setupWithViewPager(viewPager)

        registerPageListener()
    }

    private fun setupButtons() {
        requireBinding().loginTextView.setOnClickListener { AuthNavigator.openLogin(this) }
        requireBinding().signUpButton.setOnClickListener { AuthNavigator.openSignUp(this) }
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(receiver2)
    }

    private fun setContentText(page: OnboardingPage) {
        requireBinding().contentTextView.text = page.text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WelcomeBinding.inflate(layoutInflater)

        ActivityUtils.runOnReady(this) {
            setContentView(requireBinding().root)
        }

        window.decorView.setBackgroundColor(ThemeColors.backgroundColor)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Once cleared, any later requireBinding call throws instead of touching stale views.
        binding = null

        unregisterReceiver()
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackScreen("WelcomeViewActivity")
    }

    override fun onStart() {
        super.onStart()

        setupViews()
        registerReceiver()
        setupPager()
    }

    /**
     * Holds the activity weakly and finishes it only if it is not already destroyed, so a late
     * broadcast does nothing.
     */
    private class FinishWelcomeReceiver(activity: WelcomeViewActivity) : BroadcastReceiver() {

        private val activityRef = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            val activity = activityRef.get() ?: return

            if (!activity.isDestroyed) {
                activity.finish()
            }
        }
    }

    /**
     * Shrinks and fades pages as they move away from the center.
     */
    private inner class ZoomPageTransformer : ViewPager.PageTransformer {

        private val minAlpha = 0.5f
        private val minScale = 0.85f

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height

            // Pages more than one page width off centre on either side are made fully transparent.
            when {
                position < -1 -> view.alpha = 0.0f
                position <= 1 -> {
                    // Scale falls linearly from 1 at the centre to minScale at |position| 0.15 and
                    // stays there. For example, position 0.1 gives 0.9 and position 0.5 gives
                    // 0.85.
                    val scaleFactor = minScale.coerceAtLeast(1 - abs(position))
                    val verticalMargin = pageHeight * (1 - scaleFactor) / 2
                    val horizontalMargin = pageWidth * (1 - scaleFactor) / 2

                    // For a 1000×2000 page at position 0.1, scale is 0.9, verticalMargin 100 and
                    // horizontalMargin 50, so translationX is 50 + 100/2 = 100. At −0.1 it is 50 −
                    // 50 = 0.
                    view.translationX = if (position < 0) {
                        horizontalMargin - verticalMargin / 2
                    } else {
                        horizontalMargin + verticalMargin / 2
                    }
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    // Maps scale 0.85..1 onto alpha 0.5..1; scale 0.9 gives 0.5 + (0.05/0.15)·0.5
                    // ≈ 0.67.
                    view.alpha = (minAlpha +
                            (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha))
                }

                else -> view.alpha = 0.0f
            }
        }
    }
}
