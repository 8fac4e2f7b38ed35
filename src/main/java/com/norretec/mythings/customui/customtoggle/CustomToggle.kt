/*
 * Wraps an inflated toggle inside a LinearLayout and forwards the toggle's checked-state changes
 * to one settable lambda, dropping changes made without a press unless ToggleEvents allows them.
 * Clicks, the enabled flag and the checked state set on the layout are passed down to the inner
 * toggle. The only constructor inflates the binding, so it is set before any other method reads
 * it.
 */
package com.norretec.mythings.customui.customtoggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import databinding.CustomToggleBinding
import util.ToggleEvents

class CustomToggle : LinearLayout {

    private lateinit var binding:CustomToggleBinding

    var onCheckedChangeListener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)? = null

    private fun inflateBinding(context: Context) {
        binding = CustomToggleBinding.inflate(LayoutInflater.from(context), this, true)
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            // Forward only changes made by a press, unless unpressed changes are allowed
            if (buttonView.isPressed || ToggleEvents.shouldDispatchUnpressed()) {
                // The wrapper's tag is copied onto the inner button, so a listener can read the
                // wrapper's tag from buttonView.
                buttonView.tag = tag
                onCheckedChangeListener?.invoke(buttonView, isChecked)
            }
        }
    }

    fun isChecked():Boolean{
        return binding.toggle.isChecked
    }

    fun disableClickable(){
        binding.toggle.isClickable = false
    }
    override fun performClick(): Boolean {
        val b = super.performClick()
        binding.toggle.performClick()
        // The result comes from the layout's own click handling, not from the inner toggle's
        // click.
        return b
    }
    fun setChecked(check: Boolean){
        binding.toggle.isChecked = check
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.toggle.isEnabled = enabled
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding(context)
    }


}
