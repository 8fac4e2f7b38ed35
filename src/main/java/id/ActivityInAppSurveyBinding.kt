/*
 * Wraps only the survey layout's root frame, with no child lookups. bind succeeds for any
 * FrameLayout and fails only on a root of another type.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/activity_in_app_survey.xml. */
class ActivityInAppSurveyBinding private constructor(
    val root: FrameLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityInAppSurveyBinding {
            val view = inflater.inflate(R.layout.activity_in_app_survey, parent, false)
            // The view is inflated detached and attached afterwards, so the returned view is
            // always the inflated root, never the parent.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ActivityInAppSurveyBinding = ActivityInAppSurveyBinding(
            view as FrameLayout,
        )
    }
}
