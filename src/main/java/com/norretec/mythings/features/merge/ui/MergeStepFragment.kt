/*
 * Base for every merge screen: onCreateView inflates one shared layout, writes the subclass's
 * texts into it, points the button at onButton and lets fill add the step's own views last.
 * setLoading only has an effect once the view exists; before that it does nothing.
 */
package com.norretec.mythings.features.merge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R

/**
 * One screen of the merge flow: a title, a message, the step's own fields and a button that
 * hands the step on. Each step fills [fill] and says what its button does in [onButton].
 */
abstract class MergeStepFragment : Fragment() {
    protected abstract val title: String
    protected abstract val message: String
    protected open val buttonText: String = "Continue"
    private var progress: ProgressBar? = null
    private var button: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.merge_step, container, false)
        // The !! fails at once if the layout lacks one of these ids. title, message and buttonText
        // are read only here, so any value they depend on, such as an error's subject, must be set
        // before the view is created.
        view.findViewById<TextView>(R.id.mergeTitle)!!.text = title
        view.findViewById<TextView>(R.id.mergeMessage)!!.text = message
        progress = view.findViewById(R.id.mergeProgress)
        button = view.findViewById<Button>(R.id.mergeButton)!!.apply {
            text = buttonText
            setOnClickListener { onButton() }
        }
        fill(view.findViewById<LinearLayout>(R.id.mergeContent)!!)
        return view
    }

    protected open fun fill(content: LinearLayout) {}

    protected abstract fun onButton()

    /** Shows the spinner and blocks the button while a request runs. */
    fun setLoading(loading: Boolean) {
        progress?.visibility = if (loading) View.VISIBLE else View.GONE
        button?.isEnabled = !loading
    }
}

/** A step that only moves on. */
abstract class ContinueStepFragment : MergeStepFragment() {
    var onContinueListener: (() -> Unit)? = null

    /**
     * With no listener set, the button does nothing.
     */
    override fun onButton() {
        onContinueListener?.invoke()
    }
}
