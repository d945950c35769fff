package com.fenvolin.uniapp

/**
 * Told when a file copy has finished.
 */
interface CodeFileCallBack {
    /**
     * Called only after a copy that completed. When a copy fails, it is never called.
     */
    fun finish()
}
