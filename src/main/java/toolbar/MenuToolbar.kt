/*
 * A vertical LinearLayout that holds a 56 dp horizontal bar over a 1 dp divider. Inside the bar
 * sit the navigation icon, then the title and search field sharing one stretching slot, then a row
 * of action views. The many small config classes and setter aliases all funnel into showNavigation
 * for the left side, or into addTextAction and addIconAction for the right. Actions are tagged by
 * kind so they can be enabled or removed by kind. Search mode hides the title and actions and
 * swaps the navigation handler for one that restores the saved navigation; typed text reaches the
 * listener through a watcher that is muted while text is set in code.
 */
package toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import jd.TextStyle
import jd.TextStyleSpec
import jd.lookColor
import uc.dpToPx

/**
 * A screen's top bar, added by the screen to a container: a navigation icon with a title on the
 * left, text and icon actions on the right, a bottom divider, and a search mode whose field takes
 * the title's place.
 */
open class MenuToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Navigation and title settings for showNavigation, with a back arrow unless another icon is
     * given.
     */
    class Item(
        val iconResId: Int = R.drawable.menu_back_arrow,
        val listener: () -> Unit,
        val title: String,
        val textStyleSpec: TextStyleSpec? = null
    ) {
        /**
         * Unlike the primary and two-argument forms, this form uses the cross icon.
         */
        constructor(action: () -> Unit, titleText: String, textStyle: TextStyleSpec?) :
            this(R.drawable.menu_cross_icon, action, titleText, textStyle)

        constructor(onClick: () -> Unit, title: String) : this(R.drawable.menu_back_arrow, onClick, title)
    }

    /**
     * The same settings as Item, but every secondary constructor keeps the back arrow.
     */
    class TitleConfig(
        val iconRes: Int = R.drawable.menu_back_arrow,
        val onClick: () -> Unit,
        val title: String,
        val titleStyle: TextStyleSpec? = null
    ) {
        /**
         * Two constructors take the same types in different orders, title first or callback first.
         */
        constructor(title: String, titleStyle: TextStyleSpec?, onBackButtonPressed: () -> Unit) :
            this(R.drawable.menu_back_arrow, onBackButtonPressed, title, titleStyle)

        constructor(onBackClick: () -> Unit, title: String, titleStyle: TextStyleSpec?) :
            this(R.drawable.menu_back_arrow, onBackClick, title, titleStyle)

        constructor(action: () -> Unit, title: String) : this(R.drawable.menu_back_arrow, action, title)
    }

    class NavigationItem(val drawableResId: Int, val onClick: () -> Unit, val titleText: String)

    class IconItem(val iconId: Int, val onClick: () -> Unit, val title: String)

    class ActionItem(val buttonText: String, val onClick: () -> Unit)

    class TextItem(val title: String, val onClick: () -> Unit)

    /** An icon action; [tint] colours the icon, else it keeps its own colours. */
    class IconButton(val icon: Int, val tint: Int? = null, val onClick: (View) -> Unit) {
        /**
         * Set only by the three-argument constructor; setLeftIcon shows it as the title.
         */
        var title: String? = null

        constructor(icon: Int, onClick: (View) -> Unit, title: String) : this(icon, null, onClick) {
            this.title = title
        }
    }

    /**
     * tintColor is a colour int for the text; when null, the colour comes from the content flag.
     */
    class TextButton(
        val text: String,
        val styleSpec: TextStyleSpec? = null,
        val tintColor: Int? = null,
        val listener: () -> Unit
    ) {
        /**
         * The Int is passed on as tintColor, with no style spec.
         */
        constructor(title: String, textColorResId: Int, action: () -> Unit) : this(title, null, textColorResId, action)
    }

    class TextButtonConfig(val text: String, val textStyle: TextStyleSpec?, val color: Int, val onTap: () -> Unit)

    class TextActionButton(val title: String, val textColor: Int, val onClick: () -> Unit)

    /**
     * The child views are built once; init puts them in the layout, and later calls only change
     * their content, visibility or listeners.
     */
    private val bar = LinearLayout(context)
    private val navButton = ImageView(context)
    private val titleView = TextView(context)
    private val searchField = EditText(context)
    private val actions = LinearLayout(context)
    private val divider = View(context)

    /**
     * Saved so that startSearchMode can restore the icon later; 0 means no icon.
     */
    private var navIcon = 0
    private var navAction: (() -> Unit)? = null
    /**
     * Chooses dark or white for the title and the default text-action colour; updateAppearance
     * sets it.
     */
    private var darkContent = true
    private var searchTextChange: ((String?) -> Unit)? = null
    private var searchEnd: (() -> Unit)? = null
    /**
     * True while code writes into the search field, so the watcher does not report that text as
     * typed.
     */
    private var settingSearchText = false

    /**
     * The order of the addView calls sets the layout: the bar above the divider, and in the bar
     * the nav button, title, search field and actions from left to right.
     */
    init {
        orientation = VERTICAL
        setBackgroundColor(lookColor(R.color.white))
        bar.orientation = HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, 56.dpToPx()))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1.dpToPx()))
        divider.setBackgroundColor(lookColor(R.color.look_divider))

        navButton.setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
        navButton.contentDescription = "Back"
        navButton.visibility = GONE
        // navAction is read on every click, so search mode can replace it without installing a new
        // listener.
        navButton.setOnClickListener { navAction?.invoke() }
        bar.addView(navButton, LayoutParams(LayoutParams.WRAP_CONTENT, 48.dpToPx()))

        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
        TextStyle.Headline.spec().applyTo(titleView, lookColor(R.color.color_text_primary))
        // Zero width with weight 1 lets the title take all the space the icon and actions leave.
        bar.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        searchField.setSingleLine()
        searchField.visibility = GONE
        TextStyle.Subhead1.spec().applyTo(searchField, lookColor(R.color.color_text_primary))
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only typed text reaches the listener; text written by setSearchText, or cleared
                // when search starts, does not.
                if (!settingSearchText) searchTextChange?.invoke(s?.toString())
            }
        })
        // Shares the weighted slot with the title; search mode shows only one of the two.
        bar.addView(searchField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        actions.orientation = HORIZONTAL
        actions.gravity = Gravity.CENTER_VERTICAL
        bar.addView(actions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    // Navigation and title

    /** The left icon (none when null) and the title beside it. */
    protected fun showNavigation(icon: Int?, title: String?, style: TextStyleSpec?, onClick: (() -> Unit)?) {
        // A null icon is stored as 0, which startSearchMode reads as no icon.
        navIcon = icon ?: 0
        navAction = onClick
        navButton.visibility = if (icon == null) GONE else VISIBLE
        // With a null icon the old image is kept but the button is hidden.
        if (icon != null) navButton.setImageResource(icon)
        titleView.text = title
        (style ?: TextStyle.Headline.spec()).applyTo(titleView, contentColor())
    }

    /**
     * addItem, setSection and setItem are the same call, and each replaces the navigation rather
     * than adding to it.
     */
    fun addItem(item: Item) = setItem(item)
    fun setSection(item: Item) = setItem(item)
    fun setItem(item: Item) = showNavigation(item.iconResId, item.title, item.textStyleSpec, item.listener)

    fun setNavigationItem(leftButton: NavigationItem) =
        showNavigation(leftButton.drawableResId, leftButton.titleText, null, leftButton.onClick)

    fun setNavigationItem(item: IconItem) = showNavigation(item.iconId, item.title, null, item.onClick)

    /**
     * The nav button is passed as the view, because IconButton's callback takes one.
     */
    fun setLeftIcon(button: IconButton) = showNavigation(button.icon, button.title, null) { button.onClick(navButton) }

    fun setUpTitle(titleConfig: TitleConfig) =
        showNavigation(titleConfig.iconRes, titleConfig.title, titleConfig.titleStyle, titleConfig.onClick)

    /**
     * Three more names for setUpTitle.
     */
    fun setupTitle(titleConfig: TitleConfig) = setUpTitle(titleConfig)
    fun setTitle(titleConfig: TitleConfig) = setUpTitle(titleConfig)
    fun addTitleConfig(titleConfig: TitleConfig) = setUpTitle(titleConfig)

    /** Title at the start rather than centred; a back arrow that goes back in the activity. */
    fun setUp(shouldLeftAlignTitle: Boolean, shouldSetupActivityToolbarForHMArrow: Boolean) {
        // Called with false, this sets the title back to centred.
        titleView.gravity = if (shouldLeftAlignTitle) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        // Keeps the current title and replaces the icon and handler; outside an Activity context
        // the tap does nothing.
        if (shouldSetupActivityToolbarForHMArrow) {
            showNavigation(R.drawable.menu_back_arrow, titleView.text?.toString(), null) {
                (context as? Activity)?.onBackPressed()
            }
        }
    }

    // Actions on the right

    private fun contentColor() =
        if (darkContent) lookColor(R.color.color_text_primary) else lookColor(R.color.white)

    /**
     * The text colour is the explicit colour if given, else primary_color on dark content and
     * white on light; the style defaults to Subhead2 at weight 500.
     */
    protected fun addTextAction(text: String, style: TextStyleSpec?, color: Int?, onClick: () -> Unit) {
        val view = TextView(context)
        view.text = text
        // The tag lets setActionEnabled and clearTextButton find text actions among the icons.
        view.tag = TEXT_ACTION
        view.gravity = Gravity.CENTER
        view.setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
        val textColor = color ?: if (darkContent) lookColor(R.color.primary_color) else lookColor(R.color.white)
        (style ?: TextStyle.Subhead2.spec(500)).applyTo(view, textColor)
        view.setOnClickListener { onClick() }
        // Actions are appended, so calling twice adds two views; clear first to replace them.
        actions.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    protected fun addIconAction(icon: Int, tint: Int?, onClick: (View) -> Unit) {
        val view = ImageView(context)
        view.tag = ICON_ACTION
        // Uses the drawable's resource entry name as the description; getResourceEntryName throws
        // if the id is not a resource.
        view.contentDescription = resources.getResourceEntryName(icon)
        view.setImageResource(icon)
        // The icon's art holds its word and colours: a tint only fades it, by the tint's alpha.
        if (tint != null) view.imageAlpha = Color.alpha(tint)
        view.setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
        view.setOnClickListener { onClick(it) }
        actions.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, 48.dpToPx()))
    }

    /**
     * Three overloads for three config shapes, all ending in addTextAction.
     */
    fun setUpTextButton(textButton: TextButton) =
        addTextAction(textButton.text, textButton.styleSpec, textButton.tintColor, textButton.listener)

    fun setUpTextButton(textButtonConfig: TextButtonConfig) =
        addTextAction(textButtonConfig.text, textButtonConfig.textStyle, textButtonConfig.color, textButtonConfig.onTap)

    fun setUpTextButton(button: TextActionButton) = addTextAction(button.title, null, button.textColor, button.onClick)

    /**
     * Neither passes a colour or style, so both take the defaults from the content flag.
     */
    fun addActionItem(button: ActionItem) = addTextAction(button.buttonText, null, null, button.onClick)
    fun addActionItem(item: TextItem) = addTextAction(item.title, null, null, item.onClick)

    /**
     * Adds the icons in list order, after any actions already present.
     */
    fun setUpIconButtons(buttons: List<IconButton>) = buttons.forEach { addIconAction(it.icon, it.tint, it.onClick) }

    /** Text actions dim and stop taking taps while disabled. */
    fun setActionEnabled(enabled: Boolean) {
        // Only views tagged as text actions change, so icon actions keep taking taps; disabled
        // views go to alpha 0.4.
        for (i in 0 until actions.childCount) {
            val view = actions.getChildAt(i)
            if (view.tag != TEXT_ACTION) continue
            view.isEnabled = enabled
            view.alpha = if (enabled) 1f else 0.4f
        }
    }

    private fun removeActions(tag: String?) {
        // Walks from the end so that removing a view does not shift the indices still to be
        // visited.
        for (i in actions.childCount - 1 downTo 0) {
            // A null tag matches every child.
            if (tag == null || actions.getChildAt(i).tag == tag) actions.removeViewAt(i)
        }
    }

    /** Removes the actions; the navigation and title stay until set again. */
    fun clear() = removeActions(null)
    fun clearTextButton() = removeActions(TEXT_ACTION)
    fun clearIcons() = removeActions(ICON_ACTION)

    /** Empties the whole bar: navigation, title and actions. */
    fun reset() {
        // Actions first, then navigation with all nulls: the icon is hidden, the title cleared and
        // restyled as Headline, and taps on the icon do nothing.
        removeActions(null)
        showNavigation(null, null, null, null)
    }

    // Look

    /** White bar with dark content, or a bar in the app colour with white content. */
    fun updateAppearance(isLight: Boolean, hasDarkContent: Boolean) {
        // Stored before recolouring, because contentColor reads this flag.
        darkContent = hasDarkContent
        setBackgroundColor(if (isLight) lookColor(R.color.white) else lookColor(R.color.primary_color))
        // Only the title is recoloured now; text actions already added keep their colours, and
        // later ones use the new flag.
        titleView.setTextColor(contentColor())
    }

    fun setShadowEnabled(enabled: Boolean) {
        // The divider line is the bar's only shadow; hiding it leaves no line under the bar.
        divider.visibility = if (enabled) VISIBLE else GONE
    }

    // Search

    /** The search field takes the title's and actions' place; the left icon ends the search. */
    fun startSearchMode(hint: String) {
        // Captured before anything changes, so the end handler can restore the same icon, handler
        // and title.
        val icon = navIcon.takeIf { it != 0 }
        val action = navAction
        val title = titleView.text?.toString()
        // The clear happens under the flag, so the empty text does not reach the change listener.
        settingSearchText = true
        searchField.setText("")
        settingSearchText = false
        searchField.hint = hint
        searchField.visibility = VISIBLE
        titleView.visibility = GONE
        actions.visibility = GONE
        // The previous handler is kept in action and put back by showNavigation when the search
        // ends.
        navAction = {
            hideKeyboard()
            searchField.visibility = GONE
            titleView.visibility = VISIBLE
            actions.visibility = VISIBLE
            showNavigation(icon, title, null, action)
            searchEnd?.invoke()
        }
        // A back arrow shows even when the bar had no icon, so the search can always be ended.
        navButton.setImageResource(R.drawable.menu_back_arrow)
        navButton.visibility = VISIBLE
        // The field is focused first, since the soft keyboard is shown for the focused view.
        searchField.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Another name for startSearchMode.
     */
    fun showSearch(hint: String) = startSearchMode(hint)

    /**
     * Uses the search field's window token to close the keyboard.
     */
    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    /**
     * An empty string when the field has no text.
     */
    fun getSearchText(): String = searchField.text?.toString() ?: ""

    /** Writes the text without reporting it as a typed change. */
    fun setSearchText(text: String) {
        // The flag wraps setText so the watcher stays silent.
        settingSearchText = true
        searchField.setText(text)
        // Puts the cursor at the end, so typing continues after the set text.
        searchField.setSelection(text.length)
        settingSearchText = false
    }

    /**
     * Replaces any earlier listener; it receives each typed change.
     */
    fun setOnSearchTextChange(listener: (String?) -> Unit) {
        searchTextChange = listener
    }

    /**
     * Runs after the bar has been restored, when the nav icon ends the search.
     */
    fun setOnSearchEnd(listener: () -> Unit) {
        searchEnd = listener
    }

    /**
     * Tags that mark action views by kind, for enabling and removal.
     */
    private companion object {
        const val TEXT_ACTION = "text_action"
        const val ICON_ACTION = "icon_action"
    }
}
