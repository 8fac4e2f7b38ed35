/*
 * Shows a list of string tags as rounded chips in one horizontal row and fits them into a given
 * width. setTags walks the tags in order and reuses chips already in the inner container by index,
 * creating new ones only when there are more tags than chips. layoutChip sizes and styles each
 * chip and returns a LayoutResult that carries the next x position and the count of tags left to
 * the next step. When a later tag no longer fits, its chip becomes a "+ N" chip and the loop
 * stops. hideUnusedChips then sets every chip that was not used in this pass to GONE.
 */
package com.norretec.mythings.customui.tagsview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import colors.setAlpha

import dimens.dp

import display.getWindowWidth

import strings.containsWord
import strings.toText

import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.styleBackground
import theme.styleWith

class TagsView : LinearLayout {

  /**
   * Holds the chips used by the most recent setTags call, in tag order; hideUnusedChips compares
   * the container's chips against this list.
   */
  var children: ArrayList<TagChip>

  /**
   * Created on first use and added once in initView; every chip is placed in this single row,
   * which is chipHeight tall.
   */
  private val container by lazy {
    LinearLayout(context).apply {
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, chipHeight)
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    children = arrayListOf()
    initView()
  }

  private val moreChipWidth = 30.dp
  private val chipHeight = 20.dp
  private val chipSpacing = 5.dp

  /**
   * Carries state from one chip to the next: whether the "+ N" chip was placed, how many tags are
   * still unplaced (including the current one), and the x position where the next chip starts.
   */
  private data class LayoutResult(
      val maxWidthOccupied: Boolean,
      val remainingTags: Int,
      val xOrigin: Int
  ) {
    override fun toString(): String {
      return "Result(maxWidthOccupied=$maxWidthOccupied, remainingTags=$remainingTags, xOrigin=$xOrigin)"
    }
  }

  class TagChip : LinearLayout {
    private val textView by lazy {
      TextView(context)
          .apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply {
                      setMargins(8.dp, 2.dp, 8.dp, 2.dp)
                    }
            styleWith(font = font, color = textColor)
          }
    }

    var text: String?
        get() {
          return textView.toText()
        }
        set(value) {
          textView.text = value
        }

    /**
     * Text color of the [TagChip]
     */
    var textColor = ThemeColors.white
      set(value) {
        textView.styleWith(font = font, color = value)
        field = value
      }

    /**
     * Text style of the [TagChip]
     */
    var font = TextStyles.forStyle(TextStyle.Caption3)
      set(value) {
        textView.styleWith(font = value, color = textColor)
        field = value
      }

    constructor(context: Context, text: String) : this(context) {
      this.text = text
    }

    constructor(context: Context) : super(context) {
      setupView()
    }

    private fun setupView() {
      textView.text = text
      addView(textView)

      styleBackground(
          radius = 10.dp.toFloat(),
          backgroundColor = ThemeColors.darkGrey,
          strokeWidth = 0,
          strokeColor = ThemeColors.darkGrey,
          elevation = 0
      )
    }

