package com.norretec.mythings.features.marketing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import dj.NodeRepository
import ee.PopupItemAdapter
import fe.AlertSource
import fe.FeatureFlags
import fj.NodeModelData
import id.MarketingPopupViewBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ViewStyler
import org.json.JSONObject
import sc.DialogHelper
import vi.Analytics
import vi.AnalyticsTracker
import xj.ColorUtils
import zi.ActivityUtils
import de.UpsellPopupState

class MarketingPopupViewActivity : BaseActivity() {
    private lateinit var style: AlertSource
    private lateinit var popupItems: Array<FeatureFlags.PopupItem>
    private var count = 0

    private var binding: MarketingPopupViewBinding? = null

    private val iconView: ImageView? get() = binding?.iconView
    private val layoutRoot: ConstraintLayout? get() = binding?.layoutRoot
    private val closeButton: ImageView? get() = binding?.closeButton
    private val titleView: TextView? get() = binding?.titleView
    private val recyclerView: RecyclerView? get() = binding?.recyclerView
    private val subtitleView: TextView? get() = binding?.subtitleView
    private val learnButtonContainer: LinearLayout? get() = binding?.learnButtonContainer
    private val headlineView: TextView? get() = binding?.headlineView
    private val remainingTextView: TextView? get() = binding?.remainingTextView
    private val nameView: TextView? get() = binding?.nameView

    /**
     * These defaults mean the lateinit fields are always set, even before onStart reads the store.
     */
    init {
        popupItems = arrayOf()
        style = AlertSource.QuantityAlert
    }

    private fun populateOnUiThread(itemCount: Int) {
        val weakThis = WeakReference(this)
        runOnUiThread {
            populate(weakThis, itemCount, this)
        }
    }

    /**
     * Close this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing on close leaves the store empty for the next show.
        UpsellPopupState.clear()
        // The slide-down animation mirrors the slide-up used when opening.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        finish()
    }

    /**
     * Inflate the binding and set the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketingPopupViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    /**
     * Read the stored state, close this activity when the close button is clicked
     * and load the item count in the background before populating the views.
     */
    override fun onStart() {
        super.onStart()

        //read from the store
        readStateFromStore()

        // The close button goes through onBackPressed so that closing this way also clears the
        // stored state and plays the slide-down animation.
        closeButton?.setOnClickListener { view ->
            onCloseClicked(this, view)
        }

        // fire off request in bg for count then call populate
        val weakThis = WeakReference(this)
        // The item count query runs off the main thread. The weak reference keeps the queued task
        // from holding a finished activity in memory.
        ActivityUtils.backgroundExecutor().execute {
            loadCountAndPopulate(weakThis)
        }
    }

    private fun readStateFromStore() {
        // An empty store falls back to QuantityAlert with a count of 0.
        style = UpsellPopupState.style() ?: AlertSource.QuantityAlert
        count = UpsellPopupState.count() ?: 0
    }

