package com.fenvolin.common.core

/**
 * Interface for fragments that are to be asked if they want to handle the local back press.
 */
interface BackHandler {
    /**
     * Asks if the fragment wants to handle a local back press.
     *
     * @return `true` if it wants to handle it, `false` otherwise.
     */
    fun onBackPressed(): Boolean
}
