/*
 * Hosts a contact form in one frame layout, filled from the launching intent's extras. onCreate
 * sets the layout and hands the extras to the form fragment. The form can ask the activity,
 * through a weakly held callback, to swap itself for a fallback fragment. Back only finishes the
 * screen while the form is showing and resumed.
 */
package com.norretec.mythings.features.contactus

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import sd.ContactData
import td.ContactFormFragment
import td.FallbackFragment
import xj.FragmentNavigator
import zi.ActivityUtils
import java.lang.ref.WeakReference

class ContactUsActivity : BaseActivity() {

    private fun replaceFragment(fragment: Fragment) {
        // Each fragment is tagged with its own class name.
        FragmentNavigator.replace(this, R.id.frameLayoutContainer, fragment, fragment::class.java.simpleName)
    }

    private fun readIntentExtras() {
        val errorJSONObjectAsString = intent?.extras?.getString("errorJSONObjectKey", "") ?: ""
        val emailAsString = intent?.extras?.getString("EmailKey", "") ?: ""
        // The subject defaults to "Migration Failed" whether the extra is missing or the intent
        // has no extras at all.
        val subjectAsString = intent?.extras?.getString("SubjectKey", "Migration Failed") ?: "Migration Failed"
        val nameAsString = intent?.extras?.getString("NameKey", "") ?: ""
        val shouldPresentIntentExtras =  intent?.extras?.getBoolean("ShouldPresent", false) ?: false
        showContactForm(nameAsString, errorJSONObjectAsString, emailAsString, subjectAsString, shouldPresentIntentExtras)
    }

    private fun showContactForm(name: String, errorAsJSONString: String, emailAddress: String, subject: String, shouldPresent: Boolean) {
        val contactFormFragment = ContactFormFragment()
        contactFormFragment.setShouldPresent(shouldPresent)
        contactFormFragment.setContactData(ContactData(name, subject, emailAddress, null, errorAsJSONString))

        // The fragment keeps the callback, so the activity is held weakly; if it is gone, the
        // callback does nothing.
        val reference = WeakReference(this)
        contactFormFragment.setFallbackCallback {
            val instance = reference.get()
            instance?.showFallbackFragment()
        }

        replaceFragment(contactFormFragment)
    }

    private fun showFallbackFragment() {
        replaceFragment(FallbackFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        readIntentExtras()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.markVisible(this, true)
    }

    /**
     * Back is handled only while a resumed contact form is present; in any other state, including
     * the fallback, it does nothing because super is not called.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.fragments.filterIsInstance<ContactFormFragment>().firstOrNull()
        when {
            currentFragment != null && currentFragment.isResumed -> {
                finish()
            }
        }
    }

}
