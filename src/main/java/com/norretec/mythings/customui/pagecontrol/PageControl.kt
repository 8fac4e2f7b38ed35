/*
 * Shows one small rounded view per ViewPager page and animates the current page and a window of
 * its neighbours to a larger highlighted size and colour. setUpWithViewPager reads the adapter's
 * count, registers a data-set observer on the adapter and page and adapter change listeners on the
 * pager. Those callbacks write numberOfPages and currentPage, whose setters rebuild the indicator
 * views or re-run the highlight. Every callback holds this control through a WeakReference, and
 * the pager is held weakly too. adapter and observedAdapter track which adapter the observer is
 * registered on, so it can be unregistered when the pager's adapter changes.
 */
package com.norretec.mythings.customui.pagecontrol

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.util.UUID
import theme.ThemeColors
import theme.ViewStyler
import units.DimensionUtils

/**
 * Row of page indicators that follows a [ViewPager]; the current page and its neighbours are highlighted.
 */
 class PageControl(context: Context?, attrs : AttributeSet?):
    LinearLayout(context, attrs, 0) {

    /**
     * Indicator views live in this inner container, which init adds once, so rebuildIndicators can
     * clear it without touching anything else in this layout.
     */
    private val indicatorsContainer: LinearLayout by lazy(IndicatorsContainerInitializer(this))
    private var viewPagerRef: WeakReference<ViewPager>? = null
    private var adapter: PagerAdapter? = null
    /**
     * The adapter the current observer is registered on; it can differ from adapter until
     * replaceDataSetObserver runs.
     */
    private var observedAdapter: PagerAdapter? = null

    private var adapterObserver: DataSetObserver? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var adapterChangeListener: ViewPager.OnAdapterChangeListener? = null

    /**
     * Pages before and after the current one that are highlighted with it; with both at 1,
     * selecting page 3 highlights pages 2, 3 and 4.
     */
    private var highlightedNeighborsSpacing: Int = 1
    private var highlightedNeighborsSpacingAfter: Int = 1

    /**
     * Every assignment rebuilds all indicator views, even when the value is unchanged.
     */
    var numberOfPages : Int = 0
        set(value) {
            field = value
            rebuildIndicators()
        }


    var currentPage : Int = 0
        set(value) {
            field = value
            updateHighlight(currentPage)
        }

    /**
     * Colours and sizes are read only when rebuildIndicators creates indicators, so a change shows
     * up after the next numberOfPages assignment.
     */
    var pageTintColor: Int = ThemeColors.pageIndicatorColor()
    var highlightedPageTintColor: Int = ThemeColors.pageIndicatorColor()
    var size: Size = Size(DimensionUtils.dpToPx(3), DimensionUtils.dpToPx(3))
    var highlightedSize: Size = Size(DimensionUtils.dpToPx(5), DimensionUtils.dpToPx(5))

    init {
        attachIndicatorsContainer()
    }

    private fun attachIndicatorsContainer() {
        this.addView(indicatorsContainer)
        requestLayout()
    }

    private var indicators: ArrayList<Indicator> = ArrayList()

    private fun rebuildIndicators() {
        indicatorsContainer.removeAllViews()
        indicators = ArrayList()
        var counter = 0;
        // The guard plus the do-while create exactly numberOfPages indicators; zero or a negative
        // count leaves the container empty.
        if(numberOfPages > 0) {
            do  {
                counter += 1;
                val indicator = Indicator(view = View(this.context),
                    tintColor = pageTintColor,
                    highlightedTintColor = highlightedPageTintColor,
                    size = size,
                    highlightedSize = highlightedSize)
                indicator.addTo(indicatorsContainer)
                indicators.add(indicator)
            } while(counter < numberOfPages)
        }
        // New indicators start in the Default state at the small size, so the highlight must be
        // applied again to them.
        updateHighlight(currentPage)
        requestLayout()
    }

    /**
     * list holds the indicators to highlight; every indicator gets an animator, to Highlighted
     * when found in list and to Default otherwise, and all play at once. Matching uses
     * Indicator.equals, which compares the per-instance UUID.
     */
    private fun animateIndicators(list: ArrayList<Indicator>) {

        val animList = ArrayList<Animator>()
        for (indicator in indicators) {
            val index = list.indexOf(indicator)
            if (-1 != index) {
                list.removeAt(index)
                animList.add(indicator.animateToState(
                    Indicator.IndicatorState.Highlighted
                ))
            } else {
                animList.add(indicator.animateToState(
                    Indicator.IndicatorState.Default
                ))
            }
        }
        AnimatorSet().apply {
            playTogether(animList)
        }.start()
    }

    private fun updateHighlight(index: Int) {
        // An index at or past the end, such as currentPage 0 with no pages yet, returns with no
        // animation.
        if(indicators.size <= index) return
        val currentSpacing = highlightedNeighborsSpacing

        val list = ArrayList<Indicator>()
        val currentIndicator = indicators[index]
        list.add(currentIndicator)

        // Neighbours before the current page
        if (currentSpacing > 0) {
            // Clamped at 0: for index 0 with spacing 1, start is 0 and subList(0, 0) adds nothing.
            val start = Math.max(index - currentSpacing, 0)
            list.addAll(indicators.subList(
                start,
                index
            ))
        }

        // Neighbours after the current page
        if (highlightedNeighborsSpacingAfter > 0) {
            // Both bounds are clamped to the size: with 5 indicators and index 4, start is 5 and
            // end is min(6, 5) = 5, so nothing is added.
            val start = Math.min(index + 1, indicators.size)
            val end = Math.min(highlightedNeighborsSpacingAfter + start, indicators.size)
            list.addAll(indicators.subList(start, end))
        }

        animateIndicators(list)
    }

    /**
     * One indicator view with its normal and highlighted colour and size; it starts in the Default
     * state.
     */
    class Indicator (
        val view: View,
        private val tintColor: Int,
        private val highlightedTintColor: Int,
        private val size: Size,
        private val highlightedSize: Size
    ) {
        /**
         * A random UUID gives each instance its own identity for equals and hashCode.
         */
        private val uuid = UUID.randomUUID().toString()
        private var state: IndicatorState
        val currentTintColor: Int
            get() = if (state.isHighlighted) 
                highlightedTintColor 
                else tintColor
        val currentHeight: Int get() = currentSize.height
        val currentWidth : Int get() = currentSize.width

        enum class IndicatorState {
            Default, Highlighted;
            val isHighlighted: Boolean get() = this == Highlighted
        }

        init {
            state = IndicatorState.Default
        }

        private val currentSize: Size
            get() = if (isShowingHighlighted())
                highlightedSize
                else size

        private fun isShowingHighlighted() = state.isHighlighted

        /**
         * Sizes the view to the current size with 2dp margins on both sides, adds it, then paints
         * a background whose radius is half the current height.
         */
        fun addTo(superview: ViewGroup) {
            view.layoutParams = LinearLayout
                    .LayoutParams(currentWidth, currentHeight)
                    .apply {
                val padding = DimensionUtils.dpToPx(2)
                marginStart = padding
                marginEnd = padding
            }
            superview.addView(view)
            ViewStyler.applyRoundedBackground(
                view,
                strokeRadius =  currentHeight/2f,
                strokeTintColor = ThemeColors.indicatorBorderColor(),
                strokeWidth =  0,
                backgroundColor = currentTintColor,
                style = 1
            )
            superview.requestLayout()
        }

        fun animateToState(state: IndicatorState): AnimatorSet {
            this.state = state
            // The animation starts from the opposite state's size, whatever size the view has now;
            // highlighting an already highlighted indicator animates 3dp to 5dp again.
            val originWidth = (if (state.isHighlighted) size else highlightedSize).width
            val originHeight = (if (state.isHighlighted) size else highlightedSize).height

            // Colour and corner radius switch at once to the target state, since state was already
            // set above, while only the size is animated.
            ViewStyler.applyRoundedBackground(
                view,
                strokeRadius =  currentHeight/2f,
                strokeTintColor = ThemeColors.indicatorBorderColor(),
                strokeWidth =  0,
                backgroundColor = currentTintColor,
                style = 1
            )

            val widthAnimator = ValueAnimator.ofInt(originWidth, currentWidth)
                .setDuration(300)
            // The update listeners reach the indicator through this weak reference, so a running
            // animator does not keep it alive.
            val reference = WeakReference(this)
            widthAnimator.addUpdateListener {
                updateWidth(reference, it as ValueAnimator)
            }
            val heightAnimator = ValueAnimator.ofInt(originHeight, currentHeight)
                .setDuration(300)
            heightAnimator.addUpdateListener {
                updateHeight(reference, it as ValueAnimator?)
            }

            val set = AnimatorSet()
            set.playTogether(widthAnimator,  heightAnimator)
            return set
        }

        /**
         * Each frame writes the animated Int into the view's layout params and reassigns them so
         * layout picks up the change; it stops if the indicator was collected or the value is not
         * an Int.
         */
        private fun updateWidth(weakVersion: WeakReference<Indicator>, a: ValueAnimator?) {
            val indicator = weakVersion.get() ?: return
            val view = indicator.view
            val layoutParams = indicator.view.layoutParams
            layoutParams.width = a?.animatedValue as? Int ?: return
            view.layoutParams = layoutParams
            view.parent?.requestLayout()
        }

        private fun updateHeight(weakVersion: WeakReference<Indicator>, a: ValueAnimator?) {
            val indicator = weakVersion.get() ?: return
            val view = indicator.view
            val layoutParams = indicator.view.layoutParams
            layoutParams.height = a?.animatedValue as? Int ?: return
            view.layoutParams = layoutParams
            view.parent?.requestLayout()
        }

        override fun equals(other: Any?) = uuid == (other as? Indicator)?.uuid

        override fun hashCode(): Int {
            return uuid.hashCode()
        }
    }

    /**
     * Drops the observer from the adapter it was registered on and registers a fresh one with the
     * current adapter. With no adapter, the
     * new observer is stored but not registered.
     */
    private fun replaceDataSetObserver() {
        val currentObserver = this.adapterObserver
        if (null != currentObserver) {
            this.observedAdapter?.unregisterDataSetObserver(currentObserver)
        }
        val observer = AdapterDataObserver(
            WeakReference(this)
        )
        this.adapter?.registerDataSetObserver(observer)
        // Recording the adapter lets a later call unregister the observer from the adapter that
        // actually holds it.
        this.observedAdapter = this.adapter
        this.adapterObserver = observer
    }

    /**
     * On a data change it re-reads the adapter's count and assigns numberOfPages, which rebuilds
     * the indicators; nothing happens if the control was collected or its adapter is null.
     */
    private class AdapterDataObserver(private val pageControlRef: WeakReference<PageControl>) :  DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            val pageControl = pageControlRef.get() ?: return
            pageControl.numberOfPages = pageControl.adapter?.count ?: return
        }
    }

    /**
     * Only page selection matters here; scroll callbacks are ignored.
     */
    private class PageChangeListener(private val pageControlRef: WeakReference<PageControl>) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            val pageControl = pageControlRef.get() ?: return
            pageControl.currentPage = position
        }
    }

    private class AdapterChangeListener(private val pageControlRef:  WeakReference<PageControl>) : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            val pageControl = pageControlRef.get() ?: return
            // The old adapter is unregistered explicitly below, and replaceDataSetObserver then
            // skips it.
            pageControl.adapter = newAdapter
            // A null new adapter returns here, leaving numberOfPages, currentPage and the observer
            // as they were.
            pageControl.numberOfPages = newAdapter?.count ?: return
            pageControl.currentPage = viewPager.currentItem

            val observer = pageControl.adapterObserver
            if (oldAdapter != null && oldAdapter === pageControl.observedAdapter && null != observer) {
                oldAdapter.unregisterDataSetObserver(observer)
                pageControl.observedAdapter = null
            }
            pageControl.replaceDataSetObserver()
        }
    }

    private fun registerPageChangeListener() {
        // Removing the previous listener before adding one keeps a single listener per control on
        // a pager set up more than once.
        val viewPager = currentViewPager?:return
        pageChangeListener?.let {  viewPager.removeOnPageChangeListener(it) }
        val listener = PageChangeListener(WeakReference(this))
        viewPager.addOnPageChangeListener(listener)
        this.pageChangeListener = listener
    }

    private fun registerAdapterChangeListener() {
        val viewPager = currentViewPager?:return
        adapterChangeListener?.let {  viewPager.removeOnAdapterChangeListener(it) }
        val listener = AdapterChangeListener(WeakReference(this))
        viewPager.addOnAdapterChangeListener(listener)
        this.adapterChangeListener = listener
    }

    /**
     * A pager with no adapter is ignored entirely, not even stored. The adapter and pager are
     * stored before the register calls, which read them; currentPage is not synced from the pager
     * here and keeps its earlier value.
     */
    fun setUpWithViewPager(viewPager: ViewPager) {
        val adapter = viewPager.adapter ?: return
        this.viewPagerRef = WeakReference(viewPager)
        this.adapter = adapter
        this.numberOfPages = adapter.count
        replaceDataSetObserver()
        registerPageChangeListener()
        registerAdapterChangeListener()
    }

    /**
     * Null once the pager is collected, and the register methods then do nothing.
     */
    private val currentViewPager: ViewPager? get() = this.viewPagerRef?.get()
    
}
