/*
 * Collects small helpers for the item summary screens, most of them forwarding to the older
 * program's utilities. It also keeps a process-wide set of node-change listeners: screens
 * register, notifyNodesChanged calls each one, and screens remove themselves again. openFolder
 * loads the parent folder on a background thread and opens it on the UI thread.
 */
package common

import android.app.Activity
import android.content.Intent
import android.view.View
import actions.NodeActions
import com.google.android.material.snackbar.Snackbar
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.UiUtils
import utils.ActivityUtils
import com.norretec.mythings.db.local.entity.NodeEntity as StoredNode
import entity.NodeEntity
import events.AnalyticsEvent
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.CopyOnWriteArraySet
import zi.backgroundExecutor

fun analytics() = AnalyticsEvent

/** The screen slides up over the one below, as a modal does. */
fun applyModalTransition(activity: Activity) = ActivityUtils.overrideModalTransition(activity)

/** A modal screen opens once: a second tap while it is on top opens no second copy. */
fun setModalFlags(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
}

/** Amounts in the currency the user chose (the older program's "currency" preference). */
fun currencyFormatter(): NumberFormat {
    // Only the currency symbol changes; digits, grouping and decimal places still follow the
    // device locale's currency pattern.
    val format = NumberFormat.getCurrencyInstance() as DecimalFormat
    // decimalFormatSymbols returns a copy, so the edited symbols must be set back for the new
    // symbol to take effect.
    format.decimalFormatSymbols = format.decimalFormatSymbols.apply {
        currencySymbol = NorretecApplication.instance().preferenceUtils().countryCurrency
    }
    return format
}

/**
 * A listener may add or remove itself while notifyNodesChanged iterates, because
 * CopyOnWriteArraySet iterates over a snapshot. Listeners run on the thread that calls
 * notifyNodesChanged.
 */
private val nodeListeners = CopyOnWriteArraySet<() -> Unit>()

/** Lists of nodes that listen reload: folders or items were added, changed, moved or deleted. */
fun notifyNodesChanged() = nodeListeners.forEach { it() }

/**
 * Returns false when that same lambda instance is already registered. Removal needs the same
 * instance, since a new lambda never equals an old one.
 */
fun listenToNodeChanges(listener: () -> Unit) = nodeListeners.add(listener)

/**
 * Returns false if the listener was not registered.
 */
fun stopListeningToNodeChanges(listener: () -> Unit) = nodeListeners.remove(listener)

/** Opens the folder that holds [entity] in the app's folder view; [onOpen] runs once it is open. */
fun openFolder(activity: Activity, entity: StoredNode?, onOpen: () -> Unit) {
    // The folder lookup runs off the main thread; only the navigation and onOpen return to the UI
    // thread.
    backgroundExecutor().execute {
        // When the load gives null, nothing opens and onOpen never runs. A null entity passes a
        // null id to the load.
        val folder = NodeEntity.load(entity?.parentId) ?: return@execute
        activity.runOnUiThread {
            NodeActions.openDetails(activity, folder)
            onOpen()
        }
    }
}

/** A short message at the foot of the screen: the action done, or that it failed. */
fun showActionSnackbar(action: NodeActions.Action, view: View, success: Boolean) {
    // For example, an action named Delete with pastTense Deleted gives "Deleted successfully" or
    // "Couldn't delete, please try again".
    val text = if (success) "${action.pastTense} successfully" else "Couldn't ${action.name.lowercase()}, please try again"
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
}

fun showLoadingDialog(activity: Activity) = UiUtils.showProgress(activity)

/** A white status bar with dark icons on light screens, the app colour otherwise. */
fun updateStatusBar(activity: Activity, isLight: Boolean) = ActivityUtils.updateStatusBar(activity, isLight)

/** The user's saved choices that the item screens read. */
class UserPreferences {
    /** The item summary's saved sort as JSON (see sort.SortConfig.Option), or null. */
    val itemSortJson: String?
        get() = NorretecApplication.instance().preferenceUtils().getStringPreference("itemSortJson").ifEmpty { null }
}

/**
 * Each call creates a new UserPreferences, which holds nothing and reads the preference on every
 * access.
 */
fun userPreferences() = UserPreferences()