    companion object {
        /**
         * The style and count are written to the store before the activity starts because onStart
         * reads them from there rather than from the intent.
         */
        fun show(context: Context?, style: AlertSource, folderSelectedCount: Int) {

            // make sure the store is in a clean state
            UpsellPopupState.clear()

            // set up the store for the activity
            UpsellPopupState.setStyle(style)
            UpsellPopupState.setCount(folderSelectedCount)

            // Show the popup
            if (style.shouldShowUniversalUpsellPopup) {
                Analytics.trackScreen("UniversalUpsellPopup")
                DialogHelper.show(context, style)
            } else {
                Analytics.trackScreen("MarketingPopupViewActivity")

                val contextHolder = ActivityUtils.appContext()
                val i = Intent(contextHolder, MarketingPopupViewActivity::class.java)

                ActivityUtils.prepareIntent(i)

                contextHolder.apply {
                    startActivity(i)
                    // Handle animation if coming from within an activity
                    if (context is Activity) {
                        // overridePendingTransition exists only on Activity, so the slide-up
                        // animation is applied only when the caller is one.
                        context.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                    }
                }
            }

            //analytics
            var analyticsName = style.nameValue

            // For Entries the selected count is appended to the analytics name, for example
            // "Entries 5".
            if (style == AlertSource.Entries) { //add on the number of entries
                analyticsName = "$analyticsName $folderSelectedCount"
            } else if (style == AlertSource.UnitsOfMeasure) {
                // UnitsOfMeasure also sends a separate viewUpsell event.
                val json = JSONObject().put("source", "units")
                ActivityUtils.tracker().track(AnalyticsTracker.Event.viewUpsell, json)
            }

            // This event is sent for every style, including the universal upsell popup.
            val json = JSONObject().put("name", analyticsName)
            ActivityUtils.tracker().track(AnalyticsTracker.Event.viewedUpsellPopup, json)
        }

        private fun loadCountAndPopulate(weakThis: WeakReference<MarketingPopupViewActivity>) {
            val itemCount = NodeRepository.countOf(NodeModelData.ITEMS)

            // If the activity has already been collected, nothing is populated.
            weakThis.get()?.populateOnUiThread(itemCount)
        }

        private fun populate(weakThis: WeakReference<MarketingPopupViewActivity>, itemCount: Int, activity: MarketingPopupViewActivity) {
            // if the activity is not around; then skip
            val that = weakThis.get() ?: return

            // create the popup
            val popup = FeatureFlags(that, that.style, that.count, itemCount)

            // The items are stored before the adapter below reads activity.popupItems.
            that.popupItems = popup.items()

            that.layoutRoot?.let { ViewStyler.applyStyle(it) }

            // Set the main banner icon image
            that.iconView?.setImageResource(popup.iconResId())

            // Set the main banner text
            that.nameView?.text = popup.bannerText()

            // Show the remaining text and set the text there if the style asks for it
            if (that.style.shouldShowRemainingText) {
                that.remainingTextView?.visibility = View.VISIBLE
                that.remainingTextView?.text = popup.remainingText(that.style)
            } else {
                // GONE also removes the view's space from the layout.
                that.remainingTextView?.visibility = View.GONE
            }

            // Set the popup title text
            that.titleView?.text = popup.title()

            // Set the popup subtitle text
            that.subtitleView?.text = popup.subtitle()

            // set up the learn button if this page has it enabled
            if (that.style.shouldShowLearnButton) {
                that.learnButtonContainer?.visibility = View.VISIBLE
                that.learnButtonContainer?.setOnClickListener { view ->
                    openLearnMore(popup, activity, view)
                }
            } else {
                that.learnButtonContainer?.visibility = View.GONE
            }

            activity.headlineView?.typeface = TextStyles.forStyle(TextStyle.Headline)?.typeface()
            ColorUtils.colorText(that, that.headlineView, R.color.white_color, true)

            // one column per 200dp of screen width on tablets, otherwise two
            val columnCount = if (ActivityUtils.isTablet()) {
                // The column count is the screen width divided by 200dp, rounded down. For
                // example, density 2.0 gives 400px cells, so a 1700px-wide screen gets 4 columns.
                val cellWidth = 200 * ActivityUtils.displayMetrics().density
                (ActivityUtils.screenWidth() / cellWidth).toInt()
            } else {
                2
            }

            val adapter = PopupItemAdapter(activity, activity.popupItems)
            val gridLayoutManager = GridLayoutManager(that, columnCount, RecyclerView.VERTICAL, false)
            that.recyclerView?.layoutManager = gridLayoutManager
            that.recyclerView?.adapter = adapter
        }

        private fun onCloseClicked(activity: MarketingPopupViewActivity, view: View) {
            activity.onBackPressed()
        }

        private fun openLearnMore(popup: FeatureFlags, activity: MarketingPopupViewActivity, view: View) {
            val articleLink = popup.articleLink() ?: return
            ActivityUtils.openUrl(activity, articleLink)
        }
    }
}
