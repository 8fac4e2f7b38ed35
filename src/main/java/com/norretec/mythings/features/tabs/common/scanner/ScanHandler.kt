/*
 * Drives the result panel of a barcode scanning screen: onBarcodeScanned normalizes and types a
 * scan, then processScannedCode runs the search match, resolves the code to a stored node or item
 * group and shows it, or shows a label state such as new, linked or not found. The code, its type
 * and the last ScanResult stay in fields so that button handlers wired in bindViews can act on
 * them later. Two repository lookups run on ActivityUtils.executor() while the caller waits on a
 * latch for up to five seconds. Outcomes leave through the callback properties, and flags from the
 * arguments bundle choose the flow.
 */
package com.norretec.mythings.features.tabs.common.scanner

import adapters.ItemListAdapter
import analytics.Analytics
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityUtils
import barcode.Barcode
import cn.pedant.SweetAlert.SweetAlertDialog
import codes.BarcodeType
import codes.BarcodeTypes
import codes.QuantityTextUtils
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import dialogs.DialogButton
import dialogs.DialogHelper
import dimensions.DimensionUtils
import helpers.ActiveDialogs
import helpers.FeatureFlags
import helpers.ItemRow
import helpers.PriceUtils
import id.ProductInfoBinding
import id.ScanBinding
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import labels.ScannedCode
import listing.ListSource
import models.ItemGroupSpec
import models.NodeModelData
import network.AccessTokenHelper
import network.SubscriptionFetcher
import nodes.ItemGroup
import nodes.Node
import nodes.NodeHelper
import org.json.JSONObject
import photos.PhotoCache
import photos.PhotoCacheManager
import repository.ItemGroupRepository
import repository.NodeRepository
import scannables.NodeType
import scannables.ScanAction
import scannables.Scannable
import scannables.ScannableUtils
import scanning.ScanMode
import scanning.ScanResult
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.applyStyle
import theme.applyTextStyle
import theme.setEnabledState
import toolbar.MenuToolbar
import utils.ItemUtils
import utils.NodeUtils
import views.ScannedCodeView

/**
 * Holds views from both bindings; container is accepted but not stored. The init block binds the
 * views first and then reads the mode flags, so every flag is false when arguments is null or
 * lacks its key.
 */
