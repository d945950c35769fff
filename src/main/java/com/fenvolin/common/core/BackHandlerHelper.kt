package com.fenvolin.common.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object BackHandlerHelper {

    /**
     * A helper to offer eager back press handling for any local fragments.
     * Note that this will only handle fragments implementing [BackHandler];
     * otherwise the back stack is popped if it is not empty.
     *
     * @param fragmentManager A child fragment manager to ask fragments to handle
     * back presses.
     * @return `true` if the fragment has been handled, `false` otherwise.
     */
    fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val fragmentList = fragmentManager.fragments
        if (fragmentList.isEmpty()) {
            return false
        }

        // Fragments are asked newest first, so the one added last gets the back press before older
        // ones.
        var i = fragmentList.size - 1
        while (i >= 0) {
            if (isFragmentBackHandled(fragmentList[i])) {
                return true
            }
            i--
        }

        // Reached only when no fragment consumed the press; popping the back stack still counts as
        // handled.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
            return true
        }

        return false
    }

    /**
     * Checks whether the fragment is visible, implements [BackHandler]
     * and returns `true` from [BackHandler.onBackPressed].
     *
     * @param fragment The fragment to check.
     * @return `true` if the fragment handles the press, `false` otherwise.
     */
    fun isFragmentBackHandled(fragment: Fragment?): Boolean {
        // Both isVisible and userVisibleHint must hold, so hidden fragments and pages off screen
        // in a pager are never asked.
        return fragment != null
                && fragment.isVisible
                && fragment.userVisibleHint
                && (fragment is BackHandler)
                && (fragment as BackHandler).onBackPressed()
    }

    fun handleBackPress(fragment: Fragment): Boolean {
        return handleBackPress(fragment.childFragmentManager)
    }

    fun handleBackPress(fragmentActivity: FragmentActivity): Boolean {
        return handleBackPress(fragmentActivity.supportFragmentManager)
    }

}
