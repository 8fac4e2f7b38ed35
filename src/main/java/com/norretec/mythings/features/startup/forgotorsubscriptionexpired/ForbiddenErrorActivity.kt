/*
 * Shows a forbidden-error screen whose only way out is its action view, which sends the user to
 * login.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norretec.mythings.features.base.activity.BaseActivity
import id.ForbiddenErrorBinding
import zi.ActivityUtils

class ForbiddenErrorActivity : BaseActivity() {
    private var binding: ForbiddenErrorBinding? = null
    private val actionView: TextView? get() = binding?.actionView
    private val onActionClicked: (View) -> Unit = { ActivityUtils.goToLogin(this) }

    /**
     * Back press is ignored, so the login action is the only exit.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForbiddenErrorBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached in onStart, after onCreate has set binding, so actionView
        // resolves to a real view.
        actionView?.setOnClickListener(onActionClicked)
    }
}
