/*
 * Sends the user to an upgrade page for the session's subscription plan by trying three routes in
 * turn: a Chrome Custom Tab, then any app handling ACTION_VIEW, and finally the in-app WebView
 * from the inflated binding. Both external routes go through resultLauncher, so when that activity
 * returns, handleResult calls onBackPressed. onBackPressed finishes this activity and invokes the
 * closed callback from UpgradeConfig, whether it is reached from a result or from the toolbar's
 * navigation button.
 */
package com.norretec.mythings.customui.webbrowser

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import aj.SubscriptionUtils
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import hd.UpgradeConfig
import ic.UrlProvider
import id.UpgradePlanWebBinding
import vi.Analytics
import zi.ActivityUtils

class UpgradePlanWebActivity : BaseActivity() {

    private var binding: UpgradePlanWebBinding? = null

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the activity is started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpgradePlanWebBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        openCustomTab()
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackScreen("UpgradePlanWebActivity")
    }

    private fun getProgressBar() = binding?.progressBar
    private fun getToolbar() = binding?.toolbar
    private fun getWebView() = binding?.webView

    private fun openCustomTab() {
        val plan = ActivityUtils.getSession().subscriptionPlan
        // Null when the session has no plan, and the URL then comes from UrlProvider.defaultUrl().
        var url = plan?.let { pl ->
            UpgradeConfig.run {
                SubscriptionUtils.buildUpgradeUrl(
                        pl, host, path, locale, source, campaign
                )
            }
        }

        if (url == null) {
            url = UrlProvider.defaultUrl()
        }

        try {
            val colorParams = CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.theme))
                    .build()
            // The tab toolbar uses the theme color, with slide-up animations on opening and
            // slide-down animations on closing.
            val tabIntent = CustomTabsIntent.Builder().let {
                it.setDefaultColorSchemeParams(colorParams)
                it.setStartAnimations(this, R.anim.slide_in_up, R.anim.slide_out_up)
                it.setExitAnimations(this, R.anim.slide_in_down, R.anim.slide_out_down)
                it.build()
            }

            // Restricting the intent to Chrome makes launch throw when Chrome is missing, which
            // sends control to the catch below.
            tabIntent.intent.setPackage("com.android.chrome")
            tabIntent.intent.data = Uri.parse(url)

            resultLauncher.launch(tabIntent.intent)
        } catch (e: Exception) {
            // The Chrome tab could not be launched, fall back to the default browser
            openInBrowser(url)
        }
    }

    private fun openInBrowser(url: String?) {
        try {
            // Throws when no app can handle the URL, which leads to the WebView.
            resultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: Exception) {
            // No browser could be launched, fall back to the internal web view
            loadWebPage(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String?) {
        getToolbar()?.setNavigationOnClickListener {
            onNavigationClick()
        }
        getProgressBar()?.visibility = View.VISIBLE

        getWebView()?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
            ): Boolean {
                // Every navigation is loaded in this same WebView; returning true tells it the
                // client has handled the request.
                val newUrl = request?.url.toString()
                view?.loadUrl(newUrl)
                return true
            }

            override fun onPageStarted(
                    p0: WebView?,
                    p1: String?,
                    p2: Bitmap?
            ) {
                super.onPageStarted(p0, p1, p2)

                getProgressBar()?.visibility = View.VISIBLE
            }

            override fun onPageFinished(
                    view: WebView?,
                    url: String?
            ) {
                super.onPageFinished(view, url)

                // A blank title leads to a reload, with the progress bar kept visible; a null
                // title takes the else branch and sets a null toolbar title.
                if (view?.let { it.title?.isBlank() } == true) {
                    view.reload()
                } else {
                    getProgressBar()?.visibility = View.GONE
                    getToolbar()?.title = view?.title
                }
            }
        }

        val webSettings: WebSettings? = getWebView()?.settings
        webSettings?.javaScriptEnabled = true
        getWebView()?.loadUrl(url!!)
    }

    private fun onNavigationClick() {
        onBackPressed()
    }

    /**
     * The result's contents are ignored; any return from the external page closes this screen.
     */
    private fun handleResult(result: ActivityResult) {
        onBackPressed()
    }

    override fun onBackPressed() {
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            // ignored, the activity is finished below in any case
        } finally {
            // Runs even if super.onBackPressed throws, so the screen always finishes and the
            // closed callback, if one is set, is invoked.
            finish()
            UpgradeConfig.getOnClosed()?.invoke()
        }
    }
}
