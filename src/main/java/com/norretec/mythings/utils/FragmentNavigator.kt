/*
 * Forwards fragment replacement to navigation.FragmentNavigator through the companion object. show
 * passes no tag or back-stack choice, so it calls the three-argument overload.
 */
package com.norretec.mythings.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a screen's fragments into its containers, as navigation.FragmentNavigator does. Java
 * callers reach it as FragmentNavigator.Companion or FragmentNavigator.INSTANCE.
 */
class FragmentNavigator {
    companion object {
        @JvmField
        val INSTANCE = this

        fun replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) =
            navigation.FragmentNavigator.replaceFragment(activity, containerViewId, fragment, tag, addToBackStack)

        fun show(activity: FragmentActivity, containerViewId: Int, fragment: Fragment) =
            navigation.FragmentNavigator.replaceFragment(activity, containerViewId, fragment)
    }
}
