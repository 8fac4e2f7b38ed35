/*
 * Shows a list of photos in a swipeable pager with a horizontal thumbnail strip underneath, and
 * lets the user delete, reorder, share and add photos before saving the list back. The photos are
 * read from PhotoCacheManager into selectedImageList, and that same list object is handed to both
 * adapters, so each edit is made to the list in place and then pushed to the views with notify
 * calls. Delete, save and rearrange modes flip a flag, rebuild the thumbnail adapter and relabel
 * the bottom bar. Tapping the pager collapses or expands the toolbar and bottom bar. onCreate must
 * read the intent extras before setupPager, because the pager setup branches on isFromChoosePhotos
 * and isUpdateAllowed.
 */
package com.norretec.mythings.features.tabs.item.activity.preview

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bj.PermissionHelper
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.tabs.item.inputscreen.choosephotos.ChoosePhotosActivity
import hg.PhotoCache
import hg.PhotoCacheManager
import id.PhotoPreviewBinding
import java.lang.ref.WeakReference
import java.util.Collections
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyTextStyle
import jd.setRoundedBackground
import jd.showIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wg.MenuToolbar
import xj.DialogTracker
import xj.PhotoUpdateNotifier
import zf.PhotoPagerAdapter
import zf.ThumbnailAdapter
import zi.ActivityUtils

class PhotoPreviewActivity : BaseActivity() {

    /**
     * Nullable, and every view getter in the Views region reads through it, so any view access
     * before onCreate simply does nothing.
     */
    private var binding: PhotoPreviewBinding? = null
    private lateinit var menuToolbar: MenuToolbar

    /**
     * Can be turned off by the intent extras; when false, updateLayoutForUpdateAllowed shows only
     * the share button.
     */
    private var isUpdateAllowed = true
    private var isFromChoosePhotos = false
    private var isDeleteMode = false
    private var isSaveMode = false
    /**
     * Starts as true, but setupValuesFromBundle falls back to false whenever extras exist and this
     * key is missing.
     */
    private var isFromPreviewer = true
    private var isChromeVisible = true
    private var isRearrangeMode = false
    private var isReturnedFromPermission = false
    private var pagerAdapter: PhotoPagerAdapter? = null
    private var thumbnailAdapter: ThumbnailAdapter? = null
    /**
     * Both adapters wrap this exact instance, so removals and swaps must happen here in place,
     * never by assigning a new list.
     */
    private var selectedImageList = arrayListOf<PhotoCache>()
    /**
     * Index of the current page; it can reach the list size, which the delete handler and
     * pagerPageListener treat as past the last photo.
     */
    private var selectedPosition = 0