    /**
     * Get the linear layout width of tag
     */
    fun getContentWidth(): Int {
      // Measures the text at its natural width, using the window width only as a hint, and with
      // its height capped at 12dp.
      textView.measure(
          View.MeasureSpec.makeMeasureSpec(
              getWindowWidth(),
              View.MeasureSpec.UNSPECIFIED
          ),
          View.MeasureSpec.makeMeasureSpec(12.dp, View.MeasureSpec.AT_MOST)
      )

      // The extra 16dp covers the text view's 8dp start and end margins.
      return textView.measuredWidth + 16.dp
    }
  }

  private fun initView() {
    addView(container)
    requestLayout()
  }

  private fun hideUnusedChips() {
    container
        .children
        .forEach { chip ->
          if (chip is TagChip) {
            // Chips are hidden rather than removed, so the next setTags call can reuse them by
            // index.
            if (!children.contains(chip)) {
              chip.visibility = View.GONE
            }
          }
        }
    container.requestLayout()
  }

  // Only the last non-blank word decides the result
  private fun matchesSearchWords(fullString: String, words: List<String>): Boolean {
    // Stays false when every word is blank.
    var matches = false
    for (word in words) {
      if (word.trim().isNotEmpty()) {
        matches = fullString.containsWord(word, ignoreCase = true) != null
      }
    }
    return matches
  }

  private fun layoutChip(
      it: TagChip,
      searchWords: List<String>,
      totalTagCount: Int,
      remainingTags: Int,
      availableWidth: Int,
      xOrigin: Int
  ): LayoutResult {
    val contentWidth = it.getContentWidth()
    // A chip that is not the last also has to leave room for a "+ N" chip. For example, with 60dp
    // of text and three tags left, it needs 60 + 10 + 30 = 100dp.
    val actualWidth = if (remainingTags > 1) contentWidth + 10.dp + moreChipWidth else contentWidth
    var width = contentWidth
    var maxWidthOccupied = false

    if (actualWidth > availableWidth) {
      // Only the first tag has remainingTags equal to totalTagCount, so it is never replaced and
      // is clamped to availableWidth. A later chip that does not fit becomes "+ N", where N counts
      // it and every tag after it. With five tags, the third one would read "+ 3".
      if (totalTagCount != remainingTags) {
        it.text = "+ $remainingTags"
        maxWidthOccupied = true
        width = it.getContentWidth()
      } else {
        width = availableWidth
      }
    }

    val layoutParams = LayoutParams(width, chipHeight)
    layoutParams.marginStart = chipSpacing
    it.layoutParams = layoutParams
    it.visibility = View.VISIBLE
    it.gravity = Gravity.CENTER
    // Chips whose text does not match the search are drawn at half alpha. The alpha is reapplied
    // on every pass, so a reused chip that was dimmed before returns to full opacity when it
    // matches.
    val alpha = if (searchWords.isEmpty() || matchesSearchWords(it.text.orEmpty(), searchWords)) 255 else 127
    it.textColor = it.textColor.setAlpha(alpha)

    it.requestLayout()

    return LayoutResult(
        maxWidthOccupied = maxWidthOccupied,
        remainingTags = remainingTags - 1,
        xOrigin = xOrigin + width + chipSpacing
    )
  }

  /**
   * Method is to view add tags with dynamically
   */
  fun setTags(
      tags: List<String>,
      searchWords: List<String>,
      availableWidth: Int
  ) {
    children = arrayListOf()

    if (tags.isEmpty()) {
      hideUnusedChips()
      return
    }

    val tagList = tags.toList()
    val existingChips = container.children.toList()
    // The first chip is checked against the width minus the space for a "+ N" chip. After each
    // chip, this becomes the width that lies past the last placed chip.
    var remainingWidth = availableWidth - moreChipWidth
    val tagCount = tagList.size
    var layoutResult = LayoutResult(
        maxWidthOccupied = false,
        remainingTags = tagCount,
        xOrigin = 0
    )

    for ((index, tag) in tagList.withIndex()) {
      if (index < existingChips.size) {
        (existingChips[index] as? TagChip)
            ?.apply {
              text = tag
              layoutResult =
                  layoutChip(this, searchWords, tagCount, layoutResult.remainingTags, remainingWidth, layoutResult.xOrigin)
              this@TagsView.children.add(this)
            }
      } else {
        TagChip(context, tag)
            .apply {
              container.addView(this)
              layoutResult =
                  layoutChip(this, searchWords, tagCount, layoutResult.remainingTags, remainingWidth, layoutResult.xOrigin)
              this@TagsView.children.add(this)
            }
      }
      remainingWidth = availableWidth - layoutResult.xOrigin
      // Once the "+ N" chip is placed, the remaining tags get no chips of their own.
      if (layoutResult.maxWidthOccupied) break
    }

    // Also hides chips left over from an earlier, longer tag list.
    hideUnusedChips()
  }
}
