package com.tech.pocketbook.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Switches the fragments of one container: each is added once and kept, the others are hidden.
 */
class FragmentUtil(private val fragmentManager: FragmentManager) {

    /**
     * Fragments in other containers keep their visibility.
     */
    fun showFragment(fragment: Fragment, containerId: Int) {
        val transaction = fragmentManager.beginTransaction()
        // Only visible fragments in this container are hidden, so each switch leaves exactly one
        // shown.
        fragmentManager.fragments
            .filter { it !== fragment && it.id == containerId && !it.isHidden }
            .forEach { transaction.hide(it) }
        // Show if already added, otherwise add. Adding the same fragment twice throws.
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(containerId, fragment)
        // Committed at once so a second switch sees the fragment as added; state loss is allowed
        // because a switch may come from an event while the screen is in the background.
        transaction.commitNowAllowingStateLoss()
    }
}