class ScanHandler(
    val activity: BaseActivity,
    private val viewBinding: ScanBinding,
    container: ViewGroup,
    private val productInfoView: RelativeLayout,
    private val productInfoBinding: ProductInfoBinding,
    private val arguments: Bundle?,
) {
    /**
     * When null, trackLinkEvent records nothing, canCloneNode returns false and lookupScannable
     * searches by scannable rather than by code.
     */
    var scanMode: ScanMode? = null
    /**
     * Optional hook that maps the scanned code and the locally found scannable to a ScanResult;
     * without it, buildScanResult wraps the found scannable directly.
     */
    var itemResolver: ((code: String, sc: Scannable?) -> ScanResult?)? = null
    /**
     * Called with the code and type in scannable-custom-attribute mode, in place of scanCallback
     * in dispatchScanCallback.
     */
    var codeLinkedCallback: ((ScannedCode) -> Unit)? = null
    /**
     * Invoked by the search flow only when hasExistingMatch reports a stored match.
     */
    var foundCallback: ((ScannedCode) -> Unit)? = null
    /**
     * Fired by resetScanState before the result panel is hidden.
     */
    var closeCallback: (() -> Unit)? = null
    /**
     * Receives the node model when the Clone Item button is pressed.
     */
    var cloneCallback: ((NodeModelData) -> Unit)? = null

    /**
     * Receives the code and its type, plus the last result's node model when called from
     * dispatchScanCallback; performLinkAction passes null for the scannable.
     */
    var scanCallback: ((code: String, type: String?, sc: Scannable?) -> Unit)? = null
    /**
     * Called from the product-info View Details button, with an empty JSONObject and null code and
     * type when the screen was opened from a redirected node input.
     */
    var productSelectedCallback: ((result: JSONObject?, code: String?, type: String?) -> Unit)? = null

    private var isQuickList = false
    /**
     * Mode flags are read once in init from the arguments bundle, and each defaults to false when
     * the bundle or its key is missing.
     */
    private var isForScannableCustomAttribute = false
    private var isForSearch = false
    private var isFromSelectMoveItem = false
    private var canShowProductInfo = false
    private var isFromNodeInputRedirected = false

    /**
     * Code and type of the latest scan, set in processScannedCode before any lookup so that
     * buildScanResult and the button handlers read the same values.
     */
    private var scannedCode: String? = null
    private var codeType: String? = null
    /**
     * Result of the last non-search scan, null when nothing was resolved; performLinkAction and
     * dispatchScanCallback read it when a button is pressed.
     */
    private var lastResult: ScanResult? = null

    /**
     * Recreated by showNodeDetails for each node shown; outside code may read it but cannot
     * replace it.
     */
    var adapter: ItemListAdapter? = null
        private set

    private var cardView: CardView? = null
    private var detailsLayout: LinearLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    private var sectionHeader: MenuToolbar? = null
    private var nameView: TextView? = null
    private var notesView: TextView? = null
    private var webpageView: TextView? = null
    private var viewDetails: TextView? = null
    private var productImage: ImageView? = null
    private var webpageRow: ConstraintLayout? = null
    private var webpageIcon: ImageView? = null

    private var footerLayout: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null

    private var linkButton: Button? = null
    private var actionButton: Button? = null
    private var secondaryButton: Button? = null

    /**
     * Linear barcode formats for which showLinkedLabel offers a product lookup; QR codes are not
     * in the list, so their lookup subtitle stays hidden.
     */
    private val supportedFormats by lazy {
        arrayListOf(
            BarcodeType.UPC_E,
            BarcodeType.UPC_A,
            BarcodeType.CODE_39,
            BarcodeType.EAN_13,
            BarcodeType.EAN_8,
            BarcodeType.CODE_93,
            BarcodeType.CODE_128,
            BarcodeType.ITF,
        )
    }

    /**
     * These getters re-read the theme on every access rather than caching a value.
     */
    private val neutralColor: Int get() = ThemeColors.neutral()
    private val cornerRadius: Float get() = DimensionUtils.dpToPx(4)
    /**
     * Only the first value, the text color, is read in this class.
     */
    private val textColorPair: Pair<Int, Int> get() = Pair(ThemeColors.text(), ThemeColors.background())

    init {
        bindViews()
        isForScannableCustomAttribute = arguments?.getBoolean("IsForScannableCustomAttribute") ?: false
        isForSearch = arguments?.getBoolean("IsForSearch") ?: false
        isFromSelectMoveItem = arguments?.getBoolean("IsFromSelectMoveItemScreen") ?: false
        canShowProductInfo = arguments?.getBoolean("canShowProductInfo") ?: false
        isFromNodeInputRedirected = arguments?.getBoolean("isFromNodeInputRedirectedToPreviewScreen") ?: false
    }

    private fun bindViews() {
        linkButton = viewBinding.linkButton
        actionButton = viewBinding.actionButton
        secondaryButton = viewBinding.secondaryButton
        cardView = viewBinding.cardView
        titleView = viewBinding.titleView
        detailsLayout = viewBinding.detailsLayout
        iconView = viewBinding.iconView
        subtitleView = viewBinding.subtitleView
        footerLayout = viewBinding.footerLayout
        recyclerView = viewBinding.recyclerView

        // The list shows a single row inside the result card, so vertical scrolling is turned off
        // and drags do not move it.
        recyclerView?.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean = false
        }

        linkButton?.applyStyle(cornerRadius, ThemeColors.primary(), borderColor = ThemeColors.primary())
        actionButton?.applyStyle(cornerRadius, ThemeColors.surface(), borderColor = ThemeColors.surface())
        secondaryButton?.applyStyle(cornerRadius, ThemeColors.surface(), borderColor = ThemeColors.surface())

        // The product-info header is built in code, and tapping its section item hides the
        // product-info panel.
        sectionHeader = MenuToolbar(activity)
        productInfoBinding.headerContainer.addView(sectionHeader)
        sectionHeader?.setSection(
            MenuToolbar.Item(
                action = { hideProductInfo() },
                titleText = "PRODUCT INFO",
                textStyle = TextStyles.spec(TextStyle.Title3)
            )
        )
        nameView = productInfoBinding.nameView
        notesView = productInfoBinding.notesView
        webpageView = productInfoBinding.webpageView
        productImage = productInfoBinding.productImage
        viewDetails = productInfoBinding.viewDetails
        webpageRow = productInfoBinding.webpageRow
        webpageIcon = productInfoBinding.webpageIcon
        viewDetails?.applyStyle(cornerRadius, ThemeColors.surface(), borderColor = ThemeColors.surface())

        // The link and action buttons record an analytics event first, but the secondary unlink
        // button does not. resetScanState sets the action listener again because showNodeDetails
        // replaces it with the clone action.
        linkButton?.setOnClickListener { trackLinkEvent("false"); resetScanState() }
        actionButton?.setOnClickListener { trackLinkEvent("true"); dispatchScanCallback() }
        secondaryButton?.setOnClickListener { performLinkAction() }
    }

    /**
     * Handles the Unlink button of the unlink state and does nothing when there is no last result
     * or the code is blank. For a stored scannable it clears whichever link field holds the code,
     * then saves the node and deletes its item group spec on the executor; without a scannable it
     * passes the code to the result's onUnlink. It then reports the code through
     * codeLinkedCallback in custom-attribute mode and through scanCallback in every case that
     * passes the first check.
     */
    private fun performLinkAction() {
        val result = lastResult
        val code = scannedCode ?: ""
        val callback = result?.onUnlink
        if (result == null || code.isBlank()) return

        // There are three cases, by where the code lives: as the scannable's own link code, as its
        // linked code, or on one of the item nodes in its node model.
        result.scannable?.let { sc ->
            if (code == ScannableUtils.linkCode(sc)) {
                ScannableUtils.setLinkCode(sc, null)
                ScannableUtils.setLinkedCode(sc, null)
            } else if (code == ScannableUtils.linkedCode(sc)) {
                ScannableUtils.setCodeLink(sc, null)
                ScannableUtils.setLinkedId(sc, null)
            } else {
                // Walks every item of the model on the executor and clears the link code and
                // linked id only on nodes whose code matches and whose link info says they are
                // linked.
                val model = ScannableUtils.nodeOf(sc)
                if (model != null) {
                    ActivityUtils.executor().execute {
                        for (node in NodeUtils.items(model)) {
                            if (node.code == code) {
                                val info = ItemUtils.linkedInfo(node)
                                if (info != null && info.isLinked) {
                                    node.setLinkCode(null)
                                    node.setLinkedId(null)
                                }
                            }
                        }
                    }
                }
            }

            // Persists the node, removes the item group spec when the scannable has one, and then
            // notifies that data changed.
            ActivityUtils.executor().execute {
                val target = ScannableUtils.nodeOf(sc)
                if (target != null) NodeRepository.saveNode(target)
                ScannableUtils.groupSpecOf(sc)?.let { ItemGroupRepository.delete(it) }
                ActivityUtils.notifyDataChanged()
            }
        } ?: callback?.invoke(code)

        // The fields are re-read here, and the type check follows the same rule as
        // dispatchScanCallback, so a blank type never reaches codeLinkedCallback.
        val finalCode = scannedCode ?: ""
        val finalType = codeType ?: ""
        if (isForScannableCustomAttribute && !finalCode.isBlank() && !finalType.isBlank()) {
            codeLinkedCallback?.invoke(ScannedCode(finalCode, finalType))
        }
        scanCallback?.invoke(code, codeType ?: "", null)
    }

    private fun addToQuickList() {}

    /**
     * The webpage row becomes clickable only for text that QuantityTextUtils accepts as a web
     * link; otherwise the icon and row keep their earlier state.
     */
    private fun showWebpageLink(link: String) {
        if (!QuantityTextUtils.isWebLink(link)) return
        webpageIcon?.visibility = View.VISIBLE
        webpageRow?.setOnClickListener {
            // Falls back to a plain ACTION_VIEW intent when ActivityUtils.openLink throws.
            try {
                ActivityUtils.openLink(activity, link)
            } catch (e: Exception) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    /**
     * Fills and shows the product-info panel from a lookup result and an optional photo. Missing
     * or blank fields show N/A; org.json's optString yields an empty string for an absent key, so
     * a null result and a result without the key look the same.
     */
    private fun populateInfo(result: JSONObject?, image: Bitmap?) {
        Analytics.trace("ScanHandler(populateInfo)")
        productInfoView.visibility = View.VISIBLE

        // On tablets the image height becomes 400 dp converted by display density; at density 2.0
        // that is 800 pixels.
        if (ActivityUtils.isTablet()) {
            val params = productImage?.layoutParams
            params?.height = (400 * ActivityUtils.displayMetrics().density).toInt()
            productImage?.layoutParams = params
        }

        if (image != null) productImage?.setImageBitmap(image)
        else productImage?.setImageResource(R.drawable.image_not_found)

        val name = result?.optString("name")
        nameView?.text = if (!name.isNullOrBlank()) {
            // Names longer than 190 characters are cut to the first 190, the same limit applied to
            // scanned codes; a 250-character name shows characters 0 to 189.
            if (name.length > 190) name.substring(0, 190)
            else name
        } else {
            "N/A"
        }
        val notes = result?.optString("notes")
        notesView?.text = if (!notes.isNullOrBlank()) notes else "N/A"

        val web = result?.optString("webpage")
        webpageView?.text = if (!web.isNullOrBlank()) {
            // The underline covers the whole text, from index 0 to its length.
            showWebpageLink(web)
            val ss = SpannableString(web)
            ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
            ss
        } else {
            "N/A"
        }
        // View Details either returns an empty result for the redirected node-input flow, or
        // stores the photo and passes the lookup result with the current code and type.
        viewDetails?.setOnClickListener {
            if (isFromNodeInputRedirected) {
                productSelectedCallback?.invoke(JSONObject(), null, null)
            } else {
                if (image != null) {
                    val cache = PhotoCache(null, image)
                    // The photo is appended and saved only when the cache already holds entries;
                    // with an empty cache it is not stored.
                    if (PhotoCacheManager.count() > 0) {
                        val list = PhotoCacheManager.cache() ?: ArrayList()
                        list.add(cache)
                        PhotoCacheManager.setCache(list)
                        PhotoCacheManager.save()
                        PhotoCacheManager.setDirty(false)
                    }
                }
                productSelectedCallback?.invoke(result, scannedCode, codeType)
            }
        }
    }

    /**
     * Returns the panel to idle after running the close callback. The action button's listener
     * goes back to dispatchScanCallback because showNodeDetails may have swapped in the clone
     * action.
     */
    private fun resetScanState() {
        closeCallback?.invoke()
        cardView?.visibility = View.GONE
        detailsLayout?.visibility = View.GONE
        titleView?.visibility = View.GONE
        iconView?.visibility = View.GONE
        footerLayout?.visibility = View.GONE
        subtitleView?.visibility = View.GONE
        actionButton?.setOnClickListener { trackLinkEvent("true"); dispatchScanCallback() }
    }

    private fun hideProductInfo() {
        productInfoView.visibility = View.GONE
    }

    /**
     * Routes the stored code outward: custom-attribute mode with a non-blank code and type goes to
     * codeLinkedCallback, and every other case goes to scanCallback with the last result's node
     * model, which may be null. The type passed to scanCallback stays null if it was never set.
     */
    private fun dispatchScanCallback() {
        val code = scannedCode ?: ""
        val type = codeType ?: ""
        if (isForScannableCustomAttribute && !code.isBlank() && !type.isBlank()) {
            codeLinkedCallback?.invoke(ScannedCode(code, type))
        } else {
            var node = lastResult?.scannable?.let { ScannableUtils.nodeModelOf(it) }
            scanCallback?.invoke(code, codeType, node)
        }
    }

    /**
     * Replaces anything in the card with a non-interactive view of the scanned code, centered
     * horizontally; callers here ignore the returned view.
     */
    @Suppress("SameParameterValue")
    private fun showScannable(sc: ScannedCode): ScannedCodeView {
        cardView?.removeAllViews()
        val result = ScannedCodeView(activity)
        result.bind(sc, interactive = false)
        result.gravity = Gravity.CENTER_HORIZONTAL
        cardView?.addView(result)
        return result
    }

    /**
     * Shows a progress dialog that cannot be cancelled, registers it in ActiveDialogs until it is
     * dismissed, and starts the product lookup. The weak references let a discarded handler drop
     * the result rather than be held by the pending request, and the result is moved to the UI
     * thread before onLookupResult runs.
     */
    private fun showLookupDialog(code: String) {
        // type 5 is the progress dialog
        val dialog = SweetAlertDialog(activity, 5)
        dialog.setTitleText("Looking up...")
        dialog.setCancelable(false)
        dialog.show()
        dialog.setOnDismissListener { ActiveDialogs.dialogs().remove(dialog) }
        ActiveDialogs.dialogs().add(dialog)

        val weakSelf = WeakReference(this)
        SubscriptionFetcher.lookup(ActivityUtils.appContext(), code) { success, result, _ ->
            weakSelf.get()?.let { self ->
                val innerWeakSelf = WeakReference(self)
                self.activity.runOnUiThread { innerWeakSelf.get()?.onLookupResult(dialog, success, result) }
            }
        }
    }

    /**
     * Dismisses the progress dialog and either fills the product panel or shows a no-product
     * dialog. When the result names a photo, the dialog stays up until the image fetch calls back,
     * and the panel is filled only if the handler still exists. The analytics outcome is "true"
     * when a result arrived and "false" otherwise.
     */
    private fun onLookupResult(dialog: SweetAlertDialog, success: Boolean, result: JSONObject?) {
        var didFind = false
        if (result != null && success) {
            didFind = true
            val weakSelf = WeakReference(this)
            val photo = result.optString("photo")
            if (!photo.isBlank()) {
                SubscriptionFetcher.fetchImage(ActivityUtils.appContext(), photo) { bitmap ->
                    val self = weakSelf.get()
                    dialog.dismissWithAnimation()
                    if (self != null) {
                        self.populateInfo(result, bitmap)
                    }
                }
            } else {
                dialog.dismissWithAnimation()
                populateInfo(result, null)
            }
        } else {
            dialog.dismissWithAnimation()
            DialogHelper.show(
                activity,
                "No Product Found",
                "We can’t find any products which use this code.",
                DialogButton.defaultButtons()
            )
        }
        trackLinkEvent(didFind.toString())
    }

    fun attachScope(scope: LifecycleCoroutineScope) {
    }

    /**
     * Sends the start-link-label event with whether this is an add flow, the outcome string and
     * the node type's analytics name, and sends nothing without a scanMode. Callers pass "true",
     * "false" or "true_clone".
     */
    private fun trackLinkEvent(success: String) {
        val mode = scanMode ?: return
        val params = JSONObject()
        params.put("add_flow", mode.action() == ScanAction.ActionType.Add)
        params.put("success", success)
        params.put("node_type", mode.nodeType().analyticsName)
        ActivityUtils.analytics().track(AnalyticsTracker.Event.startLinkLabel, params)
    }

    /**
     * Does nothing when the node has no model; otherwise it logs a clone event and hands the model
     * to cloneCallback.
     */
    private fun onCloneClick(sc: Node) {
        val node = sc.model ?: return
        trackLinkEvent("true_clone")
        cloneCallback?.invoke(node)
    }

    /**
     * In the search flow, shows the code and then either reports a match through foundCallback or
     * shows the disabled Not Found state, with a destination-folder hint on the move-item screen.
     * The link button is enabled afterwards in both cases.
     */
    private fun handleSearchScan(code: String, type: String) {
        val scanned = ScannedCode(code, type)
        showScannable(scanned)
        if (hasExistingMatch(scanned)) {
            foundCallback?.invoke(scanned)
        } else {
            if (isFromSelectMoveItem) {
                showNotFoundState(
                    "Please scan a code linked to the destination folder",
                    "Not Found"
                )
            } else {
                showNotFoundState("No match found", "Not Found")
            }
        }
        this.linkButton?.isEnabled = true
    }

    /**
     * Blocks the calling thread until the executor finishes the query or five seconds pass. A code
     * that yields a link id is matched by link id; otherwise the move-item screen uses the
     * filtered scannable search and other screens use the plain one. After a timeout the flag is
     * read as it stands, which is false unless the query already finished.
     */
    private fun hasExistingMatch(scanned: ScannedCode): Boolean {
        val latch = CountDownLatch(1)
        val found = Ref.BooleanRef()
        ActivityUtils.executor().execute {
            val c = scanned.code
            val accessToken = scanned.linkId(AccessTokenHelper.getAccessToken(ActivityUtils.appContext()))
            found.element = if (accessToken != null) {
                NodeRepository.findByLinkId(NodeModelData.ALL, accessToken).isNotEmpty()
            } else if (isFromSelectMoveItem) {
                NodeRepository.findByScannableFiltered(NodeModelData.ALL, c, false).isNotEmpty()
            } else {
                NodeRepository.findByScannable(NodeModelData.ALL, c).isNotEmpty()
            }
            latch.countDown()
        }
        latch.await(5, TimeUnit.SECONDS)
        return found.element
    }

    /**
     * Resolves the current scannedCode to a ScanResult, or returns null when there is no code or
     * the check below suppresses it. The local lookup runs first, and the itemResolver then gets
     * its turn; when the resolver returns null, a scannable was found and linking is enabled, a
     * plain result around that scannable is used.
     */
    private fun buildScanResult(scanned: ScannedCode?): ScanResult? {
        val c = scannedCode ?: return null
        val accessToken = scanned?.linkId(AccessTokenHelper.getAccessToken(ActivityUtils.appContext()))
        val found = lookupScannable(scanned)
        val resolver = itemResolver ?: return ScanResult(
            null,
            scannable = found,
            linkedName = if (found != null) ScannableUtils.labelOf(
                found
            ) else null,
            onUnlink = null)

        var resolved = resolver(c, found)
        if (resolved == null && found != null && FeatureFlags.linkingEnabled()) {
            resolved =
                ScanResult(
                    null,
                    scannable = found,
                    linkedName = ScannableUtils.labelOf(found),
                    onUnlink = null)
        }

        val resolvedCode = resolved?.linkedScannable
        val foundCode = found?.let { ScannableUtils.codeOf(it) }

        // Suppresses the result when the scan is a label whose link id equals the found code, the
        // resolved linked scannable has that same code, and the scanned code is neither its link
        // code nor its linked code. For example, link id "A", found code "A" and linked scannable
        // code "A" with different link values give null.
        if (accessToken != null &&
            resolvedCode != null &&
            ScannableUtils.codeOf(resolvedCode) == foundCode &&
            ScannableUtils.linkCode(resolvedCode) != c &&
            ScannableUtils.linkedCode(resolvedCode) != c &&
            foundCode == accessToken
        ) {
            return null
        }

        return resolved
    }

    /**
     * Finds one stored Node or ItemGroup for the code, blocking for up to five seconds as
     * hasExistingMatch does. Nodes are searched first: by link id for labels, by scannable when
     * there is no scanMode, and by code otherwise. When none match, one item group is looked up by
     * the same key, and any other result type or a timeout gives null.
     */
    private fun lookupScannable(scanned: ScannedCode?): Scannable? {
        val latch = CountDownLatch(1)
        val found = Ref.ObjectRef<Scannable?>()
        ActivityUtils.executor().execute {
            val c = scanned?.code
            // Without a scanned code the latch is released at once and the result stays null.
            if (c == null || scanned == null) {
                latch.countDown()
            } else {
                val accessToken =
                    scanned.linkId(AccessTokenHelper.getAccessToken(ActivityUtils.appContext()))
                var scannables: List<Scannable> = if (accessToken != null) {
                    NodeRepository.findByLinkId(NodeModelData.ALL, accessToken)
                } else if (scanMode == null) {
                    NodeRepository.findByScannable(NodeModelData.ALL, c)
                } else {
                    NodeRepository.findByCode(NodeModelData.ALL, c)
                }
                if (scannables.isEmpty()) {
                    scannables = if (accessToken != null) {
                        listOf(ItemGroupRepository.findByLinkId(ItemGroupSpec.DEFAULT, accessToken))
                    } else {
                        listOf(ItemGroupRepository.findByCode(ItemGroupSpec.DEFAULT, c))
                    }
                }
                var result = scannables.firstOrNull()
                // In add mode for items, the first ItemGroup or item node is preferred over the
                // plain first hit, and the first hit is kept if none qualifies.
                if (scanMode != null && scanMode!!.action().isAdd()) {
                    val match = scannables.firstOrNull { sc ->
                        if (scanMode?.nodeType() == NodeType.item) {
                            if (sc is ItemGroup) {
                                return@firstOrNull true
                            }
                            if (sc is Node) {
                                return@firstOrNull sc.model?.let { NodeUtils.isItem(it) } ?: false
                            }
                        }
                        false
                    }
                    if (match != null) result = match
                } else {
                    result = scannables.firstOrNull()
                }
                if (result is Node) found.element = result
                else if (result is ItemGroup) found.element = result
                latch.countDown()
            }
        }
        latch.await(5, TimeUnit.SECONDS)
        return found.element
    }

    /**
     * Picks how to show a resolved result, in order. A clone-eligible node opens in clone mode.
     * Any other scannable or linked scannable opens with the action button's enabled state set to
     * false. Otherwise a preview scannable's node is shown with the action button hidden.
     */
    private fun handleScanResult(result: ScanResult) {
        val node = result.scannable?.let { ScannableUtils.nodeModelOf(it) }
        // if can clone, use canCloneNode
        if (node != null && canCloneNode(node)) {
            scheduleNodeLookup(node, true)
            return
        }
        val sc = result.scannable ?: result.linkedScannable
        if (sc != null) {
            scheduleNodeLookup(sc, false)
            return
        }

        result.previewScannable?.let { sc ->
            ScannableUtils.nodeModelOf(sc)?.let { model ->
                showNodeDetails(model, null)
                this.actionButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true only for a node whose model has a code and is an item, in a scan mode that adds
     * items and is not creatable. A missing scanMode gives false.
     */
    fun canCloneNode(node: Node): Boolean {
        val canCreate = scanMode?.isCreatable() ?: return false
        val model = node.model
        val isScan = scanMode?.action()?.isAdd()
        if (isScan != null && isScan && !canCreate && model != null && model.code != null) {
            if (scanMode?.nodeType() == NodeType.item) {
                return NodeUtils.isItem(
                    model
                )
            }
        }
        return false
    }

    /**
     * Resolves the scannable's item group on the executor. With a group, it loads every node of
     * the group key and, on the main thread, shows the node whose key equals the code of the
     * group's first node, attaching the group and passing the key-to-nodes map; if no node
     * matches, nothing is shown. Without a group it shows the scannable's node model directly, and
     * in both paths the action button's enabled state follows isCloneMode.
     */
    private fun scheduleNodeLookup(scannable: Scannable, isCloneMode: Boolean) {
        val weakSelf = WeakReference(this)
        ActivityUtils.executor().execute {
            val group = ScannableUtils.itemGroupOf(scannable)
            val result = group?.nodes?.firstOrNull()?.code
            var query: String? = null
            if (group != null) {
                query = group.key
            }
            val groups = HashMap<String, HashSet<Node>>()
            if (query != null) {
                val nodes = NodeRepository.findByItemGroup(NodeModelData.ALL, query)
                groups[query] = nodes.toHashSet()
                ActivityUtils.mainHandler().post {
                    nodes.firstOrNull { it.key == result }?.let { node ->
                        node.assignGroup(group)
                        val self = weakSelf.get()
                        self?.showNodeDetails(node, groups)
                        weakSelf.get()?.actionButton?.setEnabledState(isCloneMode)
                    }
                }
            } else {
                ScannableUtils.nodeModelOf(scannable)?.let { node ->
                    ActivityUtils.mainHandler().post {
                        val self = weakSelf.get()
                        self?.showNodeDetails(node, null)
                        weakSelf.get()?.actionButton?.setEnabledState(isCloneMode)
                    }
                }
            }
        }
    }

    /**
     * Shows one node in the result list and turns the action button into Clone Item. When
     * linkedNodes is given, the list becomes read-only and its row is rebuilt from the node model;
     * a node without a model returns early there and leaves the action button unchanged.
     */
    private fun showNodeDetails(node: Node, linkedNodes: HashMap<String, HashSet<Node>>?) {

        this.iconView?.setBackgroundColor(neutralColor)
        this.iconView?.visibility = View.VISIBLE
        this.secondaryButton?.visibility = View.GONE
        this.actionButton?.visibility = View.VISIBLE
        this.footerLayout?.visibility = View.VISIBLE
        this.detailsLayout?.visibility = View.VISIBLE

        // A new adapter holding only this node is created on every call.
        this.adapter = ItemListAdapter(
            activity,
            arrayListOf(node),
            false,
            false,
            ListSource.Scanner,
            null,
            null
        )
        this.recyclerView?.isEnabled = false
        this.recyclerView?.setHasFixedSize(true)
        this.recyclerView?.adapter = adapter

        if (linkedNodes != null) {
            adapter?.setLinkedNodes(linkedNodes)
            adapter?.setReadOnly(true)
            adapter?.setSelectable(false)
            val info = node.model ?: return

            val item = ItemRow().apply {
                id = info.id
                parentId = info.parentId
                name = info.name
                notes = info.notes
                photo = info.photo
                quantity = info.quantity
                unit = info.unit
                color = info.color
                group = NodeHelper.path(node)
                groupName = node.label
                fieldId = info.fieldId
                // A node without a stored price gets zero, and a missing value becomes 0.0.
                PriceUtils.assign(this, NodeRepository.getPrice(info) ?: BigDecimal.ZERO)
                value = info.value ?: 0.0
            }
            adapter?.setItems(arrayListOf(item))
            val weak = WeakReference(this)
            // A refresh is posted 50 ms later, and the weak reference lets the handler be
            // collected before it runs.
            ActivityUtils.mainHandler().postDelayed({
                weak.get()?.adapter?.notifyDataSetChanged()
            }, 50)
        }
        this.actionButton?.let {
            it.text = "Clone Item"
            it.setOnClickListener { onCloneClick(node) }
        }
    }

    /**
     * Shows the already-linked state: the secondary button, styled in the brand color, offers the
     * unlink action, while the action button and the product panel are hidden.
     */
    private fun showUnlinkState(title: String, button: String) {
        cardView?.visibility = View.VISIBLE
        iconView?.visibility = View.VISIBLE
        titleView?.visibility = View.VISIBLE
        secondaryButton?.visibility = View.VISIBLE
        actionButton?.visibility = View.GONE

        titleView?.setTextColor(textColorPair.first)
        titleView?.text = title
        secondaryButton?.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.norretec_brand
            )
        )
        iconView?.setBackgroundColor(neutralColor)
        secondaryButton?.text = button
        secondaryButton?.isEnabled = true
        detailsLayout?.visibility = View.VISIBLE
        productInfoView.visibility = View.GONE
    }

    /**
     * Shows the message in the error color with the action button enabled under the given label,
     * and hides the secondary button and the product panel.
     */
    private fun showNewLabelState(title: String, button: String) {
        titleView?.setTextColor(ThemeColors.error())
        titleView?.text = title
        iconView?.setBackgroundColor(neutralColor)
        actionButton?.text = button
        actionButton?.isEnabled = true
        secondaryButton?.visibility = View.GONE
        actionButton?.visibility = View.VISIBLE
        titleView?.visibility = View.VISIBLE
        iconView?.visibility = View.VISIBLE
        cardView?.visibility = View.VISIBLE
        detailsLayout?.visibility = View.VISIBLE
        productInfoView.visibility = View.GONE
    }

    /**
     * Sets up the product-lookup subtitle. It is visible only when the type matches the raw name
     * of one of the supportedFormats and canShowProductInfo is set: a type equal to EAN_13's raw
     * name shows it, and a QR type does not. Tapping it starts the lookup for this code.
     */
    private fun showLinkedLabel(code: String, type: String) {
        val barcode = supportedFormats.firstOrNull { it.raw == type }
        subtitleView?.applyTextStyle(TextStyles.textAppearance(TextStyle.Subhead1), neutralColor)
        subtitleView?.applyStyle(cornerRadius, ThemeColors.surface(), borderColor = ThemeColors.surface())
        subtitleView?.visibility = if (barcode == null || !canShowProductInfo) View.GONE else View.VISIBLE
        subtitleView?.setOnClickListener { showLookupDialog(code) }
    }

    /**
     * Shows the title with the action button disabled and in the disabled text color, so this
     * state cannot be confirmed; the product panel is hidden.
     */
    private fun showNotFoundState(title: String, button: String) {
        cardView?.visibility = View.VISIBLE
        iconView?.visibility = View.VISIBLE
        secondaryButton?.visibility = View.GONE
        actionButton?.visibility = View.VISIBLE
        titleView?.visibility = View.VISIBLE

        titleView?.setTextColor(textColorPair.first)
        titleView?.text = title
        actionButton?.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.norretec_brand
            )
        )
        iconView?.setBackgroundColor(neutralColor)
        actionButton?.text = button
        actionButton?.setTextColor(ContextCompat.getColor(activity, R.color.disable_color))
        actionButton?.isEnabled = false

        detailsLayout?.visibility = View.VISIBLE
        productInfoView.visibility = View.GONE
    }

    /**
     * Reports a code over the 190-character limit, for example "Current Length: 250"; GOT IT
     * resets the scan panel if the handler still exists.
     */
    private fun showTooLongError(length: Int) {
        val weakSelf = WeakReference(this)
        val ok = DialogButton("GOT IT", DialogButton.Kind.Style.DEFAULT) {
            weakSelf.get()?.resetScanState()
        }
        DialogHelper.show(
            activity,
            "Error",
            "QR/Barcode has too many characters.\nCurrent Length: ${length}\nMaximum Length allowed: 190",
            arrayListOf(ok)
        )
    }

    /**
     * Entry point for a decoded barcode. The value is normalized and shown as the title, and an
     * empty value or a format that BarcodeTypes cannot map resets the panel instead of being
     * processed.
     */
    fun onBarcodeScanned(barcode: Barcode) {
        val text = barcode.value()?.let { QuantityTextUtils.normalize(it) } ?: ""
        titleView?.text = text

        if (!text.isBlank()) {
            val raw = ActivityUtils.normalizeCode(barcode, text)
            var parsedType = BarcodeTypes.fromBarcode(barcode)

            // A code that matches the access-token checker gets a new type: a QR code becomes
            // NorretecLabel, and any other format becomes NorretecBarcodeLabel.
            if (ScannedCode.Checker.matches(raw, AccessTokenHelper.getAccessToken(ActivityUtils.appContext()))) {
                parsedType = if (BarcodeTypes.fromBarcode(barcode) == BarcodeType.QR_CODE) BarcodeType.NorretecLabel else BarcodeType.NorretecBarcodeLabel
            }
            if (parsedType == null) {
                resetScanState()
                return
            }
            processScannedCode(raw, parsedType.raw)
        } else {
            resetScanState()
        }
    }


    /**
     * Main dispatch for a code and its type, also callable directly. In custom-attribute mode,
     * codes over 190 characters stop here with an error. The code and type are stored before any
     * branch, the search flow is handled on its own, and a resolved result goes to
     * handleScanResult. Otherwise the scanned code is shown and a label state is chosen from the
     * type's origin check in BarcodeType, the search and quick-list flags, and lastResult.
     */
    fun processScannedCode(qrCode: String, codeType: String) {
        if (isForScannableCustomAttribute && qrCode.length > 190) {
            showTooLongError(qrCode.length)
            return
        }
        this.scannedCode = qrCode
        this.codeType = codeType

        if (isForSearch) {
            handleSearchScan(qrCode, codeType)
            return
        }

        val scanned = ScannedCode(qrCode, codeType)
        // buildScanResult reads the scannedCode assigned above, so the assignments must come
        // before this call.
        val result = buildScanResult(scanned)
        lastResult = result

        if (result != null) {
            handleScanResult(result)
            return
        }

        showScannable(scanned)

        // Codes not created by Norretec also get the product-info link.
        if (BarcodeType.fromRaw(codeType)?.isCreatedByNorretec() == false) {
            // Only these codes get the product-lookup subtitle; the label state below depends on
            // lastResult and uses its linked name when present.
            showLinkedLabel(qrCode, codeType)
            val label = lastResult
            if (label != null) {
                val linkedItem = label.linkedName ?: ""
                // The linked name is passed through QuantityTextUtils.displayName and quoted, and
                // a blank name gives the shorter message.
                val msg =
                    if (!linkedItem.isBlank()) "Code already linked to \"${
                        QuantityTextUtils.displayName(linkedItem)
                    }\""
                    else "Code already linked"
                showNewLabelState("$msg . Do you want to add as Duplicate?", "Add Duplicate")
            } else {
                showNewLabelState("Scanned New Label", "Link")
            }
        } else if (!isForSearch && !isQuickList) {
            val label = lastResult
            if (label != null) {
                val linkedItem = label.linkedName ?: ""
                val msg = if (!linkedItem.isBlank()) "Code already linked to \"${
                    QuantityTextUtils.displayName(
                        linkedItem
                    )}\""
                else "Code already linked"
                showUnlinkState("$msg . Unlink before linking.", "Unlink and Add")
            } else {
                showNewLabelState("Scanned New Label", "Link")
            }
        } else {
            // Reached when the type is not flagged as external and the search or quick-list flag
            // is set; a found scannable that has a node gets a found message.
            if (lastResult?.scannable == null) {
                showNotFoundState("Folder or Item Not Found", "Not Found")
            } else {
                val node = lastResult?.scannable?.let { ScannableUtils.nodeOf(it) }
                if (node != null) {
                    // The prefix is Item or Folder depending on NodeUtils.isItem.
                    val prefix = if (NodeUtils.isItem(node)) "Item " else "Folder "
                    val msg = "Found $prefix \"${node.name}\""
                    val button =
                        if (isQuickList) {
                            addToQuickList()
                            "Add To Quick List"
                        } else "View \"${node.name}\""
                    showNewLabelState(msg, button)
                }
            }
        }
        // The link button is enabled on every path that reaches this line; the early returns above
        // leave it unchanged.
        this.linkButton?.isEnabled = true
    }

    companion object {
        private const val TAG = "ScanHandler"
    }
}
