package com.fenvolin.common.core

import android.os.Message

/**
 * Receives the messages of a SafelyHandler.
 */
interface IHandleMessage {
    /**
     * Called on the main thread, and no longer called once the receiver has been collected.
     */
    fun handleMessage(msg: Message)
}
