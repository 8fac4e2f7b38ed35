/*
 * Runs the export flow inside one frame container by swapping fragments. It starts on the type
 * picker when the preference allows it, and otherwise on a bottom sheet whose action re-runs that
 * check. Picking a type creates an ExportData with a fresh session id and the session settings.
 * CSV then leads to options and a detail popup, and other types lead to the default export screen
 * and then a preview. Fragment callbacks reach the activity through WeakReference, so they do
 * nothing once it has been collected.
 */
package com.norretec.mythings.export

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import java.lang.ref.WeakReference
import ld.CsvOptionsFragment
import md.ExportData
import md.ExportSelection
import md.ExportSession
import md.ExportTracker
import nd.DefaultExportFragment
import nd.PreviewFragment
import kd.TypePickerFragment
import pd.BottomSheetFragment
import pd.PopupFragment
import vi.AnalyticsTracker
import xj.FragmentNavigator
import xj.PopupController
import zi.ActivityUtils

class ExportActivity : BaseActivity() {
    private val activityRef = WeakReference(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)

        showInitialScreen()
    }

    private fun addFragment(fragment: Fragment) {
        ActivityUtils.hideSoftKeyboard(this)
        // The type picker and the popup replace the container without a back stack entry; every
        // other screen is added on top, tagged with its class name and put on the back stack.
        when (fragment) {
            is TypePickerFragment, is PopupFragment -> replaceFragment(fragment, false)
            else -> FragmentNavigator.add(
                this,
                R.id.frameLayoutContainer,
                fragment,
                fragment.javaClass.simpleName,
                true
            )
        }
    }

    private fun showCsvExport(export: ExportData) {
        val fragment = CsvOptionsFragment()
        fragment.setExport(export)
        fragment.setOnSelected { selected ->
            activityRef.get()?.showDetail(selected)
        }
        addFragment(fragment)
    }

    private fun showDetail(data: ExportSelection?) {
        val nodes = data?.data?.nodes ?: emptyList()
        val source = data?.data?.source
        // Example: with 3 nodes, the source is added to the event, which is recorded as bulkExport
        // and then as exportedNode; with 1 node only exportedNode is recorded. Nothing is recorded
        // when the selection or its data is null.
        data?.data?.let { exportData ->
            ExportTracker.track(exportData) { event ->
                if (nodes.size > 1) {
                    event.put("source", source?.rawValue)
                    ActivityUtils.getAnalytics()
                        .track(AnalyticsTracker.Event.bulkExport, event)
                }
                ActivityUtils.getAnalytics().track(AnalyticsTracker.Event.exportedNode, event)
            }
        }
        val fragment = PopupFragment()
        fragment.setDetail(data)
        addFragment(fragment)
    }

    private fun showPreview(export: ExportData?) {
        val fragment = PreviewFragment()
        fragment.setExport(export)
        addFragment(fragment)
    }

    private fun showDefaultExport(export: ExportData) {
        val activityRef = WeakReference(this)

        val fragment = DefaultExportFragment()
        fragment.setExport(export)
        fragment.setOnSelected { selected ->
            activityRef.get()?.showPreview(selected)
        }
        addFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        FragmentNavigator.replace(
            this,
            R.id.frameLayoutContainer,
            fragment,
            fragment.javaClass.simpleName,
            addToBackStack
        )
    }

    private fun showInitialScreen() {
        if (ActivityUtils.getPrefs().isExportTypeEnabled()) {
            showTypePicker()
        } else {
            showFallback()
        }
    }

    /**
     * Clears the export session before finishing and returning to the root screen.
     */
    private fun exitExport() {
        ExportSession.reset()
        finish()
        ActivityUtils.returnToRoot(this)
    }

    private fun showFallback() {
        val activityRef = WeakReference(this)

        val fragment = BottomSheetFragment()
        fragment.setAction {
            activityRef.get()?.showInitialScreen()
        }
        // Unlike the other replace, this one is added to the back stack.
        replaceFragment(fragment, true)
    }

    private fun showTypePicker() {
        val fragment = TypePickerFragment()
        fragment.setOnTypeSelected { type ->
            activityRef.get()?.exportOfType(type)
        }
        addFragment(fragment)
    }

    private fun exportOfType(type: ExportData.Type) {
        val export = ExportData(ExportSession.createExportId(), type)
        export.setSettings(ExportSession.getSettings())
        if (type == ExportData.Type.Csv) {
            showCsvExport(export)
        } else {
            showDefaultExport(export)
        }
    }

    override fun onBackPressed() {
        ActivityUtils.hideSoftKeyboard(this)
        val fragments = supportFragmentManager.fragments
        // While the bottom sheet is present, back is ignored.
        if (fragments.filterIsInstance<BottomSheetFragment>().isNotEmpty()) {
            return
        }
        // On the detail popup, back dismisses it and leaves the whole export.
        if (fragments.filterIsInstance<PopupFragment>().isNotEmpty()) {
            PopupController.dismiss()
            exitExport()
            return
        }
        // With a single fragment left, back leaves the export instead of emptying the container.
        if (fragments.size == 1) {
            exitExport()
        } else {
            super.onBackPressed()
        }
    }
}
