/*
 * Creates each page as an image view added straight to the pager and returns that view as the
 * page's key. The pager therefore matches pages by identity and removes that same view when it
 * drops the page.
 */
package qe

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import pe.OnboardingPage

/** The welcome pager's pages: each shows its page's picture. */
class OnboardingPagerAdapter(private val context: Context, private val pages: List<OnboardingPage>) : PagerAdapter() {

    override fun getCount() = pages.size

    /** The page indicator's tab labels: the page numbers. */
    override fun getPageTitle(position: Int): CharSequence = (position + 1).toString()

    /**
     * A page's key is its view itself, so identity is the test.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.setImageResource(pages[position].imageRes)
        // FIT_CENTER shows the whole picture inside the 48-pixel padding without cropping.
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setPadding(48, 48, 48, 48)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