    /**
     * Lazy, so the height is captured the first time hideChrome reads it, while the bar is still
     * fully laid out; showChrome later animates back to that cached value, or to 0 if the toolbar
     * was null at that moment.
     */
    private val toolbarHeight by lazy { toolbar?.height ?: 0 }
    private val bottomHeight by lazy { bottomBar?.height ?: 0 }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        isReturnedFromPermission = true // Needed to prevent any double adding that stored list does to selectedImageList
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuToolbar = MenuToolbar(this)
        binding = PhotoPreviewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupValuesFromBundle()
        setupToolbar()
        setupPager()
        scrollToSelectedPosition()
    }

    /**
     * Exits the first active mode in the order delete, save, rearrange, then still lets the
     * default back handling run.
     */
    override fun onBackPressed() {
        when {
            isDeleteMode -> toggleDeleteMode()
            isSaveMode -> toggleSaveMode()
            isRearrangeMode -> toggleRearrangeMode()
        }
        super.onBackPressed()
    }

    /**
     * Writes the edited list to the picked or node store depending on where the screen was opened
     * from, notifies listeners, then leaves through onBackPressed so any open mode is exited
     * first.
     */
    private fun saveSelectionAndFinish() {
        if (isFromChoosePhotos) {
            PhotoCacheManager.savePickedPhotos(selectedImageList)
            PhotoUpdateNotifier.notifyPickedPhotosChanged()
        } else {
            PhotoCacheManager.saveNodePhotos(selectedImageList)
            PhotoUpdateNotifier.notifyNodePhotosChanged()
        }
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.applyScreenSettings(this, true)
        // Appends photos picked in ChoosePhotosActivity, opened from openChoosePhotos, and clears
        // the cache so the same photos are not appended again on a later resume; the flag skips
        // this after the permission dialog.
        if (isFromChoosePhotos.not() && isReturnedFromPermission.not()) {
            selectedImageList.addAll(PhotoCacheManager.pickedPhotos ?: arrayListOf())
            PhotoCacheManager.clearCache()
            pagerAdapter?.notifyDataSetChanged()
            thumbnailAdapter?.notifyDataSetChanged()
        }
        updateLayoutForUpdateAllowed()
        // Reset here so that only the resume that directly follows the permission result is
        // skipped.
        isReturnedFromPermission = false
    }

    private fun updateLayoutForUpdateAllowed() {
        // Read-only layout: a single-weight bar that holds only the share button.
        if (isUpdateAllowed.not()) {
            bottomBar?.visibility = View.VISIBLE
            bottomBar?.weightSum = 1f
            deleteButton?.visibility = View.GONE
            emptyStateLayout?.visibility = View.GONE
            shareButton?.visibility = View.VISIBLE
        } else {
            updateBottomBarForCount()
        }
    }

    /**
     * Runs last in onCreate so that both adapters already hold the list and the target page
     * exists.
     */
    private fun scrollToSelectedPosition() {
        pager?.setCurrentItem(selectedPosition, true)
        thumbnailList?.scrollToPosition(selectedPosition)
    }

    // region Setup
    private fun setupValuesFromBundle() {
        intent.extras?.run {
            isFromChoosePhotos = getBoolean("IsFromChoosePhotosActivity", false)
            isUpdateAllowed = getBoolean("UpdateAllowed", true)
            isFromPreviewer = getBoolean("isFromPreviewer", false)
            // Index of the page to open first; a value out of range is left to ViewPager and
            // RecyclerView to handle.
            selectedPosition = getInt("PhotoIndexToPreview", 0)
        }
    }

    private fun setupToolbar() {
        menuContainer?.addView(menuToolbar)

        val title = getString(R.string.photo_preview_title)
        val leftHolder = MenuToolbar.IconItem(R.drawable.menu_cross_icon, { onBackPressed() }, title)
        val action = MenuToolbar.TextItem(getString(R.string.done)) { saveSelectionAndFinish() }

        menuToolbar.setNavigationItem(leftHolder)
        menuToolbar.addActionItem(action)
        menuToolbar.setDividerVisible(true)

        // Styles
        titleText?.let { title -> title.applyTextStyle(TextStyles.fontFor(TextStyle.Caption1), ThemeColors.textColor) }
        titleText?.let {
            it.setRoundedBackground(
                cornerRadiusDp = 50f, backgroundColor = ThemeColors.highlightColor,
                strokeColor = ThemeColors.highlightColor
            )
        }

        captionView?.let { caption -> caption.applyTextStyle(TextStyles.fontFor(TextStyle.Footnote), ThemeColors.textColor) }
        deleteLabel?.let { delete -> delete.applyTextStyle(TextStyles.fontFor(TextStyle.Footnote), ThemeColors.textColor) }
        shareLabel?.let { share -> share.applyTextStyle(TextStyles.fontFor(TextStyle.Footnote), ThemeColors.textColor) }

        setupClickListeners()
    }

    /**
     * Like the other listener factories, this holds only a weak reference, so the adapters do not
     * keep the activity alive. A page index equal to the list size fires the delete button's click
     * handler.
     */
    private fun pagerPageListener(weakActivity: WeakReference<PhotoPreviewActivity>) = { position: Int ->
        weakActivity.get()?.run {
            if (selectedImageList.size == position) {
                deleteButton?.performClick()
            }
            this.thumbnailList?.scrollToPosition(position)
        }
        Unit
    }

    private fun pagerTapListener(weakActivity: WeakReference<PhotoPreviewActivity>) = {
        weakActivity.get()?.toggleChrome()
        Unit
    }

    /**
     * Sets selectedPosition before paging; onPageSelected then sets it again once the pager
     * settles.
     */
    private fun thumbnailClickListener(
        weakActivity: WeakReference<PhotoPreviewActivity>,
        activity: PhotoPreviewActivity
    ) = { position: Int ->
        activity.selectedPosition = position
        weakActivity.get()?.pager?.setCurrentItem(position, true)
        Unit
    }

    private fun thumbnailDeleteListener(weakActivity: WeakReference<PhotoPreviewActivity>) = {
        weakActivity.get()?.toggleDeleteMode()
        Unit
    }

    private fun thumbnailAddListener(weakActivity: WeakReference<PhotoPreviewActivity>) = {
        weakActivity.get()?.openChoosePhotos()
        Unit
    }

    /**
     * Keeps selectedPosition and the thumbnail highlight in step with swipes. The full
     * notifyDataSetChanged redraws the old highlight as well as the new one.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        private val weakActivity = WeakReference<PhotoPreviewActivity>(this@PhotoPreviewActivity)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Nothing to do here
        }

        override fun onPageSelected(position: Int) {
            weakActivity.get()?.run {
                selectedPosition = position
                thumbnailAdapter?.setSelectedPosition(position)
                thumbnailList?.scrollToPosition(position)
                thumbnailAdapter?.notifyDataSetChanged()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Nothing to do here
        }
    }

    /**
     * The list comes from the picked-photos store or the node store depending on origin, and the
     * cache is cleared once it has been copied in.
     */
    private fun setupPager() {
        if (isFromChoosePhotos) {
            selectedImageList.addAll(PhotoCacheManager.pickedPhotos ?: arrayListOf())
        } else {
            selectedImageList.addAll(PhotoCacheManager.nodePhotos ?: arrayListOf())
        }

        updateBottomBarForCount()
        PhotoCacheManager.clearCache()
        pagerAdapter = PhotoPagerAdapter(this, true, isFromChoosePhotos, selectedImageList, isUpdateAllowed)
        pager?.adapter = pagerAdapter
        pager?.addOnPageChangeListener(pageChangeListener)

        setupThumbnails()
    }

    /**
     * Called again on every mode toggle. Each call creates a fresh adapter over the same list and
     * wires its callbacks again, so mode flags must be set on the new adapter after this call.
     */
    private fun setupThumbnails() {
        thumbnailAdapter = ThumbnailAdapter(isFromChoosePhotos, selectedImageList, isUpdateAllowed)
        thumbnailList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        thumbnailList?.adapter = thumbnailAdapter
        // Detached in delete and save mode, so thumbnails are dragged only outside them.
        itemTouchHelper.attachToRecyclerView(if (isDeleteMode || isSaveMode) null else thumbnailList)

        setupCallbacks()
    }

    private fun setupCallbacks() {
        val weakActivity = WeakReference(this)

        pagerAdapter?.run {
            setOnPageListener(pagerPageListener(weakActivity))
            setOnTapListener(pagerTapListener(weakActivity))
        }

        thumbnailAdapter?.run {
            setOnThumbnailClickListener(thumbnailClickListener(weakActivity, this@PhotoPreviewActivity))
            setOnDeleteModeListener(thumbnailDeleteListener(weakActivity))
            // Shares only when checkStoragePermission returns true; otherwise this tap shares
            // nothing, and the permission result only sets isReturnedFromPermission.
            setOnSaveClickListener { bitmap: Bitmap? ->
                if (PermissionHelper.checkStoragePermission(this@PhotoPreviewActivity, permissionLauncher)) {
                    weakActivity.get()?.run {
                        sharePhoto(bitmap)
                    }
                }
            }
            setOnAddClickListener(thumbnailAddListener(weakActivity))
        }
    }

    /**
     * Lazy because touchCallback is declared later, and property initializers run in declaration
     * order; creation waits until setupThumbnails first uses it.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(touchCallback) }

    private val touchCallback = object : ItemTouchHelper.Callback() {

        private val weakActivity = WeakReference<PhotoPreviewActivity>(this@PhotoPreviewActivity)

        // The footer holder cannot be dragged. Any other holder gets drag flags 15, which is
        // UP|DOWN|LEFT|RIGHT (1+2+4+8), and no swipe flags, and the adapter is put into dragging
        // state each time the flags are asked for.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (viewHolder is ThumbnailAdapter.FooterViewHolder) {
                makeMovementFlags(0, 0)
            } else {
                weakActivity.get()?.run {
                    thumbnailAdapter?.setDragging(true, thumbnailList)
                }
                makeMovementFlags(15, 0)
            }
        }

        // Exchanges the two positions with Collections.swap. For example, from=1 and to=2 turns
        // [A,B,C] into [A,C,B]. A target at index items.size, one past the last photo, is
        // rejected, and the pager is refreshed in full. It always returns true, even when no swap
        // happened.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            weakActivity.get()?.run {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                (
                        thumbnailAdapter?.items as? MutableList<PhotoCache>)?.takeIf { array ->
                    to != array.size
                }?.run {
                    Collections.swap(this, from, to)
                    thumbnailAdapter?.notifyItemMoved(from, to)
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Nothing to do here
        }

        // Runs when the drag ends, so the dragging state set in getMovementFlags is cleared here.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            weakActivity.get()?.run {
                thumbnailAdapter?.setDragging(false, thumbnailList)
            }
        }
    }

    private fun setupClickListeners() {
        val weakActivity = WeakReference(this)

        deleteButton?.setOnClickListener {
            weakActivity.get()?.run {
                // Past the last photo, step back to it. For example, with 3 photos and position 3
                // the position becomes 2 and the third photo is removed; with 0 photos it becomes
                // -1 and the range check below skips the delete.
                if (selectedImageList.size == selectedPosition) {
                    selectedPosition--
                }

                if (selectedPosition in 0 until selectedImageList.size) {
                    val selectedUrl = selectedImageList[selectedPosition]

                    PhotoCacheManager.storedPhotos?.run {
                        // Removes every equal entry from the shared stored list, not only the
                        // first match.
                        removeAll { selectedUrl == it } // removing from globally stored array
                    }

                    // The index stays the same, so the pager now shows the photo that followed, or
                    // the slot past the end if the last one was removed.
                    selectedImageList.removeAt(selectedPosition) // Remove from selected list

                    thumbnailAdapter?.notifyDataSetChanged()
                    pagerAdapter?.notifyDataSetChanged()
                    updateBottomBarForCount()
                }
            }
        }

        shareButton?.setOnClickListener {
            // The range check guards against an empty list or a position left past the end.
            if (selectedPosition in 0 until selectedImageList.size) {
                if (PermissionHelper.checkStoragePermission(this, permissionLauncher)) {
                    weakActivity.get()?.run {
                        sharePhoto(selectedImageList[selectedPosition].bitmap)
                    }
                }
            }
        }

        emptyStateLayout?.setOnClickListener {
            weakActivity.get()?.run {
                openChoosePhotos()
            }
        }
    }

    /**
     * 0 photos shows the empty state with weight 1. More than 1 photo shows the title with weight
     * 2. Exactly 1 photo hides the title with weight 2.
     */
    private fun updateBottomBarForCount() {
        when {
            selectedImageList.isEmpty() -> {
                titleText?.visibility = View.GONE
                emptyStateLayout?.visibility = View.VISIBLE
                updateBottomLayouts(1f)
            }
            selectedImageList.size > 1 -> {
                titleText?.visibility = View.VISIBLE
                emptyStateLayout?.visibility = View.GONE
                updateBottomLayouts(2f)
            }
            else -> {
                titleText?.visibility = View.GONE
                emptyStateLayout?.visibility = View.GONE
                updateBottomLayouts(2f)
            }
        }
    }

    private fun updateBottomLayouts(weight: Float) {
        bottomBar?.visibility = View.VISIBLE
        bottomBar?.weightSum = weight
        toolbar?.visibility = View.VISIBLE

        // Sets emptyStateLayout visibility again from the list contents, so the result matches the
        // caller's branch even when this is called alone.
        if (selectedImageList.isNotEmpty()) {
            deleteButton?.visibility = View.VISIBLE
            shareButton?.visibility = View.VISIBLE
            emptyStateLayout?.visibility = View.GONE
        } else {
            emptyStateLayout?.visibility = View.VISIBLE
            deleteButton?.visibility = View.GONE
            shareButton?.visibility = View.GONE
        }
    }
    // endregion

    // region Action Modes
    private fun toggleDeleteMode() {
        // The flag is flipped before setupThumbnails so the rebuilt strip detaches the touch
        // helper. While the mode is on, the button label reads Done.
        isDeleteMode = !isDeleteMode
        setupThumbnails()

        val finalButtonLabelText = if (isDeleteMode) {
            titleText?.text = getString(R.string.preview_delete_msg)
            thumbnailAdapter?.setDeleteMode(true)
            thumbnailAdapter?.notifyDataSetChanged()
            getString(R.string.done)
        } else {
            thumbnailAdapter?.setDeleteMode(false)
            thumbnailAdapter?.notifyDataSetChanged()
            getString(R.string.delete)
        }

        titleText?.let { title -> title.showIf(isDeleteMode) }

        deleteLabel?.text = finalButtonLabelText
    }

    private fun toggleSaveMode() {
        // Mirrors toggleDeleteMode: the touch helper is detached while the mode is on, and the
        // share label switches between Done and save-to-photos.
        isSaveMode = !isSaveMode
        setupThumbnails()

        val finalButtonLabelText = if (isSaveMode) {
            titleText?.text = getString(R.string.preview_save_msg)
            thumbnailAdapter?.setSaveMode(true)
            thumbnailAdapter?.notifyDataSetChanged()
            getString(R.string.done)
        } else {
            thumbnailAdapter?.setSaveMode(false)
            thumbnailAdapter?.notifyDataSetChanged()
            getString(R.string.save_to_photos)
        }

        titleText?.let { title -> title.showIf(isSaveMode) }

        shareLabel?.text = finalButtonLabelText
    }

    private fun toggleRearrangeMode() {
        isRearrangeMode = !isRearrangeMode
        // The attach or detach below runs after setupThumbnails, so it overrides the touch-helper
        // choice made there.
        setupThumbnails()

        if (isRearrangeMode) {
            titleText?.text = getString(R.string.preview_rearrange_msg)
            thumbnailAdapter?.setRearrangeMode(true)
            thumbnailAdapter?.notifyDataSetChanged()
            itemTouchHelper.attachToRecyclerView(thumbnailList)
        } else {
            thumbnailAdapter?.setRearrangeMode(false)
            thumbnailAdapter?.notifyDataSetChanged()
            itemTouchHelper.attachToRecyclerView(null)
        }

        titleText?.let { title -> title.showIf(isRearrangeMode) }
    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the coroutine is cancelled when the
     * activity is destroyed.
     */
    private fun sharePhoto(bitmap: Bitmap?) {
        val weakActivity = WeakReference(this)
        lifecycleScope.launch(Dispatchers.Main) {
            sharePhotoInBackground(weakActivity, bitmap, this@PhotoPreviewActivity)
        }
    }

    private fun showProgressDialog(): SweetAlertDialog {
        // Cannot be cancelled by the user and is recorded in DialogTracker; the dismiss listener
        // takes it out again, so every tracked dialog is still showing.
        val alertDialog = SweetAlertDialog(this, 5)
        alertDialog.progressHelper.setBarColor(R.color.colorPrimary)
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Keep track of the open dialog until it is dismissed
        alertDialog.setOnDismissListener {
            DialogTracker.openDialogs.remove(alertDialog)
        }
        DialogTracker.openDialogs.add(alertDialog)
        return alertDialog
    }
    // endregion

    // region Click Handlers
    private fun toggleChrome() {
        if (isChromeVisible) {
            hideChrome()
        } else {
            showChrome()
        }
    }

    private fun hideChrome() {
        isChromeVisible = false
        // The first call here triggers the lazy height reads, so the full heights are captured
        // before any collapse.
        animateHeight(toolbar, toolbarHeight, 0)
        animateHeight(bottomBar, bottomHeight, 0)
        thumbnailList?.visibility = View.GONE
        titleText?.visibility = View.GONE
        bottomDivider?.visibility = View.GONE
    }

    private fun showChrome() {
        isChromeVisible = true
        animateHeight(toolbar, 0, toolbarHeight)
        animateHeight(bottomBar, 0, bottomHeight)
        val weakActivity = WeakReference(this)
        // Thumbnails and the divider come back 50 ms after the bars start to expand. The title
        // returns only while a mode is active.
        ActivityUtils.getMainHandler().postDelayed(
            {
                weakActivity.get()?.run {
                    this.thumbnailList?.visibility = View.VISIBLE
                    this.bottomDivider?.visibility = View.VISIBLE

                    if (isRearrangeMode || isDeleteMode || isSaveMode) {
                        this.titleText?.visibility = View.VISIBLE
                    }
                }
            },
            50
        )
    }

    /**
     * Uses ValueAnimator's default duration and reassigns layoutParams on every frame, which asks
     * for a fresh layout. With a null view each frame does nothing.
     */
    private fun animateHeight(view: View?, from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                view?.layoutParams = view?.layoutParams?.apply {
                    height = value
                }
            }
            start()
        }
    }

    private fun openChoosePhotos() {
        // When opened from the previewer, previewer mode is switched off in the cache before
        // picking; the picked photos are appended in onResume when this screen returns.
        if (isFromPreviewer) {
            PhotoCacheManager.setPreviewerMode(false)
        }

        val activityParams = Bundle().apply {
            putBoolean("isFromPreviewer", isFromPreviewer)

            if (isFromPreviewer.not()) {
                putBoolean("isFromNodeInputRedirectedToPreviewScreen", true)
            }
        }

        Intent(this@PhotoPreviewActivity, ChoosePhotosActivity::class.java).apply {
            putExtras(activityParams)
            startActivity(this)
        }
    }
    // endregion

    // region Views
    private val captionView: TextView? get() = binding?.captionView

    private val deleteButton: LinearLayout? get() = binding?.deleteButton

    private val deleteLabel: TextView? get() = binding?.deleteLabel

    private val toolbar: Toolbar? get() = binding?.toolbar

    private val emptyStateLayout: LinearLayout? get() = binding?.emptyStateLayout

    private val titleText: TextView? get() = binding?.titleText

    private val shareButton: LinearLayout? get() = binding?.shareButton

    private val thumbnailList: RecyclerView? get() = binding?.thumbnailList

    private val pager: ViewPager? get() = binding?.pager

    private val bottomBar: LinearLayout? get() = binding?.bottomBar

    private val shareLabel: TextView? get() = binding?.shareLabel

    private val menuContainer: LinearLayout? get() = binding?.menuContainer

    private val bottomDivider: View? get() = binding?.bottomDivider
    // endregion

    companion object
}
